/*
 * Gives each grid item offsets so that all gaps come out equal. The item's column is its position
 * modulo spanCount, which assumes every item takes one span. Each column takes a share of
 * columnSpacing on its left and right, so two neighbours together give exactly one gap. rowSpacing
 * goes above every row but the first, or also around the grid when includeEdge is set.
 */
package com.elterel.modules.component;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps in a grid: rowSpacing between rows, columnSpacing between columns, and around the grid
 * too when includeEdge.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int rowSpacing, int columnSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            // With spanCount 3 and columnSpacing 30, the columns get left/right 30/10, 20/20 and
            // 10/30, so each inner gap and both edges are 30.
            outRect.left = columnSpacing - column * columnSpacing / spanCount;
            outRect.right = (column + 1) * columnSpacing / spanCount;
            outRect.top = position < spanCount ? rowSpacing : 0;
            outRect.bottom = rowSpacing;
        } else {
            // With spanCount 3 and columnSpacing 30, the columns get 0/20, 10/10 and 20/0, so both
            // inner gaps are 30 and the edges are 0.
            outRect.left = column * columnSpacing / spanCount;
            outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
            outRect.top = position >= spanCount ? rowSpacing : 0;
        }
    }
}
