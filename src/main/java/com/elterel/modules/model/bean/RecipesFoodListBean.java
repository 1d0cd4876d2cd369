/*
 * Gson target for the GetFoodList answer. Each ResultBean carries a name and an image URL, plus an
 * isChecked flag that can be set afterwards.
 */
package com.elterel.modules.model.bean;

import java.util.List;

/**
 * One page of the foods a school may put on its recipes.
 */
public class RecipesFoodListBean {
    /**
     * Stays null when the answer has no Result key.
     */
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {
        private String Name;
        private String ImgUrl;
        private boolean isChecked;

        public String getName() {
            return Name;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
