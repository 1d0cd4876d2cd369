/*
 * Passes the three recipe requests straight to MyApis, so callers hold one object for food lists,
 * day lists and adding recipes. Each map is sent as MyApis declares it, as query parameters or as
 * form fields. No result is cached or changed: the Flowables come back exactly as MyApis returns
 * them.
 */
package com.elterel.modules.model;

import com.elterel.modules.model.bean.RecipesFoodListBean;
import com.elterel.modules.model.bean.RecipesListBean;
import com.elterel.modules.model.http.api.MyApis;
import com.elterel.modules.model.http.response.MyHttpResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

public class DataManager {

    private final MyApis mMyApis;

    public DataManager(MyApis myApis) {
        this.mMyApis = myApis;
    }

    public Flowable<MyHttpResponse<RecipesFoodListBean>> getRecipesFoodList(Map<String, String> map) {
        return mMyApis.getRecipesFoodList(map);
    }

    public Flowable<MyHttpResponse<List<RecipesListBean>>> getRecipesList(Map<String, String> map) {
        return mMyApis.getRecipesList(map);
    }

    public Flowable<MyHttpResponse<List<RecipesListBean>>> addRecipes(Map<String, String> map) {
        return mMyApis.addRecipes(map);
    }
}
