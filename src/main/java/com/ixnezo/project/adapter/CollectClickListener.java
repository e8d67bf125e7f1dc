/*
 * Handles a tap on a case page's collect button and toggles the collection state of that page's
 * task through the adapter's UserApi. A user who is not logged in is sent to the login screen
 * instead. Otherwise the task's collection flag chooses between remove and add, and the matching
 * callback updates the flag and the icon once the server reports success.
 */
package com.ixnezo.project.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.ixnezo.project.bean.UserItemTask;
import com.ixnezo.project.ui.LoginActivity;

class CollectClickListener implements View.OnClickListener {
    final SuccessCasePagerAdapter adapter;
    final UserItemTask task;
    final ImageView view;

    CollectClickListener(SuccessCasePagerAdapter adapter, UserItemTask task, ImageView view) {
        this.adapter = adapter;
        this.task = task;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (!adapter.collectApi.isLoggedIn()) {
            // The adapter's context must be an Activity for this cast to work; 10 is the request
            // code that the login screen's result comes back with.
            LoginActivity.startForResult((Activity) adapter.context, 10);
        } else {
            // The choice comes from this page's task, kept up to date by the callbacks.
            if (task.collection == 1) { // cancel collection
                adapter.collectApi.removeCollection(task.p_id, new CancelCollectCallback(this));
            } else { // start collect
                adapter.collectApi.addCollection(task.p_id, new CollectCallback(this));
            }
        }
    }
}
