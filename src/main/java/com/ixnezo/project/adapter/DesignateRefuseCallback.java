/*
 * Handles the end-stage submit reply that DesignateClickListener starts in mode 3. On success it
 * locks the row's ok check box as ticked and disabled and hides the report link and the reporting
 * label; a failed reply leaves the row as it was bound.
 */
package com.ixnezo.project.adapter;

import android.view.View;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class DesignateRefuseCallback implements ResultCallback<String> {
    final DesignateClickListener clickListener;

    DesignateRefuseCallback(DesignateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void finish(ResponseResult<String> result) {
        if (result.status.success) {
            clickListener.holder.okCheck.setChecked(true);
            // Disabling the box keeps it from sending another submit for this row.
            clickListener.holder.okCheck.setEnabled(false);
            clickListener.holder.reportText.setVisibility(View.GONE);
            clickListener.holder.reportingText.setVisibility(View.GONE);
        }
    }
}
