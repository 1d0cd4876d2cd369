/*
 * Binds recipe result beans to rows that show an image, a name and a checkbox, and keeps each
 * bean's checked flag in step with the user's taps. Clicks on the image are passed as child clicks
 * to whatever listener the owner sets on the adapter.
 */
package com.elterel.modules.ui.recipes.adapter;

import android.widget.CompoundButton;
import android.widget.ImageView;

import com.elterel.modules.R;
import com.elterel.modules.component.ImageLoader;
import com.elterel.modules.model.bean.RecipesFoodListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RecipesEditAdapter extends BaseQuickAdapter<RecipesFoodListBean.ResultBean,BaseViewHolder> {

    public RecipesEditAdapter(int layoutResId) {
        // Null is passed as the starting data, so rows appear only after data is supplied.
        super(layoutResId, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RecipesFoodListBean.ResultBean bean) {
        ImageView imageView = helper.getView(R.id.id_img_recipes);
        ImageLoader.load(mContext, bean.getImgUrl(), imageView);
        helper.setText(R.id.id_txt_recipes,bean.getName())
                .setChecked(R.id.id_cb,bean.isChecked())
                .addOnClickListener(R.id.id_img_recipes)
                .setOnCheckedChangeListener(R.id.id_cb, new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Only a real touch updates the bean. A recycled row still holds the
                        // listener from its previous bind, and setChecked fires that stale
                        // listener; without this check it would overwrite another bean's flag.
                        if (buttonView.isPressed()) {
                            bean.setChecked(isChecked);
                        }
                    }
                });
    }
}
