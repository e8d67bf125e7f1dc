/*
 * Builds a centered dialog around a shared alert layout whose middle frame holds content supplied
 * by a subclass. The constructor inflates the layout, finds the button views and creates the
 * Dialog, so show can be called at any later point. show attaches the content, chooses which
 * buttons are visible, wires the confirm button and opens the dialog if it is not already open.
 * Cancel, the bottom OK button and a confirm button without its own listener all close the dialog
 * through one shared dismiss listener.
 */
package com.ixnezo.project.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.zenrovio.advertsplayer.R;

@Deprecated
public class BaseAlertDialog {
    protected Button confirmButton;

    protected Context context;
    protected Dialog dialog;

    /**
     * One instance is shared by every button that only needs to close the dialog.
     */
    private View.OnClickListener cancelListener = new DismissClickListener(this);
    private View contentView;
    private View rootView;
    private View buttonsLayout;
    private View okBottomButton;

    public BaseAlertDialog(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.pub_dialog_alert, null);
        // Stretches the layout to the full display width, as reported by the deprecated Display
        // call, so the dialog is not sized to its content alone.
        rootView.setMinimumWidth(d.getWidth());
        buttonsLayout = rootView.findViewById(R.id.layoutBtns);
        okBottomButton = rootView.findViewById(R.id.btnOkBottom);
        confirmButton = (Button) rootView.findViewById(R.id.btnOk);
        rootView.findViewById(R.id.btnCancel).setOnClickListener(cancelListener);

        dialog = new Dialog(context, R.style.dialogStyle);
        dialog.setContentView(rootView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
    }


    protected void show(View contentV, View.OnClickListener okListener, boolean hideButton) {
        // Content is attached only on the first call. Views passed on later calls are ignored, so
        // one instance shows one content view.
        if (contentView == null) {
            contentView = contentV;
            ViewGroup contentLayout = (ViewGroup) rootView.findViewById(R.id.frameLayout);
            contentLayout.addView(contentV);
        }
        // After a call switches to the single bottom button, nothing here switches back when a
        // later call passes false.
        if (hideButton) {
            okBottomButton.setVisibility(View.VISIBLE);
            buttonsLayout.setVisibility(View.GONE);
        }
        if (okListener != null) {
            confirmButton.setOnClickListener(okListener);
        } else {
            confirmButton.setOnClickListener(cancelListener);
        }
        okBottomButton.setOnClickListener(cancelListener);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
