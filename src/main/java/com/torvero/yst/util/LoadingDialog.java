/*
 * Shows a modal dialog whose layout is built in code: a spinner followed by a message, in a padded
 * horizontal row. create is the only way to build one. It sets cancelability and the cancel
 * listener, and stores a caller-chosen stateId that the dialog itself never reads.
 */
package com.torvero.yst.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal dialog with a spinner and a message.
 */
public class LoadingDialog extends Dialog {

	private final TextView messageView;
	/** What the dialog waits for, as its creator numbers it. */
	public final int stateId;

	/**
	 * Private, so every dialog goes through create.
	 */
	private LoadingDialog(Context context, String message, int stateId) {
		super(context);
		this.stateId = stateId;
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		// The padding is 16 dp converted to pixels, so a density of 2 gives 32 px, used around the
		// row and between spinner and text.
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		layout.setPadding(padding, padding, padding, padding);
		layout.addView(new ProgressBar(context));
		messageView = new TextView(context);
		messageView.setPadding(padding, 0, 0, 0);
		layout.addView(messageView);
		setContentView(layout);
		// Called only after messageView is assigned, since setMessage writes to it.
		setMessage(message);
	}

	public static LoadingDialog create(Context context, String message, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener, int stateId) {
		LoadingDialog dialog = new LoadingDialog(context, message, stateId);
		dialog.setCancelable(cancelable);
		// The listener runs when the dialog is cancelled, which back or a touch outside can do
		// only when it is cancelable.
		dialog.setOnCancelListener(cancelListener);
		return dialog;
	}

	public void setMessage(String message) {
		messageView.setText(message);
	}
}
