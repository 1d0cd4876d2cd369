package com.elterel.hy.wsl.txedu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of segments, one of them selected: the selected one in the main colour with the second
 * colour's text, the others the other way round.
 */
public class AndroidSegmentedControlView extends LinearLayout {

    public interface OnSelectionChangedListener {
        void newSelection(String identifier, String value);
    }

    private int mainColor;
    private int secondaryColor;
    private OnSelectionChangedListener listener;

    public AndroidSegmentedControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int mainColor, int secondaryColor) {
        this.mainColor = mainColor;
        this.secondaryColor = secondaryColor;
    }

    /** One segment a label; a tap selects it and tells the listener its label and value. */
    public void setItems(String[] labels, String[] values) {
        removeAllViews();
        for (int i = 0; i < labels.length; i++) {
            TextView segment = new TextView(getContext());
            segment.setText(labels[i]);
            segment.setGravity(Gravity.CENTER);
            segment.setPadding(0, 16, 0, 16);
            final int index = i;
            segment.setOnClickListener(v -> {
                select(index);
                if (listener != null) {
                    listener.newSelection(labels[index], values[index]);
                }
            });
            addView(segment, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setDefaultSelection(int index) {
        select(index);
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView segment = (TextView) getChildAt(i);
            segment.setSelected(i == index);
            segment.setBackgroundColor(i == index ? mainColor : secondaryColor);
            segment.setTextColor(i == index ? secondaryColor : mainColor);
        }
    }
}
