/*
 * Provides list rows for cars using layout items_home_select_car, each bound by a
 * SelectCarViewHolder that reads this adapter's clickable flag and selectedCars. Setting the items
 * also builds a parallel list of cover images, one for each item in the same order.
 */
package com.ixnezo.project.adapter;

import android.content.Context;

import com.ixnezo.project.base.BaseListAdapter;
import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.IndexVehicle;
import com.ixnezo.project.bean.PublicImage;
import com.zenrovio.advertsplayer.R;

import java.util.ArrayList;
import java.util.List;

public class SelectCarAdapter extends BaseListAdapter<IndexVehicle> {
    /**
     * Each row's image opens the photo viewer only when this is true; the one-argument constructor
     * leaves it false.
     */
    boolean clickable = false;
    /** Ids of the cars the user has picked; their rows show the check mark. */
    public List<String> selectedCars;

    private List<PublicImage> coverImages;// for show

    public SelectCarAdapter(Context context) {
        super(context);
    }

    public SelectCarAdapter(Context context, boolean clickable) {
        super(context);
        this.clickable = clickable;
    }

    @Override
    public synchronized void setItems(List<? extends IndexVehicle> datas) {
        // The superclass stores the new list in items; if items ends up null, coverImages keeps
        // its previous value.
        super.setItems(datas);
        if (items != null) {
            coverImages = new ArrayList<PublicImage>();
            for (int i = 0; i < items.size(); i++) {
                PublicImage image = new PublicImage();
                // The cover is the base url and the image name joined by a slash, for example base
                // "img" and image "a.jpg" give "img/a.jpg".
                image.cover = items.get(i).image_url + "/" + items.get(i).image;
                coverImages.add(image);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.items_home_select_car;
    }

    @Override
    protected ViewBinder2<IndexVehicle> createHolder() {
        return new SelectCarViewHolder(this);
    }
}
