/*
 * Handles taps on links in chat text. For type 10003, a mobile number opens CallPhoneDialog, and
 * any other string is opened with an ACTION_VIEW intent. Other types do nothing.
 */
package com.torvero.android.yst.ui.chat.messages;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.torvero.android.yst.ui.chat.chatcs.CallPhoneDialog;
import com.torvero.yst.util.StringValidator;

class LinkClickListener implements ChatAdapter.ItemActionListener {
    final ChatAdapter adapter;

    LinkClickListener(ChatAdapter chatAdapter) {
        this.adapter = chatAdapter;
    }

    @Override
    public void onClick(String url, int type) {
        if (type == 10003) {
            System.out.println("http..." + url);
            Uri uri = Uri.parse(url);
            if (StringValidator.isMobileNumber(url)) {
                // The number goes in the mobile extra, and the return keeps it from also being
                // opened as a URI.
                this.adapter.context.startActivity(new Intent(this.adapter.context, CallPhoneDialog.class).putExtra("mobile", url));
                return;
            }
            Intent it = new Intent();
            it.setAction(Intent.ACTION_VIEW);
            it.setData(uri);
            try {
                this.adapter.context.startActivity(it);
            } catch (ActivityNotFoundException e) {
                // No installed app can open this link.
            }
        }
    }
}
