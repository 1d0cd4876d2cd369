/*
 * Draws a divider below each list item. getItemOffsets reserves the drawable's intrinsic height
 * under every item, and onDraw paints the drawable into that gap for each visible child.
 */
package com.elterel.hy.wsl.txedu.utils.recyclerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The drawable drawn under each item of a vertical list (orientation LinearLayoutManager.VERTICAL).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public DividerItemDecoration(Context context, int orientation, int drawableId) {
        this(context, orientation, ContextCompat.getDrawable(context, drawableId));
    }

    public DividerItemDecoration(Context context, int orientation, Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For example, a drawable 2 pixels high adds 2 pixels below every item and nothing on its
        // other sides.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            // The divider spans the list's width inside its padding and starts at the child's
            // bottom edge, which is the top of the reserved gap.
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }
}
