/*
 * Shows a single-line text prompt in an alert dialog, capped at 16 characters, and reports the
 * text when the user saves. Each show call overwrites the field with the given content. Every
 * dismissal hides the soft keyboard through InputDismissListener.
 */
package com.ixnezo.project.helper;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

@Deprecated
public class InputDialog {

    private android.app.AlertDialog dialog;
    EditText input;
    InputListener listener;

    public InputDialog(Context context, String title, InputListener listener) {
        input = new EditText(context);
        input.setHint("最长16个字符");
        // The filter drops input beyond 16 characters, including text set by show.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        this.listener = listener;
        dialog = new android.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setView(input)
                .setPositiveButton("保存", new InputConfirmListener(this))
                .setNegativeButton("取消", null)
                .create();
        dialog.setOnDismissListener(new InputDismissListener(this));
    }

    public void show(String content) {
        input.setText(content);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public interface InputListener {
        void onInput(String input);
    }
}
