/*
 * Builds a centered dialog around a caller's view, using the same style and window setup as
 * BaseAlertDialog, but does not show it.
 */
package com.ixnezo.project.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenrovio.advertsplayer.R;

/**
 * 对话框类<br>
 *
 */
@Deprecated
public class DialogUtils {
    /**
     * 创建一个对话框
     */
    public static Dialog createCenterDialog(Context context, View v) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        // Sets the view's minimum width to the full display width, so the dialog fills the screen
        // horizontally instead of wrapping its content.
        v.setMinimumWidth(d.getWidth());
        Dialog dialog = new Dialog(context, R.style.dialogStyle);
        dialog.setContentView(v);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Zero offsets keep the window exactly at the center gravity.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        return dialog;
    }
}
