/*
 * Dialog confirm handler that places the call straight away. It starts ACTION_CALL with a tel: URI
 * for the cooperation's number, using the adapter's context reached through the originating
 * listener and holder.
 */
package com.ixnezo.project.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallConfirmClickListener implements DialogInterface.OnClickListener {
    final CooperationCallClickListener listener;

    CallConfirmClickListener(CooperationCallClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // 直接启动拨打电话
        Intent callIntent = new Intent(android.content.Intent.ACTION_CALL, Uri.parse("tel:" + listener.cooperation.tel));
        listener.holder.parentAdapter.context.startActivity(callIntent);
    }
}
