/*
 * List adapter for CarInfo rows that inflates items_designate_task_ok_pay and binds each row
 * through a CarInfoHolder.
 */
package com.ixnezo.project.adapter;

import android.content.Context;

import com.ixnezo.project.base.BaseListAdapter;
import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.CarInfo;
import com.zenrovio.advertsplayer.R;

public class CarInfoAdapter extends BaseListAdapter<CarInfo> {
    public CarInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewBinder2<CarInfo> createHolder() {
        // Creates a new holder on each call, each one holding this adapter as its owner.
        return new CarInfoHolder(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.items_designate_task_ok_pay;
    }
}
