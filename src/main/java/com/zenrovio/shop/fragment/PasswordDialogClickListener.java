/*
 * Confirm handler of the balance-payment password dialog. It checks the entered password's length,
 * dismisses the dialog, then verifies the password by logging in with the last used phone;
 * PasswordVerifyCallback continues the payment if that login succeeds.
 */
package com.zenrovio.shop.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnezo.project.parser.UserApi;

class PasswordDialogClickListener implements DialogInterface.OnClickListener {
    final OrderPayFragment fragment;
    final EditText editText;
    final TextView messageView;

    PasswordDialogClickListener(OrderPayFragment fragment, EditText editText, TextView messageView) {
        this.fragment = fragment;
        this.editText = editText;
        this.messageView = messageView;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        final String password = editText.getText().toString();
        // Fewer than 6 characters returns before dismissing and shows a red hint in the message
        // view, so for example "12345" never reaches the server.
        if (password.length() < 6) {
            messageView.setTextColor(Color.rgb(217, 58, 73));
            messageView.setText("请输入正确的密码");
            return;
        }

        dialog.dismiss();

        UserApi userApi = new UserApi(fragment.getActivity());
        String phone = userApi.getLastPhone();
        userApi.loginByPasswordAlt(phone, password, new PasswordVerifyCallback(this, password));
    }
}
