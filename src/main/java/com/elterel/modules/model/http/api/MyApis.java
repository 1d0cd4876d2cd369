/*
 * Retrofit declaration of three recipe endpoints, each returning the server's MyHttpResponse
 * wrapper as a Flowable. The two GETs send the map as URL query parameters.
 */
package com.elterel.modules.model.http.api;

import com.elterel.modules.model.bean.RecipesFoodListBean;
import com.elterel.modules.model.bean.RecipesListBean;
import com.elterel.modules.model.http.response.MyHttpResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface MyApis {

    @GET("api/Recipes/GetFoodList")
    Flowable<MyHttpResponse<RecipesFoodListBean>> getRecipesFoodList(@QueryMap Map<String, String> map);

    @GET("api/Recipes/GetRecipesList")
    Flowable<MyHttpResponse<List<RecipesListBean>>> getRecipesList(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/Recipes/AddRecipes")
    Flowable<MyHttpResponse<List<RecipesListBean>>> addRecipes(@FieldMap Map<String, String> map);
}
