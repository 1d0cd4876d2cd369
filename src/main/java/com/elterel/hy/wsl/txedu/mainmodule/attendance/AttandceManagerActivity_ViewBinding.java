/*
 * On construction, attaches five of AttandceManagerActivity's views to its fields: the toolbar,
 * the title, the segmented control and two TRecyclerViews. unbind sets them back to null.
 */
package com.elterel.hy.wsl.txedu.mainmodule.attendance;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elterel.hy.wsl.txedu.R;
import com.elterel.hy.wsl.txedu.view.AndroidSegmentedControlView;
import com.elterel.hy.wsl.txedu.view.TRecyclerView;

public class AttandceManagerActivity_ViewBinding<T extends AttandceManagerActivity> implements Unbinder {
  protected T target;

  public AttandceManagerActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the view is missing or of another
    // type.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTRcvOut = finder.findRequiredViewAsType(source, R.id.t_rcv_out, "field 'mTRcvOut'", TRecyclerView.class);
    target.mSeg = finder.findRequiredViewAsType(source, R.id.seg, "field 'mSeg'", AndroidSegmentedControlView.class);
    target.mTRcv = finder.findRequiredViewAsType(source, R.id.t_rcv, "field 'mTRcv'", TRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is dropped after the first unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTRcvOut = null;
    target.mSeg = null;
    target.mTRcv = null;

    this.target = null;
  }
}
