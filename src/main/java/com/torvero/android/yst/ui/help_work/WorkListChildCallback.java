/*
 * Result callback for the usefulness count submitted from the reply screen; it ignores the
 * outcome, so success and failure look the same.
 */
package com.torvero.android.yst.ui.help_work;

import com.torvero.yst.chat.BaseRemoteModel;

class WorkListChildCallback implements BaseRemoteModel.ResultCallback {
    final ActivityWorkListChild activity;

    WorkListChildCallback(ActivityWorkListChild activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, Object result) {
        
    }
}
