/*
 * Binds one row of CooperationAdapter. initViews looks each view up once per row view, and
 * bindItem then fills the title, address and juli text, loads the picture with Glide and attaches
 * call and map listeners built from the bound item.
 */
package com.ixnezo.project.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.Cooperation;
import com.zenrovio.advertsplayer.R;

/**
 * One cooperation row of {@link CooperationAdapter}.
 */
class CooperationHolder extends ViewBinder2<Cooperation> {

    /**
     * Its context is used for the Glide loads.
     */
    final CooperationAdapter parentAdapter;
    ImageView imageView;
    TextView titleView;
    TextView addressView;
    TextView distanceView;
    View callView;
    View mapView;

    CooperationHolder(CooperationAdapter parentAdapter) {
        this.parentAdapter = parentAdapter;
    }

    @Override
    public void initViews(View view) {
        imageView = (ImageView) view.findViewById(R.id.igvShow);
        titleView = (TextView) view.findViewById(R.id.tvTitle);
        addressView = (TextView) view.findViewById(R.id.tvAddress);
        distanceView = (TextView) view.findViewById(R.id.tvDistance);
        callView = view.findViewById(R.id.igvCall);
        mapView = view.findViewById(R.id.igvMap);
    }

    @Override
    public void bindItem(Cooperation item, int position) {
        titleView.setText(item.title);
        addressView.setText(item.address);
        distanceView.setText(item.juli);
        // The placeholder shows until the picture at item.image has loaded.
        Glide.with(parentAdapter.context).load(item.image).placeholder(R.drawable.placeholder_default).into(imageView);
        // Both listeners are created anew on every bind, so a recycled row acts on the item it
        // shows now and not on the one it showed before.
        callView.setOnClickListener(new CooperationCallClickListener(this, item));
        mapView.setOnClickListener(new CooperationMapClickListener(this, item));
    }
}
