/*
 * Runs the delayed task that decides whether a press became a long press. Each run decrements
 * pressCount, so after two quick downs only the second task can bring the count to zero. That task
 * fires only if no release or move happened in between. Firing flashes the avatar and time views
 * and calls onLongPressFired.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.view.MotionEvent;
import android.view.View;

import com.torvero.android.yst.ui.chat.messages.ChatAdapter.ChatViewHolder;
import com.torvero.yst.remote.model.ChatMessage;

class LongPressRunnable implements Runnable {

	final TouchHandler owner;

	private final ChatViewHolder item;
	private final ChatMessage data;
	private final View view;
	private final int position;
	private final MotionEvent event;

	LongPressRunnable(TouchHandler owner, ChatViewHolder item, ChatMessage data, View view,
			int position, MotionEvent event) {
		this.owner = owner;
		this.item = item;
		this.data = data;
		this.view = view;
		this.position = position;
		this.event = event;
	}

	@Override
	public void run() {
		owner.pressCount --;

		if (owner.pressCount <= 0 && !owner.released && !owner.moved) {
			owner.flashSelected(item.avatarView);
			owner.flashSelected(item.timeView);

			owner.onLongPressFired(item, data, view, position, event, true);

			// Both branches clear pendingLongPress, which makes onRelease skip onItemReleased for
			// the rest of this gesture.
			owner.cancelPending();
		}
		else {
			owner.cancelPending();
		}
	}

}
