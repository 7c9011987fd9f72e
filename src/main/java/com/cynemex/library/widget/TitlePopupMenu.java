/*
 * A popup list anchored below a view that appears as soon as it is constructed. The first item
 * closes the popup and then calls the listener read at click time, so setOnItemClickListener can
 * come after the constructor; addCancelOption appends an item that only closes it.
 */
package com.cynemex.library.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 标题栏右侧弹出菜单：创建即显示在锚点下方，“取消订单”交给 OnItemClickListener；addCancelOption 加一项“关闭”
 */
public class TitlePopupMenu {

    public interface OnItemClickListener {
        void onItemClick();
    }

    private final PopupWindow popup;
    private final LinearLayout items;
    private OnItemClickListener listener;

    public TitlePopupMenu(Activity activity, View anchor) {
        items = new LinearLayout(activity);
        items.setOrientation(LinearLayout.VERTICAL);
        items.setBackgroundColor(Color.WHITE);
        // The final true makes the popup focusable, so it receives key and touch input while open.
        popup = new PopupWindow(items, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        item("取消订单").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                // A listener is optional; without one the item just closes the popup.
                if (listener != null) {
                    listener.onItemClick();
                }
            }
        });
        popup.showAsDropDown(anchor);
    }

    private TextView item(String text) {
        TextView view = new TextView(items.getContext());
        view.setText(text);
        view.setTextColor(Color.parseColor("#333333"));
        // 12dp of padding in pixels, doubled on the sides: at density 2 that is 24px top and
        // bottom and 48px left and right.
        int pad = (int) (12 * items.getResources().getDisplayMetrics().density);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        items.addView(view);
        return view;
    }

    public void addCancelOption() {
        item("关闭").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
