package com.elterel.hy.wsl.txedu;

import com.elterel.hy.wsl.txedu.Base.SLActivity;
import com.elterel.hy.wsl.txedu.utils.rxjava.RxManage;
import com.google.gson.Gson;

import rx.subscriptions.CompositeSubscription;

/**
 * A screen with its events, its subscriptions and a Gson; both end with the screen.
 */
public abstract class BaseActivity extends SLActivity {

    protected RxManage mRxManage = new RxManage();
    protected CompositeSubscription compositeSubscriptions = new CompositeSubscription();
    protected Gson gson = new Gson();

    public abstract void initView();

    public abstract void initEvent();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRxManage.clear();
        compositeSubscriptions.unsubscribe();
    }
}
