/*
 * Binds a MainFragment's view fields to views looked up in a source object, and attaches click
 * handlers to three layouts that call the fragment's goNotice, goAllSend and goFocus. The
 * constructor does all lookups and listener wiring in one pass. unbind reverses it by nulling
 * every bound field, detaching the three listeners and clearing target. A second unbind call is
 * rejected.
 */
package com.elterel.hy.wsl.txedu.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elterel.hy.wsl.txedu.R;
import com.elterel.hy.wsl.txedu.view.AutoViewPager;
import com.elterel.hy.wsl.txedu.view.vpindicator.CirclePageIndicator;
import com.bigkoo.convenientbanner.ConvenientBanner;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null value marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Kept, like the next two fields, only so unbind can detach the click listener from the same
   * view instance.
   */
  private View lytNoticeView;

  private View lytSendView;

  private View lytFocusView;

  public MainFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails if the id is absent from the source or the view has another type;
    // the quoted text names the field in that error.
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", AutoViewPager.class);
    target.dotIndicator = finder.findRequiredViewAsType(source, R.id.dot_indicator, "field 'dotIndicator'", CirclePageIndicator.class);
    target.convenientBanner = finder.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.mLytEditor = finder.findRequiredViewAsType(source, R.id.lyt_editor, "field 'mLytEditor'", LinearLayout.class);
    target.mLytVp = finder.findRequiredViewAsType(source, R.id.lyt_vp, "field 'mLytVp'", LinearLayout.class);
    target.mSwiperefresh = finder.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    target.mScrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mImgNoticeSystem = finder.findRequiredViewAsType(source, R.id.img_notice_system, "field 'mImgNoticeSystem'", ImageView.class);
    View view;
    // Looked up once as a plain View and cast afterwards, because the same instance both fills
    // mLytNotice and receives the goNotice listener.
    view = finder.findRequiredView(source, R.id.lyt_notice, "field 'mLytNotice' and method 'goNotice'");
    target.mLytNotice = finder.castView(view, R.id.lyt_notice, "field 'mLytNotice'", LinearLayout.class);
    lytNoticeView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // opens goNotice once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNotice();
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_send, "field 'mLytSend' and method 'goAllSend'");
    target.mLytSend = finder.castView(view, R.id.lyt_send, "field 'mLytSend'", LinearLayout.class);
    lytSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAllSend();
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_focus, "field 'mLytFocus' and method 'goFocus'");
    target.mLytFocus = finder.castView(view, R.id.lyt_focus, "field 'mLytFocus'", LinearLayout.class);
    lytFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFocus();
      }
    });
    target.mImgNoticeNotice = finder.findRequiredViewAsType(source, R.id.img_notice_notice, "field 'mImgNoticeNotice'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;
    target.dotIndicator = null;
    target.convenientBanner = null;
    target.mLytEditor = null;
    target.mLytVp = null;
    target.mSwiperefresh = null;
    target.mScrollView = null;
    target.mImgNoticeSystem = null;
    target.mLytNotice = null;
    target.mLytSend = null;
    target.mLytFocus = null;
    target.mImgNoticeNotice = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // fragment.
    lytNoticeView.setOnClickListener(null);
    lytNoticeView = null;
    lytSendView.setOnClickListener(null);
    lytSendView = null;
    lytFocusView.setOnClickListener(null);
    lytFocusView = null;

    // Cleared last, after all field and listener cleanup has used the local copy.
    this.target = null;
  }
}
