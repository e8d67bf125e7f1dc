/*
 * Click handler that opens the map screen for the cooperation captured at bind time.
 */
package com.ixnezo.project.adapter;

import android.app.Activity;
import android.view.View;

import com.ixnezo.project.bean.Cooperation;
import com.ixnezo.project.ui.home.LineButtomCooperationMapActivity;

class CooperationMapClickListener implements View.OnClickListener {
    final CooperationHolder holder;
    final Cooperation cooperation;

    CooperationMapClickListener(CooperationHolder holder, Cooperation cooperation) {
        this.holder = holder;
        this.cooperation = cooperation;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context is cast to Activity, so the adapter must be built with an Activity
        // or this click throws ClassCastException.
        LineButtomCooperationMapActivity.startWithCooperation((Activity) holder.parentAdapter.context, cooperation);
    }
}
