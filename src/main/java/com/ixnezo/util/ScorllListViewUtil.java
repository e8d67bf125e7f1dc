/*
 * Makes a ListView or GridView tall enough to show every item without scrolling, by measuring the
 * adapter's items and writing the total into the view's layout params. Each item is built with no
 * recycled view and measured unconstrained.
 */
package com.ixnezo.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ScorllListViewUtil {
	/** 根据子项高度和分隔线高度设置ListView的高度 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if(listAdapter ==null) return; 
		int totalHeight =0;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = listAdapter.getView(i, null, listView);
			// measure(0, 0) passes UNSPECIFIED for both sides, so each item reports its natural
			// height, not one bounded by the list's width.
			listItem.measure(0,0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params=listView.getLayoutParams();
		int dividerHeight = listView.getDividerHeight();
		params.height=totalHeight+dividerHeight*(listAdapter.getCount()-1); 
		listView.setLayoutParams(params);
	}

	
	public static void setGridViewHeightBasedOnChildren (GridView gridView) { 
		// 获取GridView的适配器
		ListAdapter listAdapter = gridView.getAdapter(); 		
		if (listAdapter == null) { 
			return; 
	    } 
	    int totalHeight = 0; 
	    int numColumns = Math.max(1, gridView.getNumColumns());
	    // Only the first item of each row is measured: with 3 columns and 7 items, items 0, 3 and
	    // 6 are measured, giving three row heights.
	    for (int i = 0; i < listAdapter .getCount(); i += numColumns) { 
	        View listItem = listAdapter.getView(i, null, gridView); 

		    listItem.measure(0, 0); 	// 计算子项View 的宽高 
		    totalHeight += listItem.getMeasuredHeight(); 	// 计算每行的高度 
	    } 

		ViewGroup.LayoutParams params = gridView.getLayoutParams();
	    // The height is the sum of the first item's height in each row, with no spacing term.
	    params.height = totalHeight ; 
	    gridView.setLayoutParams(params); 
	}
}
