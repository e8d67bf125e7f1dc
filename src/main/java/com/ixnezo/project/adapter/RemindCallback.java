/*
 * Handles the reply to a remind request for a task row. It hides the remind link once the server
 * reports success so it cannot be tapped again; failure leaves the link shown.
 */
package com.ixnezo.project.adapter;

import android.view.View;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class RemindCallback implements ResultCallback<String> {
    final RemindClickListener clickListener;

    RemindCallback(RemindClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void finish(ResponseResult<String> result) {
        if (result.status.success) {
            clickListener.holder.remindText.setVisibility(View.GONE);
        }
    }
}
