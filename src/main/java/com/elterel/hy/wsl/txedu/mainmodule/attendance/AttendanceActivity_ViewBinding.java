/*
 * Binds AttendanceActivity's ten view fields from source and attaches debounced click listeners.
 * mImg calls goImg, and both mImgVideo and mImgStart call goPlayVideo. The three clickable views
 * are kept in private fields so unbind can detach their listeners. unbind nulls every view field
 * and target, and throws if it is called again.
 */
package com.elterel.hy.wsl.txedu.mainmodule.attendance;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elterel.hy.wsl.txedu.R;

public class AttendanceActivity_ViewBinding<T extends AttendanceActivity> implements Unbinder {
  /**
   * Filled by the constructor. It is set to null by unbind, which is how a repeat unbind is
   * detected.
   */
  protected T target;

  /**
   * The picture view, kept so its listener can be removed.
   */
  private View view2131624185;

  /**
   * The video image, kept so its listener can be removed.
   */
  private View view2131624189;

  /**
   * The start icon, kept so its listener can be removed.
   */
  private View view2131624190;

  public AttendanceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDay = finder.findRequiredViewAsType(source, R.id.day, "field 'mDay'", TextView.class);
    // findRequiredView plus castView keeps the plain View, so it can be stored and given a
    // listener. Both calls throw if the id is missing or the type is wrong.
    View view = finder.findRequiredView(source, R.id.img, "field 'mImg' and method 'goImg'");
    target.mImg = finder.castView(view, R.id.img, "field 'mImg'", ImageView.class);
    view2131624185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goImg();
      }
    });
    target.mTxtNoPic = finder.findRequiredViewAsType(source, R.id.txt_no_pic, "field 'mTxtNoPic'", TextView.class);
    // This view and the start icon below each get their own listener, but both run goPlayVideo.
    view = finder.findRequiredView(source, R.id.img_video, "field 'mImgVideo' and method 'goPlayVideo'");
    target.mImgVideo = finder.castView(view, R.id.img_video, "field 'mImgVideo'", ImageView.class);
    view2131624189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPlayVideo();
      }
    });
    view = finder.findRequiredView(source, R.id.img_start, "field 'mImgStart' and method 'goPlayVideo'");
    target.mImgStart = finder.castView(view, R.id.img_start, "field 'mImgStart'", ImageView.class);
    view2131624190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPlayVideo();
      }
    });
    target.mFytShowView = finder.findRequiredViewAsType(source, R.id.fytShowView, "field 'mFytShowView'", FrameLayout.class);
    target.mTxtNoVideo = finder.findRequiredViewAsType(source, R.id.txt_no_video, "field 'mTxtNoVideo'", TextView.class);
    target.mFytVideo = finder.findRequiredViewAsType(source, R.id.fyt_Video, "field 'mFytVideo'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mDay = null;
    target.mImg = null;
    target.mTxtNoPic = null;
    target.mImgVideo = null;
    target.mImgStart = null;
    target.mFytShowView = null;
    target.mTxtNoVideo = null;
    target.mFytVideo = null;

    // Listeners are removed because each one captures target, and keeping them would keep the
    // activity reachable from these views.
    view2131624185.setOnClickListener(null);
    view2131624185 = null;
    view2131624189.setOnClickListener(null);
    view2131624189 = null;
    view2131624190.setOnClickListener(null);
    view2131624190 = null;

    this.target = null;
  }
}
