/*
 * Connects an AddRessBook screen to its layout. The constructor looks up fifteen views by id in
 * source and stores each one into the matching field of target. It also attaches debounced click
 * listeners to the search-show panel and the search-cancel image, which call showSearch and
 * hideSearch. Those two views are also kept in private fields so that unbind can detach their
 * listeners later. unbind may run only once: it nulls every view field and then drops target.
 */
package com.elterel.hy.wsl.txedu.mainmodule.addRess;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elterel.hy.wsl.txedu.R;

public class AddRessBook_ViewBinding<T extends AddRessBook> implements Unbinder {
  /**
   * The object whose fields are filled in. It is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Holds the search-show panel so that unbind can remove its click listener.
   */
  private View view2131624140;

  /**
   * Holds the search-cancel image so that unbind can remove its click listener.
   */
  private View view2131624147;

  /**
   * Each findRequired call throws if the id is missing from source or has the wrong type, and the
   * quoted field description goes into the message. A layout without any of these ids therefore
   * fails here, not at first use.
   */
  public AddRessBook_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTxtSearch = finder.findRequiredViewAsType(source, R.id.txt_search, "field 'mTxtSearch'", TextView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mIndexBar = finder.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = finder.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    // Uses findRequiredView plus castView rather than findRequiredViewAsType because the plain
    // View is also needed, both to store and to attach the click listener.
    View view = finder.findRequiredView(source, R.id.ryt_search_show, "field 'mRytSearchShow' and method 'showSearch'");
    target.mRytSearchShow = finder.castView(view, R.id.ryt_search_show, "field 'mRytSearchShow'", RelativeLayout.class);
    view2131624140 = view;
    // A debouncing listener, so a burst of quick taps runs showSearch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSearch();
      }
    });
    target.mLytContent = finder.findRequiredViewAsType(source, R.id.lyt_content, "field 'mLytContent'", LinearLayout.class);
    target.mEdtSearch = finder.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mImgCancel = finder.findRequiredViewAsType(source, R.id.img_cancel, "field 'mImgCancel'", ImageView.class);
    target.mRytSearchUse = finder.findRequiredViewAsType(source, R.id.ryt_search_use, "field 'mRytSearchUse'", RelativeLayout.class);
    target.mRecyclerViewSearch = finder.findRequiredViewAsType(source, R.id.recyclerView_search, "field 'mRecyclerViewSearch'", RecyclerView.class);
    // Reuses the local view variable for the second clickable view. It is stored separately below.
    view = finder.findRequiredView(source, R.id.img_search_cancel, "field 'mImgSearchCancel' and method 'hideSearch'");
    target.mImgSearchCancel = finder.castView(view, R.id.img_search_cancel, "field 'mImgSearchCancel'", ImageView.class);
    view2131624147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideSearch();
      }
    });
    target.mImgSearch = finder.findRequiredViewAsType(source, R.id.img_search, "field 'mImgSearch'", ImageView.class);
    target.mLytSearch = finder.findRequiredViewAsType(source, R.id.lyt_search, "field 'mLytSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTxtSearch = null;
    target.mRecyclerView = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;
    target.mRytSearchShow = null;
    target.mLytContent = null;
    target.mEdtSearch = null;
    target.mImgCancel = null;
    target.mRytSearchUse = null;
    target.mRecyclerViewSearch = null;
    target.mImgSearchCancel = null;
    target.mImgSearch = null;
    target.mLytSearch = null;

    // Removes the listeners because each anonymous listener captures target. Leaving them in place
    // would keep the screen reachable from its views.
    view2131624140.setOnClickListener(null);
    view2131624140 = null;
    view2131624147.setOnClickListener(null);
    view2131624147 = null;

    // target is cleared last, after the listener views, which marks this binding as used up.
    this.target = null;
  }
}
