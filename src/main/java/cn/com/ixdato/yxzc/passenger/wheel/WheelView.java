/*
 * Draws a simple wheel as a vertical column of TextViews centered on the current item, rebuilding
 * every row on each change instead of scrolling. The selection changes only through
 * setCurrentItem, which is reached from code or by tapping a row. Listeners hear only of real
 * changes. The adapter can be swapped at any time, and the current index is kept across the swap.
 */
package cn.com.ixdato.yxzc.passenger.wheel;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixdato.yxzc.passenger.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮：显示当前项上下各几项，点击某项即选中；选中项变化时通知监听器
 */
public class WheelView extends LinearLayout {
    private ArrayWheelAdapter<?> adapter;
    private int visibleItems = 5;
    private int currentItem;
    private final List<OnWheelChangedListener> listeners = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        show();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        show();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // Out-of-range and unchanged indexes are ignored, so listeners are never told of a
        // non-change. While there is no adapter, every call is ignored.
        if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        show();
        for (OnWheelChangedListener listener : listeners) {
            listener.onWheelChanged(this, old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        listeners.add(listener);
    }

    private void show() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        // Rows run from half above to half below the current item. For example, visibleItems 5
        // with currentItem 0 gives slots -2 to 2, and the first two are blank. An even count such
        // as 4 still gives 5 rows.
        int half = visibleItems / 2;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 12, 0, 12);
            // Slots outside the array stay as empty rows with no click listener, so the current
            // item stays in the middle.
            if (i >= 0 && i < adapter.getItemsCount()) {
                final int index = i;
                item.setText(adapter.getItemText(i));
                item.setTextColor(i == currentItem ? Color.parseColor("#333333") : Color.parseColor("#a8abaf"));
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCurrentItem(index);
                    }
                });
            }
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
