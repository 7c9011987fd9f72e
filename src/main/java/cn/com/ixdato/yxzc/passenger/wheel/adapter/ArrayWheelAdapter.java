/*
 * Backs a WheelView with an array: the count is its length and each item's text is String.valueOf
 * of the element, so a null element shows as "null".
 */
package cn.com.ixdato.yxzc.passenger.wheel.adapter;

import android.content.Context;

/**
 * 滚轮的数据：一个数组
 */
public class ArrayWheelAdapter<T> {
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public String getItemText(int index) {
        return String.valueOf(items[index]);
    }
}
