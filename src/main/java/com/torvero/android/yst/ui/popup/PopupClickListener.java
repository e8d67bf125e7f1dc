/*
 * Sends each click on a bound view to the popup's onPopupClick, logging and printing any exception
 * it throws.
 */
package com.torvero.android.yst.ui.popup;

import android.view.View;

class PopupClickListener implements View.OnClickListener {
	final PopupBase popupBase;
	PopupClickListener(PopupBase popupBase){
		this.popupBase = popupBase;
	}
	@Override
	public void onClick(View v) {
		try{
			popupBase.onPopupClick(v);
		}catch(Exception e){
			popupBase.logError(e.toString());
			e.printStackTrace();
		}
	}
}
