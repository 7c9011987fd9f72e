/*
 * On/off switch drawn as a text view: white 开 on blue when open, 关 on grey when closed. A click
 * only asks the listener to open or close, depending on the current state, and changes nothing;
 * the state changes only when code calls setOpened or toggleSwitch, which repaint it.
 */
package com.cynemex.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 开关：点击只通知监听器（onOpened 请求打开，onClosed 请求关闭），由监听器调用 toggleSwitch 确认新状态
 */
public class SwitchView extends TextView {

    public interface SwitchListener {
        void onOpened(View view);

        void onClosed(View view);
    }

    private boolean opened;
    private SwitchListener listener;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(android.view.Gravity.CENTER);
        setTextColor(Color.WHITE);
        show();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks do nothing.
                if (listener == null) {
                    return;
                }
                if (opened) {
                    listener.onClosed(SwitchView.this);
                } else {
                    listener.onOpened(SwitchView.this);
                }
            }
        });
    }

    public void setOnStateChangedListener(SwitchListener listener) {
        this.listener = listener;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        show();
    }

    /**
     * Sets the given state rather than flipping it, exactly like setOpened.
     */
    public void toggleSwitch(boolean opened) {
        setOpened(opened);
    }

    public boolean isOpened() {
        return opened;
    }

    private void show() {
        setText(opened ? "开" : "关");
        setBackgroundColor(opened ? Color.parseColor("#00b5e6") : Color.parseColor("#a8abaf"));
    }
}
