/*
 * Listener for a finished image download that marks its chat message as loaded and refreshes the
 * list.
 */
package com.torvero.android.yst.ui.chat.messages;

import com.torvero.android.yst.ui.chat.messages.ChatAdapter.ChatViewHolder;
import com.torvero.yst.remote.model.ChatMessage;

import java.io.File;

class ImageCacheCallback implements ChatImageHelper.ImageLoadListener {
    final ChatAdapter adapter;
    private final String filePath;
    private final ChatViewHolder holder;
    private final ChatMessage message;
    private final String url;

    ImageCacheCallback(ChatAdapter chatAdapter, String str, ChatViewHolder chatViewHolder, String str2, ChatMessage chatMessage) {
        this.adapter = chatAdapter;
        this.filePath = str;
        this.holder = chatViewHolder;
        this.url = str2;
        this.message = chatMessage;
    }

    @Override
    public void onLoaded(String localPath) {
        // If the expected file is still missing, the holder's voice bubble is reset through
        // bindVoiceBubble with size 0, which gives a 60 px width and the text 0 followed by two
        // apostrophes.
        if (!new File(this.filePath).exists()) {
            ChatImageHelper.bindVoiceBubble(this.adapter.context, this.holder, 0);
            ChatImageHelper.logCopy(this.url, this.filePath);
        }
        // Status moves from 0 to 1 only once, so repeated callbacks trigger no further refreshes;
        // notifyDataSetChanged rebinds every row.
        if (this.message.status == 0) {
            this.message.status = 1;
            this.adapter.notifyDataSetChanged();
        }
    }
}
