/*
 * Turns raw touch events on one chat item view into state kept on the shared TouchHandler. A down
 * records the point, bumps pressCount and schedules a long-press task after 800 ms. An up reports
 * the release. A move marks the gesture as moved once it drifts more than 20 pixels on either
 * axis. Returning true consumes every event, so the view's own click handling does not run.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.view.MotionEvent;
import android.view.View;

import com.torvero.android.yst.ui.chat.messages.ChatAdapter.ChatViewHolder;
import com.torvero.yst.remote.model.ChatMessage;

class ItemTouchListener implements View.OnTouchListener {

	final TouchHandler owner;

	private final ChatViewHolder item;
	private final ChatMessage data;
	private final int position;

	ItemTouchListener(TouchHandler owner, ChatViewHolder item, ChatMessage data, int position) {
		this.owner = owner;
		this.item = item;
		this.data = data;
		this.position = position;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			owner.downX = x;
			owner.downY = y;
			owner.pressCount ++;

			owner.released = false;
			owner.moved = false;

			// 延迟800毫秒后触发长按
			owner.postLongPress(owner.createLongPressTask(item, data, view, position, event), 800);

			break;

		case MotionEvent.ACTION_UP:

			// onRelease runs before released is set, so it still sees the flag as false from the
			// down.
			owner.onRelease(item, data, view, position);
			owner.released = true;

			break;

		case MotionEvent.ACTION_CANCEL:

			// A cancel only marks the press as released and reports nothing.
			owner.released = true;

			break;

		case MotionEvent.ACTION_MOVE:

			// 判断移动距离(触摸阀值20)
			if (!owner.moved) {
				// Example: a down at (100,100) and a move to (115,125) give a dy of 25, which is
				// over 20, so moved becomes true and the pending long press will not fire.
				if (Math.abs(owner.downX - x) > 20
						|| Math.abs(owner.downY - y) > 20) {
					owner.moved = true;
				}
			}

			break;
		}

		return true;
	}

}
