/*
 * Builds and shows system-style AlertDialogs and returns each one so the caller can dismiss it
 * later.
 */
package com.ixnezo.project.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 系统样式的提示对话框
 */
public class AlertDialogUtils {

    /**
     * 确认对话框: "确定" runs onOk, "取消" only closes.
     */
    public static AlertDialog showConfirmDialog(Context context, String title, String message,
                                                DialogInterface.OnClickListener onOk) {
        // show() builds and displays the dialog in one step, so the dialog is already visible when
        // the method returns.
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("确定", onOk).setNegativeButton("取消", null).show();
    }

    /**
     * 单按钮对话框 with the given button text.
     */
    public static AlertDialog showDialog(Activity activity, String title, String buttonText, String message,
                                         DialogInterface.OnClickListener onClick) {
        // With setCancelable(false), back and outside taps do nothing, so the single button is the
        // only way to close the dialog.
        return new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(buttonText, onClick).setCancelable(false).show();
    }
}
