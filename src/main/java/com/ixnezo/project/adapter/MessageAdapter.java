/*
 * Message list adapter: a MessageViewHolder binds each row, and that holder's tap and long-press
 * handlers forward to the single listener stored here.
 */
package com.ixnezo.project.adapter;

import android.content.Context;

import com.ixnezo.project.base.BaseListAdapter;
import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.Message;
import com.zenrovio.advertsplayer.R;

public class MessageAdapter extends BaseListAdapter<Message> {
    public final static int TYPE_UNREAD = 1;
    public final static int TYPE_READ = 2;

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewBinder2<Message> createHolder() {
        return new MessageViewHolder(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pub_item_message;
    }

    /**
     * Type 0 is sent by MessageLongClickListener and type 1 by MessageClickListener, each with the
     * row's position and message.
     */
    public interface OnMessageEventListener {
        /**
         * @param type     0 长按， 1 点击
         * @param position
         * @param m        消息对象
         */
        public void onEvent(int type, int position, Message m);
    }

    /**
     * While this is null, taps do nothing and long presses go unconsumed.
     */
    OnMessageEventListener messageEventListener;

    public void setOnEvent(OnMessageEventListener listener) {
        this.messageEventListener = listener;
    }
}
