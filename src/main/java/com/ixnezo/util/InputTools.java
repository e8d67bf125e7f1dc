/*
 * Hides the soft keyboard for a view's window, either at once or after a 200 ms delay.
 */
package com.ixnezo.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class InputTools {

	public static void HideKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) v.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// If the input method service is missing, nothing happens.
		if (imm != null) {
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}

	/** 稍后隐藏, 等弹出框的窗口先关闭 */
	public static void TimerHideKeyboard(final View v) {
		// The delay is posted on the view's own queue, so the hide runs on the UI thread about 200
		// ms later.
		v.postDelayed(new HideKeyboardTask(v), 200);
	}

	static class HideKeyboardTask implements Runnable {
		final View view;

		HideKeyboardTask(View view) {
			this.view = view;
		}

		@Override
		public void run() {
			HideKeyboard(view);
		}
	}
}
