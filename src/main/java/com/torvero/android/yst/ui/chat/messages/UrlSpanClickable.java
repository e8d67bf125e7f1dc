/*
 * Handles taps on a URL span in a message. Local URLs open inside the adapter. Any other URL is
 * decoded as UTF-8 and sent as link text through the adapter's click listener.
 */
package com.torvero.android.yst.ui.chat.messages;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.torvero.yst.util.Logger;

import java.net.URLDecoder;

class UrlSpanClickable extends ClickableSpan {
    final ChatAdapter adapter;
    private final URLSpan span;

    UrlSpanClickable(ChatAdapter chatAdapter, URLSpan uRLSpan) {
        this.adapter = chatAdapter;
        this.span = uRLSpan;
    }

    @Override
    public void onClick(View widget) {
        Logger.logError("___________click url=" + this.span.getURL());
        String urlString = this.span.getURL();
        try {
            if (this.adapter.isLocalUrl(urlString)) {
                this.adapter.openLocalUrl(urlString);
                return;
            }
            String text = urlString;
            try {
                // URLDecoder turns %20 and + into spaces, so a%20b+c is sent as a b c.
                text = URLDecoder.decode(urlString, "UTF-8");
            } catch (IllegalArgumentException e) {
                // A robot related-question link holds the raw question (RobotInfoRequest), which
                // may contain a bare "%"; it is sent as it is.
                Logger.logError("Failed to decode url=" + urlString + ": " + e);
            }
            // A missing clickListener or any other failure lands in the outer catch and is only
            // logged.
            this.adapter.clickListener.onLinkSend(text);
        } catch (Exception e) {
            Logger.logError("Failed to open url=" + urlString + ": " + e);
        }
    }
}
