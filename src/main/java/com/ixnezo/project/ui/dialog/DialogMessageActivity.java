/*
 * Shows one text message in an alert dialog over an otherwise empty activity, and closes the
 * activity once the dialog is confirmed or cancelled, or the backdrop is tapped. start() passes
 * the text as the "dialogMessage" extra and onCreate builds the dialog from it. Each of the three
 * listeners in this package dismisses the dialog and calls finish().
 */
package com.ixnezo.project.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import com.ixnezo.project.base.UmengBaseActivity;
import com.ixnezo.util.LogOut;

public class DialogMessageActivity extends UmengBaseActivity {
    private static final String TAG = "DialogMessageActivity";

    public static void start(Context context, String message) {
        Intent intent = new Intent(context, DialogMessageActivity.class);
        // NEW_TASK lets callers start this screen from a non-Activity context, such as a service
        // or the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("dialogMessage", message);
        context.startActivity(intent);
    }

    /**
     * Package-visible so DialogDismissListener can dismiss this dialog from a click on the
     * backdrop.
     */
    AlertDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An empty full-screen layout acts as the backdrop behind the dialog and receives the
        // closing click.
        FrameLayout layout = new FrameLayout(this);
        setContentView(layout);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        String message = intent.getStringExtra("dialogMessage");

        LogOut.w(TAG, "打开弹出框 数据 = " + message);

        dialog = new AlertDialog.Builder(this)
                .setCustomTitle(null)
                .setMessage(message)
                .setNeutralButton("确定", new DialogNeutralListener(this))
                .setOnCancelListener(new DialogCancelListener(this))
                .create();
        dialog.show();


        layout.setOnClickListener(new DialogDismissListener(this));
    }

    @Override
    public void onBackPressed() {
        // Closes a still-showing dialog before the default back handling finishes the activity.
        if (dialog.isShowing())
            dialog.dismiss();
        super.onBackPressed();
    }
}
