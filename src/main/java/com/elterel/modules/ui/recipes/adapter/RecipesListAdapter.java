/*
 * Binds recipe list beans to rows that show a loaded image and a name. The image is registered as
 * a child-click target so the owning screen can react to taps on it.
 */
package com.elterel.modules.ui.recipes.adapter;

import android.widget.ImageView;

import com.elterel.modules.R;
import com.elterel.modules.component.ImageLoader;
import com.elterel.modules.model.bean.RecipesListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RecipesListAdapter extends BaseQuickAdapter<RecipesListBean,BaseViewHolder> {

    public RecipesListAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecipesListBean item) {
        ImageView imageView = helper.getView(R.id.id_img_recipes);
        ImageLoader.load(mContext, item.getImgUrl(), imageView);
        // addOnClickListener only marks the view; the handling comes from the child-click listener
        // set on the adapter.
        helper.setText(R.id.id_txt_recipes,item.getName())
                .addOnClickListener(R.id.id_img_recipes);
    }
}
