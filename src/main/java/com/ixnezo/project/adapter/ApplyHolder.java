/*
 * Binds an Applay item to a row: it picks header text from the adapter's status, shows the extra
 * section only on the first row, and finally writes the item's title into the title view.
 */
package com.ixnezo.project.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.Applay;

/**
 * 参赛holder
 */

class ApplyHolder extends ViewBinder2<Applay> {
    LinearLayout layoutContainer;
    private TextView titleView;
    private LinearLayout layoutVisible;
    private TextView contentView;
    RelativeLayout layoutRoot;
    /**
     * This is the shared adapter, so all rows bound by it see the same status value.
     */
    final ApplyAdapter owner;

    ApplyHolder(ApplyAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void initViews(View itemView) {


    }

    @Override
    public void bindItem(Applay data, int position) {
        // Status values other than 1 or 2 set no status text here.
        if (owner.status == 1) {
            titleView.setText("报名中");
        }
        if (owner.status == 2) {
            titleView.setText("成功案例");
        }
        // Only position 0 sets layoutVisible to VISIBLE; every other position hides it.
        if (position == 0) {
            layoutVisible.setVisibility(View.VISIBLE);
        } else {
            layoutVisible.setVisibility(View.GONE);
        }

        titleView.setText(data.title);
    }
}
