/*
 * Clickable span for one link in a message; when tapped, it hands its URL to an ItemActionListener
 * with type 10003, so the listener must be non-null.
 */
package com.torvero.android.yst.ui.chat.messages;

import android.text.style.ClickableSpan;
import android.view.View;

class LinkSpan extends ClickableSpan {
    final ChatAdapter adapter;
    private final ChatAdapter.ItemActionListener listener;
    private final String url;

    LinkSpan(ChatAdapter chatAdapter, ChatAdapter.ItemActionListener itemActionListener, String str) {
        this.adapter = chatAdapter;
        this.listener = itemActionListener;
        this.url = str;
    }

    @Override
    public void onClick(View widget) {
        this.listener.onClick(this.url.substring(0), 10003);
    }
}
