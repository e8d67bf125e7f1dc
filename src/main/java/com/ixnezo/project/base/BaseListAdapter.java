/*
 * Keeps a List of items for an AdapterView and builds each row through a ViewBinder2 holder.
 * Subclasses give either a positive layout id or their own createItemView, plus createHolder.
 * getView makes a row view and its holder only once, stores the holder in the view's tag, and on
 * each reuse just rebinds that holder to the item at the position. Every method that changes the
 * list ends with notifyDataSetChanged, so the attached view redraws from the current list.
 */
package com.ixnezo.project.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter基类，处理数据更新
 * 
 * @param <T>
 *            数据类型
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
	/**
	 * 事件监听
	 */
	protected OnItemEventListener eventListener;
	public Context context;
	protected LayoutInflater inflater;
	protected List<T> items;

	public void setIOnEvent(OnItemEventListener listener) {

		this.eventListener = listener;
	}

	public BaseListAdapter(Context context) {
		this.context = context;
		this.items = new ArrayList<T>();
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * A non-null list is kept as given, not copied, so later setItems, addItems, addItem and
	 * removeItem calls change the caller's list too.
	 */
	public BaseListAdapter(Context context, List<T> items) {
		this.context = context;
		if (items != null) {
			this.items = items;
		} else {
			this.items = new ArrayList<T>();
		}
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public List<T> getItems() {
		return this.items;
	}

	public synchronized void setItems(List<? extends T> items) {
		// Passing the adapter's own list only notifies. Going on would clear that list before
		// addAll reads it and leave it empty.
		if (items == this.items) {
			notifyDataSetChanged();
			return;
		}
		this.items.clear();
		notifyDataSetChanged();
		if (items != null) {
			this.items.addAll(items);
		}
		notifyDataSetChanged();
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
		// A position at or past the end is ignored, and no notification is sent.
		if (position < items.size()) {
			items.remove(position);
			notifyDataSetChanged();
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
		// Ids are just positions, so an item's id shifts whenever an earlier item is removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewBinder2<T> holder;
		if (convertView == null) {
			// A positive layout id is inflated. Zero or a negative value falls back to
			// createItemView.
			if (getLayoutResId() > 0)
				convertView = inflater.inflate(getLayoutResId(), null);
			else
				convertView = createItemView();
			holder = createHolder();
			holder.initViews(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewBinder2<T>) convertView.getTag();
		}
		holder.bindItem(getItem(position), position);
		return convertView;
	}

	protected View createItemView() {
		return null;
	}

	protected abstract ViewBinder2<T> createHolder();

	protected abstract int getLayoutResId();

	public interface OnItemEventListener {
		public void onItemEvent(int what, int arg, Object obj);
	}

}
