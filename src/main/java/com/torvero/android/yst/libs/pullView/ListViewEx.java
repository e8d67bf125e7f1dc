/*
 * Supplies the ListView for the pull-to-refresh base and tells the base when the list sits at its
 * top. An empty view is hosted in this layout and handed to the list.
 */
package com.torvero.android.yst.libs.pullView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.torvero.android.yst.libs.pullView.internal.EmptyViewHost;

/**
 * A ListView with pull-to-refresh; the list itself is getRefreshableView().
 */
public class ListViewEx extends RefreshBase<ListView> implements EmptyViewHost {

	public ListViewEx(Context context) {
		this(context, null);
	}

	public ListViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView list = new ListView(context);
		list.setId(android.R.id.list);
		return list;
	}

	@Override
	protected boolean isReadyForPull() {
		ListView list = getRefreshableView();
		// Ready when the list is empty, or when its first item is showing and its top is not above
		// the top padding.
		return list.getCount() == 0 || (list.getFirstVisiblePosition() == 0
				&& (list.getChildCount() == 0 || list.getChildAt(0).getTop() >= list.getPaddingTop()));
	}

	@Override
	public void setEmptyView(View emptyView) {
		getRefreshableView().setEmptyView(emptyView);
	}

	@Override
	public void attachEmptyView(View emptyView) {
		// Adding a view that already has a parent would throw, so only a detached view is added
		// here.
		if (emptyView.getParent() == null) {
			addView(emptyView);
		}
		setEmptyView(emptyView);
	}
}
