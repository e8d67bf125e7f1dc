/*
 * Shows the success case vehicles as a grid of cover images once the request succeeds with data.
 * Otherwise the grid is left unchanged.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.IndexVehicle;
import com.ixnezo.project.bean.PublicImage;

import java.util.ArrayList;
import java.util.List;

class SuccessCaseImagesCallback implements ResultCallback<List<IndexVehicle>> {
    final SuccessCaseShow2Activity host;


    @Override
    public void onStart() {

    }

    @Override
    public void finish(ResponseResult<List<IndexVehicle>> result) {
        if (result.status.success && result.data != null) {
            ArrayList<PublicImage> list = new ArrayList<>();
            for (int i = 0; i < result.data.size(); i++) {
                PublicImage image = new PublicImage();
                // The cover comes from each vehicle's image field, whereas the detail callback
                // uses image_240_170.
                image.cover = result.data.get(i).image;
                image.isAdd = false;
                list.add(image);
            }

            // An empty response list still replaces the grid's items, so the grid ends up with no
            // images.
            host.adapter.setItems(list);
            host.adapter.notifyDataSetChanged();
        }
    }

    SuccessCaseImagesCallback(SuccessCaseShow2Activity host) {
        this.host = host;
    }
}
