/*
 * Pairs the view and presenter for recipe editing: the view receives either a first page or a
 * further page of food items along with the page size, and the result of a publish.
 */
package com.elterel.modules.base.contract.recipes;

import com.elterel.modules.base.BasePresenter;
import com.elterel.modules.base.BaseView;
import com.elterel.modules.model.bean.RecipesFoodListBean;
import com.elterel.modules.model.bean.RecipesListBean;

import java.util.List;

public interface RecipesEditContract {
    interface View extends BaseView {
        void showContent(RecipesFoodListBean listBeans, int pagesize);

        void showMoreContent(RecipesFoodListBean listBeans, int pagesize);

        void onPublishSucess(List<RecipesListBean> list);
}

    interface Presenter extends BasePresenter<View> {
}
}
