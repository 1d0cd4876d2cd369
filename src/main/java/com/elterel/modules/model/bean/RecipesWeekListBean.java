package com.elterel.modules.model.bean;

/**
 * One day of the week: its name and its date (yyyy-MM-dd).
 */
public class RecipesWeekListBean {
    private final String weekName;
    private final String recipesTime;

    public RecipesWeekListBean(String weekName, String recipesTime) {
        this.weekName = weekName;
        this.recipesTime = recipesTime;
    }

    public String getWeekName() {
        return weekName;
    }

    public String getRecipesTime() {
        return recipesTime;
    }
}
