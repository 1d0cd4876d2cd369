/*
 * Renders each class or child choice as a button whose label depends on the user type and whose
 * look reflects the item's selected flag.
 */
package com.elterel.modules.ui.publics.adapter;

import android.text.TextUtils;

import com.elterel.modules.R;
import com.elterel.modules.model.bean.ClassAndStuBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SelectChlidClassAdapter extends BaseQuickAdapter<ClassAndStuBean, BaseViewHolder> {
    public SelectChlidClassAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassAndStuBean item) {
        // Type "1" shows the sub-class name, or a fixed school label when that name is empty; type
        // "3" shows the user's name; any other type leaves the label unchanged.
        switch (item.getUserType()) {
            case "1":
                if (!TextUtils.isEmpty(item.getSubClassName()))
                    helper.setText(R.id.id_btn_item, item.getSubClassName());
                else
                    helper.setText(R.id.id_btn_item, "我的学校");

                break;
            case "3":
                helper.setText(R.id.id_btn_item, item.getUserName());
                break;
        }
        // Selected items get the purple background with white text; the rest get a grey outline
        // with grey text.
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.id_btn_item, R.drawable.leu_shape_corners_purple_3)
                    .setTextColor(R.id.id_btn_item, mContext.getResources().getColor(R.color.leu_text_white));
        } else {
            helper.setBackgroundRes(R.id.id_btn_item, R.drawable.leu_shape_stroke_gary99_white)
                    .setTextColor(R.id.id_btn_item, mContext.getResources().getColor(R.color.leu_grey_999));
        }
    }
}
