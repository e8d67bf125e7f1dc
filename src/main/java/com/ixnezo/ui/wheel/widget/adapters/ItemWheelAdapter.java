/*
 * Wraps a list for WheelView: it gives the count, the item at an index and the text to show,
 * chosen by the item's type. A null list counts as zero items.
 */
package com.ixnezo.ui.wheel.widget.adapters;

import android.content.Context;

import java.util.List;

/**
 * 滚轮数据: 显示 WheelItem 的 label, WheelItemData 的 text, 其他项的 toString().
 */
public class ItemWheelAdapter<T> {

    protected final Context context;
    private final List<T> items;

    public ItemWheelAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int index) {
        // Assumes a non-null list and an index below getItemsCount(); otherwise the list lookup
        // throws.
        return items.get(index);
    }

    public T getWheelItem(int index) {
        return getItem(index);
    }

    public CharSequence getItemText(int index) {
        T item = getItem(index);
        // WheelItem is checked first, so an item that implements both interfaces shows getLabel().
        if (item instanceof WheelItem) {
            return ((WheelItem) item).getLabel();
        }
        if (item instanceof WheelItemData) {
            return ((WheelItemData) item).getText();
        }
        // Any other item shows its toString(); a null item shows "null".
        return String.valueOf(item);
    }
}
