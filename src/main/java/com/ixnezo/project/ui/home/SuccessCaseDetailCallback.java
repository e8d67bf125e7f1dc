/*
 * Fills the success case screen once the detail request succeeds with data. It builds and shows
 * the banners, sets the title, duration, date range and participant labels, decides whether the
 * more button shows, and turns the task's cars into cover images for the grid adapter. A failure
 * or null data changes nothing on screen.
 */
package com.ixnezo.project.ui.home;

import android.text.TextUtils;
import android.view.View;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.IndexVehicle;
import com.ixnezo.project.bean.PublicImage;
import com.ixnezo.project.bean.UserItemTask;
import com.ixnezo.project.helper.UrlListUtils;
import com.ixnezo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

class SuccessCaseDetailCallback implements ResultCallback<UserItemTask> {
    final SuccessCaseShowActivity host;


    @Override
    public void onStart() {

    }

    @Override
    public void finish(ResponseResult<UserItemTask> result) {
        if (result.status.success && result.data != null) {
            UserItemTask task = result.data;
            // The banners come from the image address prefix and the image field. They are stored
            // on the host first, so the banner click listener later opens the same list.
            host.banners = UrlListUtils.toUserBanners(task.image_url, task.image);
            host.setBanners(host.banners);
            host.tvTitle.setText(task.title);
            host.tvDays.setText((new StringBuilder()).append(task.days).append("\u5929").toString());
            // Shows the start and end dates, each formatted as year.month.day, joined by a tilde.
            host.tvTime.setText((new StringBuilder()).append(TimeUtil.getSimpleDate((new StringBuilder()).append("").append(task.zstar_time).toString(), "yyyy.MM.dd")).append("~").append(TimeUtil.getSimpleDate((new StringBuilder()).append("").append(task.zend_time).toString(), "yyyy.MM.dd")).toString());
            host.tvPeople.setText((new StringBuilder()).append(task.people).append("\u4EBA\u53C2\u4E0E").toString());
            try {
                // A blank zend_num is saved back onto the task as "0". A non-numeric value makes
                // parseInt throw; the exception is caught and logged and the button keeps its
                // visibility.
                if (TextUtils.isEmpty(task.zend_num)) {
                    task.zend_num = "0";
                }
                // The more button shows only above 6: a count of 7 shows it and 6 hides it.
                if (Integer.parseInt(task.zend_num) > 6) {
                    host.btnSeeMore.setVisibility(View.VISIBLE);
                } else {
                    host.btnSeeMore.setVisibility(View.GONE);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            List<IndexVehicle> list = task.car_list;
            // A null or empty car list leaves the grid's previous images in place.
            if (list != null && list.size() != 0) {
                ArrayList<PublicImage> images = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    PublicImage image = new PublicImage();
                    // Uses each car's image_240_170 as the cover and clears isAdd.
                    image.cover = list.get(i).image_240_170;
                    image.isAdd = false;
                    images.add(image);
                }

                host.adapter.setItems(images);
            }
        }
    }

    SuccessCaseDetailCallback(SuccessCaseShowActivity host) {
        this.host = host;
    }
}
