/*
 * Handles a tap on a car row's image by opening the photo viewer at the first picture, using a
 * list built from the car's image base url and its image_all value.
 */
package com.ixnezo.project.adapter;

import android.view.View;

import com.ixnezo.project.bean.IndexVehicle;
import com.ixnezo.project.bean.UserBanner;
import com.ixnezo.project.helper.UrlListUtils;
import com.ixnezo.project.ui.PhotoViewActivity;

import java.util.List;

class SelectCarImageClickListener implements View.OnClickListener {
    final SelectCarViewHolder holder;
    final IndexVehicle vehicle;

    SelectCarImageClickListener(SelectCarViewHolder holder, IndexVehicle vehicle) {
        this.holder = holder;
        this.vehicle = vehicle;
    }

    @Override
    public void onClick(View v) {
        List<UserBanner> banners;
        // Any exception thrown while building the list or starting the viewer is printed and
        // swallowed, so the tap then does nothing visible.
        try {
            banners = UrlListUtils.toUserBanners(vehicle.image_url, vehicle.image_all);
            PhotoViewActivity.start(holder.owner.context, 0, banners);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
