package com.torvero.yst.util;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

	/**
	 * 窗口是否已准备好（DecorView已创建）
	 * @param act
	 * @return DecorView是否存在
	 */
	public static boolean isWindowReady(Activity act) {
		// peekDecorView returns null until the decor view exists and does not create it.
		return act.getWindow().peekDecorView() != null;
	}

	/**
	 * 隐藏键盘
	 * @param act
	 */
	public static void hideKeyboard(Activity act) {
		// getCurrentFocus is null when no view has focus. The exception that follows is swallowed,
		// and nothing is hidden.
		try {
			InputMethodManager imm = (InputMethodManager) act.getSystemService(Activity.INPUT_METHOD_SERVICE);
			// HIDE_NOT_ALWAYS ::
			// The Activity that is already visible will continue to display
			// the soft input, but if a new Activity is loaded, the soft input
			// will be hidden.

			imm.hideSoftInputFromWindow(act.getCurrentFocus().getApplicationWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);

			imm.hideSoftInputFromInputMethod(act.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {}
	}

	@SuppressWarnings("deprecation")
	public static void showKeyboard(Activity act) {
		try {
			InputMethodManager imm = (InputMethodManager) act.getSystemService(Activity.INPUT_METHOD_SERVICE);
			imm.showSoftInputFromInputMethod(act.getCurrentFocus().getWindowToken(), 0);
			// toggleSoftInput flips the current state, so calling this while the keyboard is shown
			// hides it.
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {}
	}

}
