package com.ixnezo.ui.wheel.widget.adapters;

import android.content.Context;

import java.util.List;

/**
 * 滚轮数据 (列表), 同 ItemWheelAdapter; its callers hand it any list and keep it as their
 * ItemWheelAdapter of that item type.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ArrayWheelAdapter<T> extends ItemWheelAdapter {

    public ArrayWheelAdapter(Context context, List items) {
        super(context, items);
    }
}
