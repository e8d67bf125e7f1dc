/*
 * Builds loading dialogs from an inflated layout that holds a MetroLoadingView, and can swap an
 * AlertDialog's internal button handler by reflection. The created AlertDialog and the view found
 * in its layout are handed together to LoadingDialog, which drives both on show and dismiss. The
 * replacement handler holds the dialog through a WeakReference and forwards button messages to the
 * click listener carried in each message.
 */
package com.zenrovio.blibrary_wos.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import com.obmevan.metroloading.MetroLoadingView;
import com.zenrovio.blibrary_wos.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class DialogHelper {

    public static LoadingDialog createLoadingDialog(Context context) {
        // The default variant lets the user cancel the dialog.
        return createLoadingDialogCancelable(context, true);
    }

    public static LoadingDialog createLoadingDialogCancelable(Context context, boolean cancelableOutside) {
        // Inflated without a parent; the dialog hosts the view through setView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_loading, null);
        MetroLoadingView loadingView = (MetroLoadingView) view.findViewById(R.id.metro_loading);
        // The flag goes straight to setCancelable, so false stops the user from cancelling the
        // dialog, and the null title leaves only the custom view.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(null)
                .setView(view)
                .setCancelable(cancelableOutside)
                .create();
        return new LoadingDialog(dialog, loadingView);
    }

    /**
     * 通过反射，用只弱引用弹窗的 Handler 替换 mAlert 对象中的 mHandler
     */
    public static void replaceAlertHandler(Dialog dialog) {
        //替换mAlert对象的mHandler
        try {
            // getDeclaredField looks only at the dialog's own runtime class, not its superclasses,
            // so a class that does not declare mAlert itself throws NoSuchFieldException, which
            // the catch below prints.
            Field alertField = dialog.getClass().getDeclaredField("mAlert");
            alertField.setAccessible(true);
            Object mAlertObject = alertField.get(dialog);

            Field handlerFiedld = mAlertObject.getClass().getDeclaredField("mHandler");
            handlerFiedld.setAccessible(true);
            // From here on, button messages reach ButtonHandler instead of the handler that was
            // stored before.
            handlerFiedld.set(mAlertObject, new ButtonHandler(dialog));
        } catch (Exception e) {
            // The handler is written as the last step, so any reflection failure leaves the dialog
            // with its original handler.
            e.printStackTrace();
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * calls replaceAlertHandler.
     */
    private static class ButtonHandler extends Handler {
        // Button clicks have Message.what as the BUTTON{1,2,3} constant
        private WeakReference<DialogInterface> dialogRef;

        public ButtonHandler(DialogInterface dialog) {
            // Only a weak reference is kept, so this handler does not keep the dialog reachable;
            // once the dialog is collected, get() yields null and listeners receive null as the
            // dialog.
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            // Message codes other than the three button constants are ignored.
            switch (msg.what) {

                // msg.obj must be the OnClickListener for the pressed button; it is cast directly
                // and receives the button code as its which argument.
                case DialogInterface.BUTTON_POSITIVE:
                case DialogInterface.BUTTON_NEGATIVE:
                case DialogInterface.BUTTON_NEUTRAL:

                    ((DialogInterface.OnClickListener) msg.obj).onClick(dialogRef.get(), msg.what);
                    break;
            }
        }
    }
}
