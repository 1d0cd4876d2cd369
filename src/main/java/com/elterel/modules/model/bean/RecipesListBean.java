package com.elterel.modules.model.bean;

/**
 * One food on a day's recipes.
 */
public class RecipesListBean {
    private String Name;
    private String ImgUrl;

    public String getName() {
        return Name;
    }

    public String getImgUrl() {
        return ImgUrl;
    }
}
