/*
 * Runnable, posted after the slide-down animation, that closes the delete popup.
 */
package com.torvero.android.yst.ui.popup;

class DismissDeleteTask implements Runnable {
	final DeletePopupHolder.DeletePopup popup;
	DismissDeleteTask(DeletePopupHolder.DeletePopup popup){
		this.popup = popup;
	}
	@Override
	public void run() {
		popup.dismissPopup();
	}
}
