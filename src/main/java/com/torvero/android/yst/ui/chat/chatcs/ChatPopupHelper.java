/*
 * Shows a small popup menu beside a chat bubble with copy and delete buttons. show stores the
 * message, creates the menu on first use, and toggles it: an open menu is closed, otherwise the
 * menu opens left or right of the anchor. Copy puts the message text on the clipboard and shows a
 * toast, delete goes to the listener, and any click closes the menu.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.app.Activity;
import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.torvero.android.yst.ui.base.ToastPopupBase;
import com.torvero.yst.remote.model.ChatMessage;
import com.torvero.yst.util.Logger;
import com.torvero.yst.util.ResourceUtils;
import com.torvero.yst.util.ScreenUtils;

public class ChatPopupHelper {
	Activity activity;
	ChatMessage message;
	PopupActionListener listener;
	ChatPopupMenu popup;
	
	/**
	 * Each call builds a fresh helper, so the toggle in show never finds a menu left open by an
	 * earlier call.
	 */
	public static void showPopup(Activity activity, View anchor, ChatMessage cm, int direction, PopupActionListener listener) {
		new ChatPopupHelper(activity, listener).show(anchor, cm, direction);
	}
	
	public ChatPopupHelper(Activity activity, PopupActionListener listener) {
		this.activity = activity;
		this.listener = listener;
	}
	
	
	
	public interface PopupActionListener {
		void onDelete(View anchor);
		void onRecall(View anchor);
		void onReply(View anchor);
	}
	
	public class ChatPopupMenu extends ToastPopupBase {
		
		View copyButton, deleteButton;
		
		public ChatPopupMenu(Activity activity) {
			super(activity, ResourceUtils.getLayoutId(activity, "yst_activity_chat_new_pop"), 130, 53, 
					ResourceUtils.getDrawableId(activity, "yst_chat_pop_bg"));
			initSize();
		}
		public void initSize(){
			// Both buttons are found by resource name and bound to onPopupClick.
			copyButton = findViewAndBindClick(getResourceId("yst_btn_copy"));
			deleteButton = findViewAndBindClick(getResourceId("yst_btn_del"));
		}

		@Override
		public void onPopupClick(View view) {
			// Ids are looked up by name again at click time; message is the one set by the latest
			// show.
			if(view.getId() == getResourceId("yst_btn_copy")) {
				copyToClipboard(message.content);
				showToast(activity, "已复制");
			} else if (view.getId() == getResourceId("yst_btn_del")) {
				if (listener != null) {
					listener.onDelete(view);
				}
			}
			// The menu closes after any click, including one that hits neither button.
			dismissPopup();
		}
	}
	
	public void show(View anchor, ChatMessage cm, int direction) {
		// The message is replaced before the toggle, even when the call only closes the menu.
		message = cm;
		if (popup == null) {
			popup = new ChatPopupMenu(activity);
		}
		if(popup.isPopupShowing()) {
			popup.dismissPopup();
		} else {
			int screenWidth = ScreenUtils.getInstance(activity).getScreenWidth();
			// Direction 1 opens to the left with an offset based on screen width, e.g. 980 on a
			// 1080-wide screen; every other direction opens to the right with fixed offsets.
			if(direction == 1)
				popup.showLeftOfView(anchor, screenWidth-100, -60);
			else
				popup.showRightOfView(anchor, -120, -60);
		}
	}
	
	public int getResourceId(String resourceId) {
		return ResourceUtils.getViewId(activity, resourceId);
	}
	
	public void copyToClipboard(String content) {
		try {
			// Uses the older android.text clipboard service; any failure is logged and the copy
			// skipped, yet the caller still shows its toast.
			ClipboardManager cb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
			cb.setText(content);
		} catch(Exception e) {
			Logger.logError(e.toString());
		}
	}
}
