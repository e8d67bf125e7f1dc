/*
 * Click handler for a cooperation's phone button that asks first. It shows a confirm dialog naming
 * the number, and the call is placed only through that dialog's CallConfirmClickListener.
 */
package com.ixnezo.project.adapter;

import android.view.View;

import com.ixnezo.project.bean.Cooperation;
import com.ixnezo.project.helper.AlertDialogUtils;

class CooperationCallClickListener implements View.OnClickListener {
    final CooperationHolder holder;
    final Cooperation cooperation;

    CooperationCallClickListener(CooperationHolder holder, Cooperation cooperation) {
        this.holder = holder;
        this.cooperation = cooperation;
    }

    @Override
    public void onClick(View view) {
        AlertDialogUtils.showConfirmDialog(holder.parentAdapter.context, "提示", "确定要拨打" + cooperation.tel + "吗？", new CallConfirmClickListener(this));
    }
}
