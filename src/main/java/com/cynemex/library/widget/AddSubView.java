/*
 * Horizontal row of three text cells, minus, count and plus, built in code in that order. Clicks
 * on minus and plus go to an OnAddSubClickListener; the view never changes the count itself, so
 * the caller updates it with setNums, and it starts at 1.
 */
package com.cynemex.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量加减：－ 数量 ＋，点击交给 OnAddSubClickListener，数量由调用方 setNums
 */
public class AddSubView extends LinearLayout {

    public interface OnAddSubClickListener {
        void onAdd(View v);

        void onSub(View v);
    }

    private final TextView sub;
    private final TextView nums;
    private final TextView add;

    public AddSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        sub = cell(context, "－");
        nums = cell(context, "1");
        add = cell(context, "＋");
    }

    private TextView cell(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // Minimum width is 32dp converted to pixels: at density 2 that is 64px.
        view.setMinWidth((int) (32 * getResources().getDisplayMetrics().density));
        addView(view);
        return view;
    }

    public void setNums(int n) {
        nums.setText(String.valueOf(n));
    }

    /**
     * Overloads View.setOnClickListener with a different parameter type, so the row's own click
     * listener is untouched; the given listener is called directly on each click.
     */
    public void setOnClickListener(final OnAddSubClickListener listener) {
        sub.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSub(v);
            }
        });
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdd(v);
            }
        });
    }
}
