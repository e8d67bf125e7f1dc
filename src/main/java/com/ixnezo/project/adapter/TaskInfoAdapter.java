/*
 * Task info adapter that, each time items are set, builds three PublicImage lists in step with the
 * items, holding the cover, start and end images. Rows are bound by TaskItemHolder, which can
 * reach these lists, the UserApi and the mode and tag passed in.
 */
package com.ixnezo.project.adapter;

import android.content.Context;

import com.ixnezo.project.base.BaseListAdapter;
import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.PublicImage;
import com.ixnezo.project.bean.TaskInfo;
import com.ixnezo.project.parser.UserApi;
import com.zenrovio.advertsplayer.R;

import java.util.ArrayList;
import java.util.List;

public class TaskInfoAdapter extends BaseListAdapter<TaskInfo> {
    List<PublicImage> zstarImages;

    List<PublicImage> endImages;

    public TaskInfoAdapter(Context context) {
        super(context);
        controller = new UserApi(context);
    }

    UserApi controller;

    public TaskInfoAdapter(Context context, int mode, String tag) {
        super(context);
        controller = new UserApi(context);
        this.mode = mode;
        this.tag = tag;
    }

    int mode;

    String tag;

    private List<PublicImage> coverImages;

    @Override
    public synchronized void setItems(List<? extends TaskInfo> items) {
        // super.setItems runs first so that this.items is the new list when the image lists are
        // rebuilt.
        super.setItems(items);
        if (this.items != null) {
            coverImages = new ArrayList<PublicImage>();
            zstarImages = new ArrayList<PublicImage>();
            endImages=new ArrayList<PublicImage>();
            // Index i of each image list matches item i, so a row's three images can be looked up
            // by its position.
            for (int i = 0; i < this.items.size(); i++) {
                PublicImage publicImage = new PublicImage();
                publicImage.cover = this.items.get(i).image;
                coverImages.add(publicImage);

                PublicImage image = new PublicImage();
                image.cover = this.items.get(i).zstar_image;
                zstarImages.add(image);

                PublicImage item = new PublicImage();
                item.cover = this.items.get(i).zend_image;
                endImages.add(item);
            }
            // Notifies only after all three lists are rebuilt, so rows redrawn by this call see
            // images that match the new items; a null list leaves the old image lists in place.
            this.notifyDataSetChanged();
        }
    }

    @Override
    protected ViewBinder2<TaskInfo> createHolder() {
        return new TaskItemHolder(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.items_home_putup_apply_info;
    }

}
