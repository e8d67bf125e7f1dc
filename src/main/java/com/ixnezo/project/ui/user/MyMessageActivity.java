/*
 * Shows the user's messages in a refreshable list. loadData creates the adapter and fills it from
 * userApi's cached messages, if any. onResume resets to page 1 and requests fresh data every time
 * the screen comes back. onMessageAction deletes one message by id and type and passes its
 * position to the delete callback.
 */
package com.ixnezo.project.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixnezo.project.adapter.MessageAdapter;
import com.ixnezo.project.base.BaseRefreshListActivity;
import com.ixnezo.project.bean.Message;

import java.util.List;

public class MyMessageActivity extends BaseRefreshListActivity {
    MessageAdapter messageAdapter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyMessageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected View createHeaderView() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Going back to the first page before requesting means that returning to the screen
        // reloads from the top.
        pageIndex = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        userApi.fetchNews(pageIndex, new MessageListCallback(this));
    }

    @Override
    protected void setupAdapter() {
        List<Message> list = userApi.getCachedMessages();
        // Without cached messages the adapter keeps its current items.
        if (list == null)
            return;
        messageAdapter.setItems(list);
    }

    @Override
    protected void loadData() {
        messageAdapter = new MessageAdapter(activity);
        refreshListView.setAdapter(messageAdapter);
        messageAdapter.setOnEvent(new MessageItemClickListener(this));
        setupAdapter();
    }

    final void onMessageAction(int position, Message message) {
        // news_type is concatenated into a String before the call, and position is given to the
        // callback along with this activity.
        userApi.deleteMessage(message.news_id, "" + message.news_type, new MessageDeleteCallback(this, position));
    }
}
