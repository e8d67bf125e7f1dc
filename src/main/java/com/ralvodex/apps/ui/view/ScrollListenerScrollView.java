/*
 * A ScrollView that reports each new vertical scroll offset to one optional listener and exposes
 * its scroll range publicly.
 */
package com.ralvodex.apps.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollListenerScrollView extends ScrollView {

	public ScrollListenerScrollView(Context context) {
		super(context);
	}

	public ScrollListenerScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollListenerScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public interface OnScrollChangedListener{
		void onScrollChanged2(int y);
	}

	public void setOnScrollListener(OnScrollChangedListener l) {
		scrollListener = l;
	}
	
	/**
	 * Raises the visibility of the superclass method to public so outside code can read the total
	 * scrollable content height. The value itself is unchanged.
	 */
	@Override
	public int computeVerticalScrollRange() {
		return super.computeVerticalScrollRange();
	}

	/**
	 * Only one listener is kept. Setting another replaces it, and null stops the callbacks.
	 */
	private OnScrollChangedListener scrollListener;

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if(scrollListener != null){
			scrollListener.onScrollChanged2(t);
		}
	}
}
