/*
 * Runnable, posted after the slide-down animation, that closes the photo-source popup.
 */
package com.torvero.android.yst.ui.popup;

class DismissTask implements Runnable {
	final TakePhotoPopupHolder.TakePhotoPopup popup;
	DismissTask(TakePhotoPopupHolder.TakePhotoPopup popup){
		this.popup = popup;
	}
	@Override
	public void run() {
		popup.dismissPopup();
	}
}
