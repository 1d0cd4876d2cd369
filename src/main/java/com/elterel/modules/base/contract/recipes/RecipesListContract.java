/*
 * Pairs the recipe list view, which receives one whole list of recipes, with the presenter for
 * that list screen.
 */
package com.elterel.modules.base.contract.recipes;

import com.elterel.modules.base.BasePresenter;
import com.elterel.modules.base.BaseView;
import com.elterel.modules.model.bean.RecipesListBean;

import java.util.List;

public interface RecipesListContract {
    interface View extends BaseView {
        void showContent(List<RecipesListBean> listBeans);

    }

    interface Presenter extends BasePresenter<View> {
    }
}
