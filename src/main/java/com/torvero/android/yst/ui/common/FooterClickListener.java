/*
 * Forwards clicks on the load-more footer to LoadMoreFooter.onLoadMore, where the state guard
 * decides whether a load starts.
 */
package com.torvero.android.yst.ui.common;

import android.view.View;

 class FooterClickListener implements View.OnClickListener {

	final LoadMoreFooter footer;

	FooterClickListener(LoadMoreFooter footer) {
		this.footer = footer;
	}

	@Override
	public void onClick(View v) {
		footer.onLoadMore();
	}
	
}
