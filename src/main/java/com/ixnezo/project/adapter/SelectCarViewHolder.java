/*
 * Binds one car row. It loads the thumbnail with Glide, shows the check mark when the car id is in
 * the adapter's selectedCars, fills the text fields, masks part of the plate and formats the
 * monthly price. The image click listener is attached only when the adapter is clickable.
 */
package com.ixnezo.project.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.IndexVehicle;
import com.zenrovio.advertsplayer.R;

class SelectCarViewHolder extends ViewBinder2<IndexVehicle> {
    private ImageView image;
    private TextView remarkText;
    private TextView brandText;
    private TextView addressText;
    private TextView priceText;
    private TextView plateText;
    private View selectStatus;

    final SelectCarAdapter owner;

    SelectCarViewHolder(SelectCarAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void initViews(View root) {
        image = (ImageView) root.findViewById(R.id.igvShow);
        remarkText = (TextView) root.findViewById(R.id.tvRemark);
        brandText = (TextView) root.findViewById(R.id.tvBrand);
        addressText = (TextView) root.findViewById(R.id.tvAddress);
        priceText = (TextView) root.findViewById(R.id.tvPrice);
        plateText = (TextView) root.findViewById(R.id.tv_plate);
        selectStatus = root.findViewById(R.id.igvSelectStatus);
    }

    @Override
    public void bindItem(final IndexVehicle item, int position) {
        // for show
        String show = item.image_url + "/" + item.image_240_170;
        // The thumbnail url is the base url joined to the 240x170 image name with a slash;
        // DiskCacheStrategy.ALL caches both the source image and the resized result.
        com.bumptech.glide.Glide.with(image.getContext()).load(show).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).centerCrop().dontAnimate().into(image);

        // When selectedCars is null, no row shows the mark.
        selectStatus.setVisibility(owner.selectedCars != null && owner.selectedCars.contains(item.c_id) ? View.VISIBLE : View.GONE);
        remarkText.setText(item.version_title);
        brandText.setText(item.brand_title);
        addressText.setText(item.address);
        // plate: mask the third and second characters from the end
        char[] plate = item.plate.toCharArray();
        // item.plate must not be null. For example, the 7-character plate "AB12345" becomes
        // "AB12**5"; a plate of 3 or fewer characters is shown unchanged.
        int mark = plate.length;
        if (mark > 3) {
            plate[mark -= 3] = '*';
            plate[mark + 1] = '*';
        }
        String plateStr = new String(plate);
        plateText.setText(plateStr);
        // price
        priceText.setText("￥" + item.price + "/月");

        // listen image clicked
        if (owner.clickable) {
            // A new listener is created on each bind so that the click opens the pictures of the
            // item just bound.
            image.setOnClickListener(new SelectCarImageClickListener(this, item));
        }
    }
}
