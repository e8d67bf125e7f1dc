/*
 * Holds a Context and offers a cleanup method that does nothing.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.content.Context;

public class ChatHelperStub {
	
	Context context;

	public ChatHelperStub(Context context) {
		this.context = context;
	}
	
	public void cleanup() {
		
	}
}
