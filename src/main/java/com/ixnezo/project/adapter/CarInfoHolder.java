/*
 * Shows a CarInfo row as a title label and a price in yuan, looking up both text views once in
 * initViews before any bind.
 */
package com.ixnezo.project.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.CarInfo;
import com.zenrovio.advertsplayer.R;

class CarInfoHolder extends ViewBinder2<CarInfo> {

    private TextView contentView;
    final CarInfoAdapter owner;
    private TextView hintView;

    CarInfoHolder(CarInfoAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void initViews(View view) {
        hintView = (TextView) view.findViewById(R.id.tvHint);
        contentView = (TextView) view.findViewById(R.id.tvContent);
    }

    @Override
    public void bindItem(CarInfo data, int position) {
        hintView.setText(data.title);
        // The price is followed by the yuan unit; for example, a price of 200 shows "200元".
        contentView.setText(data.price + "元");
    }
}
