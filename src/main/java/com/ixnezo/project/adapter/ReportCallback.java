/*
 * Handles the reply to a report request for a task row. On success it swaps the report link and
 * the ok check box for the reporting label, which matches how TaskItemHolder binds a stage of type
 * 3; failure changes nothing.
 */
package com.ixnezo.project.adapter;

import android.view.View;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class ReportCallback implements ResultCallback<String> {
    final ReportClickListener clickListener;

    ReportCallback(ReportClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void finish(ResponseResult<String> result) {
        if (result.status.success) {
            clickListener.holder.reportText.setVisibility(View.GONE);
            clickListener.holder.okCheck.setVisibility(View.GONE);
            clickListener.holder.reportingText.setVisibility(View.VISIBLE);
        }
    }
}
