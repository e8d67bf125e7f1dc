/*
 * Forwards a click on any bound view to the popup's onPopupClick, logging and printing any
 * exception so it does not escape the handler.
 */
package com.torvero.android.yst.ui.base;

import android.view.View;

import com.torvero.yst.util.Logger;

class ToastPopupClickListener implements View.OnClickListener {
	final ToastPopupBase popupBase;
	ToastPopupClickListener(ToastPopupBase popupBase){
		this.popupBase = popupBase;
	}
	@Override
	public void onClick(View v) {
		try{
			popupBase.onPopupClick(v);
		}catch(Exception e){
			Logger.logError(e.toString());
			e.printStackTrace();
		}
	}
}
