package com.elterel.hy.wsl.txedu;

import android.support.v4.app.Fragment;

import com.elterel.hy.wsl.txedu.application.ApiService;
import com.elterel.hy.wsl.txedu.application.BellSchApplication;
import com.google.gson.Gson;

import rx.subscriptions.CompositeSubscription;

/**
 * A page with the school server's requests, a Gson and its subscriptions, which end with it.
 */
public abstract class BaseFragment extends Fragment {

    protected ApiService apiService = BellSchApplication.getInstance().getApiService();
    protected Gson gson = new Gson();
    protected CompositeSubscription compositeSubscriptions = new CompositeSubscription();

    public abstract void initView();

    public abstract void initEvent();

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeSubscriptions.unsubscribe();
    }
}
