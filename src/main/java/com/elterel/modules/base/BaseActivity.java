/*
 * Base screen that shows its layout, lets the subclass inject, attaches any presenter and then
 * runs the subclass setup. The presenter is detached again in onDestroy. Both the back key and the
 * title bar's left text go through onBackPressedSupport. A cancellable progress dialog can stop a
 * presenter's requests, and stateError hides that dialog.
 */
package com.elterel.modules.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.elterel.modules.app.App;
import com.elterel.modules.di.component.ActivityComponent;
import com.elterel.modules.di.component.DaggerActivityComponent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import cn.bingoogolapple.titlebar.BGATitleBar;

/**
 * Screen whose presenter, if it injects one, is attached before initEventAndData.
 */
public abstract class BaseActivity<T extends BasePresenter> extends RxAppCompatActivity implements BaseView {

    /**
     * Stays null unless initInject injects it, which is why attach and detach are guarded.
     */
    @Inject
    protected T mPresenter;
    protected Activity mActivity;
    protected BGATitleBar mIdTitlebar;
    private ProgressDialog mProgressDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first, so views exist when initEventAndData runs.
        setContentView(getLayout());
        mActivity = this;
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initEventAndData();
    }

    /** The title bar's left text goes back, its right text calls clickRightCtv. */
    protected void setTitleBar() {
        // mIdTitlebar must be assigned by the subclass before this call.
        mIdTitlebar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                onBackPressedSupport();
            }

            @Override
            public void onClickRightCtv() {
                clickRightCtv();
            }
        });
    }

    protected ActivityComponent getActivityComponent() {
        // Builds a new component on each call on App's shared AppModule, so App.init must have run
        // before any injection.
        return DaggerActivityComponent.builder().appModule(App.getAppModule()).build();
    }

    protected void clickRightCtv() {
    }

    @Override
    public void onBackPressed() {
        // Routes the back key through onBackPressedSupport, so overriding that one method changes
        // both the back key and the title bar's left text.
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        finish();
    }

    /** Cancelling the dialog drops the presenter's running requests. */
    protected void showProgressDialog(final RxPresenter presenter) {
        // The dialog can be cancelled, so the back key or an outside tap cancels it and drops the
        // presenter's running requests. A second call replaces the one dismissProgressDialog will
        // close.
        mProgressDialog = ProgressDialog.show(this, null, "请稍候...", true, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                presenter.unSubscribe();
            }
        });
    }

    protected void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void stateError(int type) {
        // A presenter error also closes any progress dialog left open.
        dismissProgressDialog();
    }

    @Override
    public void stateMain() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected abstract int getLayout();

    protected abstract void initEventAndData();

    protected abstract void initInject();
}
