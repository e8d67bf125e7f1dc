/*
 * Routes events from the MyMessageActivity message adapter. Action 0 asks for confirmation before
 * a delete, and action 1 opens the screen that matches the message's news_type. Any other action
 * does nothing.
 */
package com.ixnezo.project.ui.user;

import com.ixnezo.project.adapter.MessageAdapter;
import com.ixnezo.project.bean.Message;
import com.ixnezo.project.helper.AlertDialogUtils;
import com.ixnezo.project.ui.WebViewActivity;
import com.ixnezo.project.ui.home.DesignateTaskReceiveActivity;

class MessageItemClickListener implements MessageAdapter.OnMessageEventListener {

    final MyMessageActivity activity;

    MessageItemClickListener(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(int action, int position, Message message) {
        // Only the action codes 0 and 1 have cases here; any other code falls through with no
        // effect.
        switch (action) {
            case 0:
                // Delete request: ask for confirmation first
                AlertDialogUtils.showConfirmDialog(activity.activity, "删除消息", "此操作不可恢复，确定删除吗?", new MessageDeleteConfirmListener(this, position, message));
                break;
            case 1:
                // Item clicked: open the screen matching the message type
                if (message.news_type == 3) {
                    String locatedUrl = activity.userApi.buildNewsUrl(message.news_id);
                    WebViewActivity.startWithUrl(activity.activity, "消息详情", locatedUrl);
                } else if (message.news_type == 1) {
                    MyTaskInfoActivity.start(activity.activity, message.list_id);
                } else if (message.news_type == 2) {
                    DesignateTaskReceiveActivity.start(activity.activity, message.list_id);
                } else if (message.news_type == 4) {
                    MyVehicleActivity.start(activity.activity);
                } else if (message.news_type == 5) {
                    MyLaunchTaskInfoActivity.start(activity.activity, message.list_id);
                }
                break;
        }
    }
}
