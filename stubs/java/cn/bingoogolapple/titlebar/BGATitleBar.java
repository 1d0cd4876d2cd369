/*
 * This stub labels the left text 返回 and reads only the title and right texts from attributes,
 * adding title, left, then right, so the right text is child 2.
 */
package cn.bingoogolapple.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elterel.modules.R;

/**
 * Stand-in for BGATitleBar (bga-titlebar), not served here: a back text on the left, the title in
 * the middle and a right text (attributes bgatitlebar_titleText, bgatitlebar_rightText); taps on
 * the left and right texts go to the delegate.
 */
public class BGATitleBar extends FrameLayout {

    private final TextView mRightCtv;
    private Delegate mDelegate;

    public BGATitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BGATitleBar);
        addText(array.getString(R.styleable.BGATitleBar_bgatitlebar_titleText), Gravity.CENTER);
        addText("返回", Gravity.LEFT | Gravity.CENTER_VERTICAL).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mDelegate.onClickLeftCtv();
            }
        });
        mRightCtv = addText(array.getString(R.styleable.BGATitleBar_bgatitlebar_rightText), Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        mRightCtv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mDelegate.onClickRightCtv();
            }
        });
        array.recycle();
    }

    private TextView addText(String text, int gravity) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(16);
        textView.setTextColor(0xFFFFFFFF);
        textView.setPadding(30, 0, 30, 0);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return textView;
    }

    public void setRightText(CharSequence text) {
        mRightCtv.setText(text);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public interface Delegate {
        void onClickLeftCtv();

        void onClickRightCtv();
    }
}
