/*
 * Requests the recipe list for one school and day and passes the whole result to the list view,
 * with no paging. The user type picks the list kind that is sent as "types". The request is bound
 * to the fragment lifecycle and ends when the fragment is destroyed.
 */
package com.elterel.modules.presenter.recipes;

import android.annotation.SuppressLint;

import com.elterel.modules.base.RxPresenter;
import com.elterel.modules.base.contract.recipes.RecipesListContract;
import com.elterel.modules.component.CommonSubscriber;
import com.elterel.modules.model.DataManager;
import com.elterel.modules.model.bean.RecipesListBean;
import com.elterel.modules.util.RxUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class RecipesListPresenter extends RxPresenter<RecipesListContract.View> implements RecipesListContract.Presenter  {
        private DataManager mDataManager;
    /**
     * Kept between calls, so a user type other than "1" or "3" sends the kind chosen on the
     * previous call, or null on the first call.
     */
    private String mType;

    @Inject
        public RecipesListPresenter(DataManager mDataManager) {
            this.mDataManager = mDataManager;
        }


        @SuppressLint("CheckResult")
        public void getListData(String schserid,String recipesTime,String userid, String userType) {
            // A null userType throws NullPointerException here, because a switch on a String
            // cannot take null.
            switch (userType) {
                case "1":
                    mType = "SignAllClass";
                    break;
                case "3":
                    mType = "SignAllChildren";
                    break;
            }

            Map<String,String> params = new HashMap<String,String>();
            params.put("schserid",schserid);
            params.put("RecipesTime",recipesTime);
            params.put("userid",userid);
            params.put("types", mType);

            mDataManager.getRecipesList(params)
                    .compose(RxUtil.<List<RecipesListBean>>rxSchedulerHelper())
                    .compose(RxUtil.<List<RecipesListBean>>handleMyResult())
                    .compose(getFragmentLifecycleProvider().<List<RecipesListBean>>bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribeWith(new CommonSubscriber<List<RecipesListBean>>(mView, 100, true) {
                        @Override
                        public void onNext(List<RecipesListBean> recipesListBeans) {
                            mView.showContent(recipesListBeans);
                        }
                    });
}

}
