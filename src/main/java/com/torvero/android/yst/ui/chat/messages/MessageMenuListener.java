/*
 * Carries out the actions of one message's popup menu. onDelete saves the media file of an image,
 * audio or video message to local storage through the adapter. onRecall forwards the item to the
 * adapter's click listener, and onReply asks the adapter to resend the message. Each instance is
 * built for one message, holder and position.
 */
package com.torvero.android.yst.ui.chat.messages;

import android.view.View;

import com.torvero.android.yst.ui.chat.chatcs.ChatPopupHelper;
import com.torvero.android.yst.ui.chat.messages.ChatAdapter.ChatViewHolder;
import com.torvero.yst.chat2.MessageParser;
import com.torvero.yst.util.Logger;
import com.torvero.yst.util.ResourceUtils;
import com.torvero.yst.util.ToastUtils;
import com.torvero.yst.remote.model.ChatMessage;

class MessageMenuListener implements ChatPopupHelper.PopupActionListener {
    final ChatAdapter adapter;
    private final ChatViewHolder holder;
    private final ChatMessage message;
    private final int position;

    MessageMenuListener(ChatAdapter chatAdapter, ChatMessage chatMessage, ChatViewHolder chatViewHolder, int i) {
        this.adapter = chatAdapter;
        this.message = chatMessage;
        this.holder = chatViewHolder;
        this.position = i;
    }

    @Override
    public void onDelete(View view) {
        // Shared by all three branches, and looked up even for content where no branch runs.
        String errorMsg = this.adapter.context.getResources().getString(ResourceUtils.getStringId(this.adapter.context, "yst_save_failed"));
        String fileName;
        // Checks run image, then audio, then video, and only the first match is saved; content of
        // any other kind leaves onDelete with no effect. Each save failure is logged and shown as
        // a toast, and the exception does not propagate.
        if (MessageParser.isImageMessage(this.message.content)) {
            fileName = MessageParser.getImageFileName(this.message.content);
            try {
                this.adapter.saveToLocal(fileName);
            } catch (Exception e1) {
                Logger.logException(e1);
                ToastUtils.showToast(this.adapter.context, errorMsg);
            }
        } else if (MessageParser.isAudioMessage(this.message.content)) {
            fileName = MessageParser.getAudioFileName(this.message.content);
            try {
                this.adapter.saveToLocal(fileName);
            } catch (Exception e2) {
                Logger.logException(e2);
                ToastUtils.showToast(this.adapter.context, errorMsg);
            }
        } else if (MessageParser.isVideoMessage(this.message.content)) {
            fileName = MessageParser.getVideoFileName(this.message.content);
            try {
                this.adapter.saveToLocal(fileName);
            } catch (Exception e3) {
                Logger.logException(e3);
                ToastUtils.showToast(this.adapter.context, errorMsg);
            }
        }
    }

    @Override
    public void onRecall(View view) {
        // Without a click listener on the adapter this action is ignored.
        if (this.adapter.clickListener != null) {
            this.adapter.clickListener.onItemAction(this.holder, view, this.message, this.position);
        }
    }

    @Override
    public void onReply(View view) {
        // Resends the same message object; the holder and position are not used here.
        this.adapter.resendMessage(this.message);
    }
}
