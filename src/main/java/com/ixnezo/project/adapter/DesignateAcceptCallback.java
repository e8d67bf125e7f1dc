/*
 * Handles a successful start-stage submit reply for a task row. It locks the ok check box as
 * ticked and disabled and hides both the report link and the reporting label, which is the same
 * look TaskItemHolder binds for a confirmed stage; a failed reply changes nothing.
 */
package com.ixnezo.project.adapter;

import android.view.View;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class DesignateAcceptCallback implements ResultCallback<String> {
    final DesignateClickListener clickListener;

    DesignateAcceptCallback(DesignateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void finish(ResponseResult<String> result) {
        if (result.status.success) {
            clickListener.holder.okCheck.setChecked(true);
            // Disabling the box stops further taps from sending another submit for this row.
            clickListener.holder.okCheck.setEnabled(false);
            clickListener.holder.reportText.setVisibility(View.GONE);
            clickListener.holder.reportingText.setVisibility(View.GONE);
        }
    }
}
