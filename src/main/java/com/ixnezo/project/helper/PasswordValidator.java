package com.ixnezo.project.helper;

import android.content.Context;
import android.text.TextUtils;

import com.ixnezo.R;
import com.zenrovio.blibrary_wos.util.ToastUtils;

/**
 * Checks a password before it is sent: not empty, 6 to 16 characters, no Chinese characters.
 * A failed check shows its reason as a toast.
 */
public class PasswordValidator {

	public static boolean validatePassword(Context context, String password) {
		if (TextUtils.isEmpty(password)) {
			ToastUtils.showTextRes(context, R.string.text_input_empty);
			return false;
		}
		if (password.length() < 6 || password.length() > 16) {
			ToastUtils.showTextRes(context, R.string.text_input_password_length_invalidate);
			return false;
		}
		if (password.matches(".*[\\u4e00-\\u9fa5].*")) {
			ToastUtils.showTextRes(context, R.string.text_input_password_can_not_be_chinese);
			return false;
		}
		return true;
	}
}
