/*
 * Opens links tapped in chat text with an ACTION_VIEW intent. Only type 10003, the code LinkSpan
 * sends, is handled, and strings that StringValidator accepts as phone numbers are ignored.
 */
package com.torvero.android.yst.ui.chat.messages;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.torvero.yst.util.StringValidator;

class ExternalLinkClickListener implements ChatAdapter.ItemActionListener {
    final ChatAdapter adapter;

    ExternalLinkClickListener(ChatAdapter chatAdapter) {
        this.adapter = chatAdapter;
    }

    @Override
    public void onClick(String url, int type) {
        if (type == 10003) {
            Uri uri = Uri.parse(url);
            // Phone numbers stop here, before any intent is built, so tapping them opens nothing;
            // LinkClickListener instead routes mobile numbers to a call dialog.
            if (StringValidator.isPhone(url)) {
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
