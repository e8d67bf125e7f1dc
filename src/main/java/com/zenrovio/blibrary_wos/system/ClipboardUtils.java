/*
 * Static helpers that copy text to the system clipboard with an optional toast, and that hide an
 * activity's soft keyboard.
 */
package com.zenrovio.blibrary_wos.system;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenrovio.blibrary_wos.util.ToastUtils;

/**
 * 复制工具类
 */
public class ClipboardUtils {

    /**
     * Sets the primary clip to a plain-text clip labelled text, replacing the clipboard contents;
     * a null or empty successTip skips the toast.
     */
    public static void copyText(Context context, CharSequence charSequence, String successTip) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text",
                charSequence));
        if (!TextUtils.isEmpty(successTip)) {
            ToastUtils.showText(context, successTip);
        }
    }

    public static void copyTextWithToast(Context context, CharSequence charSequence) {
        // The tip is always non-empty, so every copy shows a toast unless ToastUtils.enabled is
        // false.
        copyText(context, charSequence, "复制成功~");
    }

    public static void hideKeyboard(Activity activity) {
        // 隐藏键盘
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
