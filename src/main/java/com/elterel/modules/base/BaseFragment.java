/*
 * Base fragment that inflates its layout, remembers its host activity, lets the subclass inject,
 * attaches the presenter, runs the subclass setup and detaches the presenter in onDestroy. Lazy
 * init can start from two places: onViewCreated when the page is already visible, or
 * setUserVisibleHint once the view exists. A flag lets it run only once per instance.
 */
package com.elterel.modules.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elterel.modules.app.App;
import com.elterel.modules.di.component.DaggerFragmentComponent;
import com.elterel.modules.di.component.FragmentComponent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import javax.inject.Inject;

/**
 * Fragment whose presenter is attached before initEventAndData; onLazyInitView runs once, when the
 * page first shows (its view made and visible to the user, e.g. the pager's current page).
 */
public abstract class BaseFragment<T extends BasePresenter> extends RxFragment implements BaseView {

    @Inject
    protected T mPresenter;
    protected View mView;
    protected Activity mActivity;
    private boolean mLazyInited;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be an Activity, or this cast throws.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container, false);
        return mView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initInject must set mPresenter; unlike the activity, the calls here have no null check.
        initInject();
        mPresenter.attachView(this);
        initEventAndData();
        // The hint is true by default, so a fragment outside a pager lazy-inits right after setup.
        if (getUserVisibleHint()) {
            lazyInit(savedInstanceState);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may set the hint before the view exists; in that case onViewCreated does the
        // lazy init instead.
        if (isVisibleToUser && mView != null) {
            // Here no saved state is passed on.
            lazyInit(null);
        }
    }

    private void lazyInit(Bundle savedInstanceState) {
        if (!mLazyInited) {
            // The flag is set before the callback runs, so a hint arriving during onLazyInitView
            // cannot start it again.
            mLazyInited = true;
            onLazyInitView(savedInstanceState);
        }
    }

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder().appModule(App.getAppModule()).build();
    }

    @Override
    public void stateError(int type) {
    }

    @Override
    public void stateMain() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    protected abstract void initInject();
}
