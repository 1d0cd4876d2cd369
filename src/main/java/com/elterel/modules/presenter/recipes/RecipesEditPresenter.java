/*
 * Loads the paged food list for the recipe edit screen and publishes the checked items as a
 * recipe, reporting each result to the view. getListData keeps currentPage across calls. A refresh
 * restarts at page 0 and cancels the list request still open, and each page that arrives moves the
 * counter on, so a load-more asks for the next page. addRecipes joins the checked items into
 * request fields and hands the returned list to onPublishSucess. Both streams pass through RxUtil
 * and end when the activity is destroyed.
 */
package com.elterel.modules.presenter.recipes;

import android.annotation.SuppressLint;

import com.elterel.modules.base.RxPresenter;
import com.elterel.modules.base.contract.recipes.RecipesEditContract;
import com.elterel.modules.component.CommonSubscriber;
import com.elterel.modules.model.DataManager;
import com.elterel.modules.model.bean.RecipesFoodListBean;
import com.elterel.modules.model.bean.RecipesListBean;
import com.elterel.modules.util.RxUtil;
import com.elterel.modules.util.StringUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class RecipesEditPresenter extends RxPresenter<RecipesEditContract.View> implements RecipesEditContract.Presenter  {
        private DataManager mDataManager;
        /**
         * Zero-based index of the next page to request; it advances only when a page arrives, so
         * after a failed page the next load-more asks for the same page again.
         */
        private int currentPage = 0;
        private static final int NUM_OF_PAGE = 10;
        /** The list request last started; a refresh cancels it so that no older page comes in after. */
        private Disposable mListRequest;

        @Inject
        public RecipesEditPresenter(DataManager mDataManager) {
            this.mDataManager = mDataManager;
        }

        @SuppressLint("CheckResult")
        public void getListData(String schserid, boolean isRefresh) {
            // 100 marks a failed refresh and 101 a failed load-more;
            // RecipesEditActivity.stateError branches on these two codes.
            int errorType;
            if (isRefresh) {
                errorType = 100;
                currentPage = 0;
                if (mListRequest != null) {
                    mListRequest.dispose();
                }
            } else {
                errorType = 101;
            }

            Map<String,String> params = new HashMap<String,String>();
            params.put("SchSerID",schserid);
            params.put("PageSize", String.valueOf(NUM_OF_PAGE));
            params.put("PageIndex", String.valueOf(currentPage));

            // Keeping the Disposable lets the next refresh dispose it; a later load-more replaces
            // it, so a refresh always disposes whichever list request was started last.
            mListRequest = mDataManager.getRecipesFoodList(params)
                    .compose(RxUtil.<RecipesFoodListBean>rxSchedulerHelper())
                    .compose(RxUtil.<RecipesFoodListBean>handleMyResult())
                    .compose(getActivityLifecycleProvider().<RecipesFoodListBean>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeWith(new CommonSubscriber<RecipesFoodListBean>(mView, errorType, true) {
                        @Override
                        public void onNext(RecipesFoodListBean listBeans) {
                            // Example: a refresh sends PageIndex 0 and leaves the counter at 1, so
                            // the next load-more sends PageIndex 1 and leaves it at 2.
                            currentPage++;
                            if (isRefresh) {
                                mView.showContent(listBeans,NUM_OF_PAGE);
                            } else {
                                mView.showMoreContent(listBeans,NUM_OF_PAGE);
                            }
                        }
                    });
        }

    public void addRecipes(List<RecipesFoodListBean.ResultBean> listBeans,String schserid,String recipesTime) {
        StringBuilder imgurls=new StringBuilder();
        StringBuilder names=new StringBuilder();
        for (RecipesFoodListBean.ResultBean bean:listBeans) {
            // Unchecked items add nothing; if no item is checked, both strings stay empty and are
            // still sent.
            if(bean.isChecked()){
                // Names get a "," divider and image URLs a "|" divider, so both strings keep the
                // adapter's order.
                StringUtils.addStringWithDivision(names,",",bean.getName());
                StringUtils.addStringWithDivision(imgurls,"|",bean.getImgUrl());
            }
        }

        Map<String,String> params = new HashMap<String,String>();
        params.put("SchSerID",schserid);
        params.put("ImgUrl",imgurls.toString());
        params.put("RecipesTime",recipesTime);
        params.put("Name",names.toString());

        addSubscribe(mDataManager.addRecipes(params)
                .debounce(1, TimeUnit.SECONDS)
                .compose(RxUtil.<List<RecipesListBean>>rxSchedulerHelper())
                .compose(RxUtil.<List<RecipesListBean>>handleMyResult())
                .compose(getActivityLifecycleProvider().<List<RecipesListBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<List<RecipesListBean>>(mView) {
                    @Override
                    public void onNext(List<RecipesListBean> list) {
                        mView.onPublishSucess(list);
                    }
                })
        );
    }

}
