/*
 * Contract with two methods through which a host receives a View to set or attach.
 */
package com.torvero.android.yst.libs.pullView.internal;

import android.view.View;

public interface EmptyViewHost {
	
	void setEmptyView(View emptyView);
	
	void attachEmptyView(View emptyView);
}
