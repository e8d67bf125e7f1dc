/*
 * Generic list storage for a swipe-enabled adapter. Items sit in a list, and every mutator calls
 * notifyDataSetChanged so the view re-reads count and items. Subclasses supply row layout and
 * binding, and every row uses R.id.swipe as its swipe layout.
 */
package com.ixnezo.project.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.zenrovio.advertsplayer.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends com.daimajia.swipe.adapters.BaseSwipeAdapter {
    protected Context context;

    protected List<T> items;
    protected LayoutInflater inflater;

    public BaseListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        // A null list falls back to an empty one. A non-null list becomes the backing storage
        // itself, so later edits here also change the caller's list.
        if (items != null) {
            this.items = items;
        } else {
            this.items = new ArrayList<>();
        }
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public List<T> getItems() {
        return items;
    }

    public synchronized void setItems(List<? extends T> items) {
        // The same list object is cleared and refilled. Open swipe rows are closed at the end so
        // an open state does not stay on a row that now shows a different item.
        this.items.clear();
        notifyDataSetChanged();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
        //刷新Adapter，否则不显示
        //滑动状态
        mItemManger.closeAllItems();
    }

    public void addItems(List<? extends T> items) {
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void addItem(T item) {
        this.items.add(item);
        notifyDataSetChanged();
    }

    public synchronized void removeItem(int position) {
        // Positions at or past the end are ignored; for example, with 3 items, removeItem(3)
        // changes nothing.
        if (position < items.size()) {
            this.items.remove(position);
            notifyDataSetChanged();
            //滑动状态
            mItemManger.closeAllItems();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions, so an item's id changes when items before it are removed.
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }
}
