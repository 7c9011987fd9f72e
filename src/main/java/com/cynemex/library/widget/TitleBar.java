/*
 * Builds a 48dp white RelativeLayout in code with three text views, left and right pinned to the
 * edges and the title centred, filled from the TitleBar styleable attributes. All three clicks go
 * to one TitleBarListener, and the right view's visibility is managed by the caller after
 * construction.
 */
package com.cynemex.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynemex.library.R;

/**
 * 标题栏：左侧返回（或 leftText）、中间标题（centerText）、右侧文字（rightText）或图标，点击交给 TitleBarListener；
 * 没有 rightText 时右侧先隐藏
 */
public class TitleBar extends RelativeLayout {

    public interface TitleBarListener {
        void onLeftClick(View view);

        void onRightClick(View view);

        void onCenterClick(View view);
    }

    private final TextView leftView;
    private final TextView centerView;
    private final TextView rightView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp in pixels; at density 3 that is 144px, and the side paddings of height / 3 become
        // 48px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(height);
        setBackgroundColor(Color.WHITE);

        leftView = new TextView(context);
        leftView.setText("返回");
        leftView.setTextColor(Color.parseColor("#333333"));
        leftView.setGravity(Gravity.CENTER);
        leftView.setPadding(height / 3, 0, height / 3, 0);
        LayoutParams left = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        left.addRule(ALIGN_PARENT_LEFT);
        addView(leftView, left);

        centerView = new TextView(context);
        centerView.setTextColor(Color.parseColor("#333333"));
        centerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        centerView.setGravity(Gravity.CENTER);
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        center.addRule(CENTER_HORIZONTAL);
        addView(centerView, center);

        // Attributes are read after the left and centre views exist but before the right one,
        // whose visibility depends on rightText; recycle must come after the last read.
        TypedArray texts = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        centerView.setText(texts.getString(R.styleable.TitleBar_centerText));
        String rightText = texts.getString(R.styleable.TitleBar_rightText);
        String leftText = texts.getString(R.styleable.TitleBar_leftText);
        // Without leftText the default 返回 stays.
        if (leftText != null) {
            leftView.setText(leftText);
        }
        texts.recycle();

        rightView = new TextView(context);
        rightView.setText(rightText);
        rightView.setTextColor(Color.parseColor("#333333"));
        rightView.setGravity(Gravity.CENTER);
        rightView.setPadding(height / 3, 0, height / 3, 0);
        // A null rightText means the attribute was missing, so the right view takes no space until
        // showRight.
        rightView.setVisibility(rightText == null ? GONE : VISIBLE);
        LayoutParams right = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        right.addRule(ALIGN_PARENT_RIGHT);
        addView(rightView, right);
    }

    /**
     * Overloads View.setOnClickListener with a different parameter type, so the bar's own listener
     * is untouched; each view forwards its click with itself as the argument.
     */
    public void setOnClickListener(final TitleBarListener listener) {
        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLeftClick(v);
            }
        });
        centerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCenterClick(v);
            }
        });
        rightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRightClick(v);
            }
        });
    }

    public void setCenterText(String text) {
        centerView.setText(text);
    }

    /**
     * 右侧显示图标
     */
    public void setRightIcon(int res) {
        // Puts the icon at the end of the right text without changing visibility, so call
        // showRight if rightText was absent.
        rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0);
    }

    public void showRight() {
        rightView.setVisibility(VISIBLE);
    }

    public void hideRightView() {
        rightView.setVisibility(GONE);
    }
}
