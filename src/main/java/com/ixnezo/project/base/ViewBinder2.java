package com.ixnezo.project.base;

import android.view.View;

/**
 * 绑定ListView中的每个条目
 */
public abstract class ViewBinder2<T> {
	/**
	 * 初始化条目的所有控件
	 */
	public abstract void initViews(View rootView);

	/**
	 * 为该条目绑定数据
	 * 
	 * @param item
	 * @param position
	 *            该条目pos
	 */
	public abstract void bindItem(T item, int position);
}
