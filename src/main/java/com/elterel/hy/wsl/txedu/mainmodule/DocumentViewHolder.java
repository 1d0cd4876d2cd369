package com.elterel.hy.wsl.txedu.mainmodule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elterel.hy.wsl.txedu.R;
import com.elterel.hy.wsl.txedu.bean.DocumentBean;
import com.elterel.hy.wsl.txedu.view.SimpleRecycleView;

/**
 * One document: its title and the node it is grouped by; a bar marks the start of a new node group.
 */
public class DocumentViewHolder extends SimpleRecycleView.Holder<DocumentBean> {

    private final View mGroup;
    private final TextView mTitle;
    private final TextView mNode;

    public DocumentViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_document);
        mGroup = itemView.findViewById(R.id.v_group);
        mTitle = itemView.findViewById(R.id.tv_title);
        mNode = itemView.findViewById(R.id.tv_node);
    }

    @Override
    public void onBind(DocumentBean bean) {
        mGroup.setVisibility(bean.isNextType() ? View.VISIBLE : View.GONE);
        mTitle.setText(bean.getTitle());
        mNode.setText(itemView.getContext().getString(R.string.document_node, bean.isLeft() ? bean.getFK_Node() : bean.getFK_Node_Second()));
    }
}
