/*
 * Assigns the fragment's mRcv from the view with id rcv and fails when that view is missing or of
 * another type. unbind clears the field again, and a second unbind throws.
 */
package com.elterel.hy.wsl.txedu.mainmodule;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elterel.hy.wsl.txedu.R;
import com.elterel.hy.wsl.txedu.view.SimpleRecycleView;

public class RecyclerViewFragment_ViewBinding<T extends RecyclerViewFragment> implements Unbinder {
  protected T target;

  public RecyclerViewFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRcv = finder.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", SimpleRecycleView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcv = null;

    this.target = null;
  }
}
