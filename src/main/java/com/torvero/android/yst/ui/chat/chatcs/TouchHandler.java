/*
 * Adds press and long-press detection to the touchable parts of a chat list row and reports
 * through TouchCallback. bindTouchListeners gives each sub-view its own ItemTouchListener. All of
 * those listeners write the same released, moved, downX/downY and pressCount fields here, so one
 * gesture is tracked at a time. A down posts a LongPressRunnable after 800 ms, and if it fires it
 * calls onItemPressed. An up calls onItemReleased only while a long-press task is still pending.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.torvero.android.yst.ui.chat.messages.ChatAdapter;
import com.torvero.android.yst.ui.chat.messages.ChatAdapter.ChatViewHolder;
import com.torvero.yst.remote.model.ChatMessage;
import com.torvero.yst.util.Logger;

public class TouchHandler {
    public interface TouchCallback {
        public void onItemPressed(ChatAdapter.ChatViewHolder item, View view, ChatMessage msg, int position);

        public void onItemReleased(ChatAdapter.ChatViewHolder item, View view, ChatMessage msg, int position);
    }

    /**
     * 触摸阀值
     */
    private static final int TOUCH_SLOP = 20;

    Context context;

    /**
     * This and the fields below are package-visible so that ItemTouchListener and
     * LongPressRunnable can read and write them.
     */
    boolean released;

    boolean moved;

    int downX;

    int downY;

    /**
     * 按下的计数
     */
    int pressCount;

    /**
     * 处理长按的对象
     */
    private Runnable pendingLongPress;

    /**
     * Created lazily on the first post, bound to the calling thread, which must have a Looper.
     */
    private Handler handler;

    TouchCallback callback;

    public TouchHandler(Context context, TouchCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Ten sub-views each get a separate listener instance holding the same item, message and
     * position; binding again replaces the earlier listeners.
     */
    public void bindTouchListeners(final ChatViewHolder item, final ChatMessage msg, final int position) {
        item.avatarView.setOnTouchListener(createTouchListener(item, msg, position));
        item.timeView.setOnTouchListener(createTouchListener(item, msg, position));
        item.contentView.setOnTouchListener(createTouchListener(item, msg, position));
        item.bubbleView.setOnTouchListener(createTouchListener(item, msg, position));

        item.iconView.setOnTouchListener(createTouchListener(item, msg, position));
        item.statusView.setOnTouchListener(createTouchListener(item, msg, position));
        item.progressView.setOnTouchListener(createTouchListener(item, msg, position));

        item.resendView.setOnTouchListener(createTouchListener(item, msg, position));
        item.nameView.setOnTouchListener(createTouchListener(item, msg, position));
        item.moreView.setOnTouchListener(createTouchListener(item, msg, position));
    }

    private View.OnTouchListener createTouchListener(ChatViewHolder item, ChatMessage msg, int position) {
        return new ItemTouchListener(this, item, msg, position);
    }

    // 延迟多少毫秒
    protected void postLongPress(final Runnable pendingLongPress, int delay) {
        if (this.handler == null) {
            this.handler = new Handler();
        }

        // The task is not stored here; createLongPressTask has already set pendingLongPress.
        handler.postDelayed(pendingLongPress, delay);
    }

    /**
     * Called only from a running long-press task, so handler already exists whenever
     * pendingLongPress is non-null.
     */
    protected void cancelPending() {
        if (pendingLongPress != null) {
            handler.removeCallbacks(pendingLongPress);
            pendingLongPress = null;
        }
    }

    protected Runnable createLongPressTask(final ChatViewHolder item, final ChatMessage msg, final View view, final int position, final MotionEvent event) {
        pendingLongPress = new LongPressRunnable(this, item, msg, view, position, event);
        return pendingLongPress;
    }

    protected void onLongPressFired(final ChatViewHolder item, final ChatMessage msg, final View view, final int position, final MotionEvent event, final boolean fastClick) {
        // Note the callback's order: the view is passed before the message.
        callback.onItemPressed(item, view, msg, position);
    }

    void flashSelected(View view) {
        view.setSelected(true);

        // A new Handler for each flash, on the calling thread, resets the selection 300 ms later.
        new Handler().postDelayed(new ResetSelectedRunnable(this, view), 300);
    }

    /**
     * Example: a 200 ms tap leaves the task pending, so onItemReleased runs. The task later runs,
     * sees released as true and only clears itself. After a fired long press pendingLongPress is
     * null and the release is not reported.
     */
    protected boolean onRelease(final ChatViewHolder item, final ChatMessage msg, View view, final int position) {
        if (pendingLongPress != null) {
            callback.onItemReleased(item, view, msg, position);
        }

        return true;
    }


    private void logMessage(String message) {
        Logger.logDebug(message);
    }

}
