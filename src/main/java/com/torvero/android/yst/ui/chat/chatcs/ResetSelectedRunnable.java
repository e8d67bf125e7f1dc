/*
 * Clears the selected state of one view; TouchHandler.flashSelected posts it 300 ms after
 * selecting that view.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.view.View;

class ResetSelectedRunnable implements Runnable {

	final TouchHandler owner;

	private final View view;

	ResetSelectedRunnable(TouchHandler owner, View view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public void run() {
		view.setSelected(false);
	}

}
