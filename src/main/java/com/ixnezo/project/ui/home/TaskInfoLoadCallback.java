/*
 * Fills TaskInfoActivity with a task's details when the detail request returns. A successful,
 * non-null result becomes activity.task and then drives the banners, dates, enrolment count and
 * progress, collect icon, text fields and ad image. The whole update runs inside one try block, so
 * an exception partway stops it and leaves the later views unchanged.
 */
package com.ixnezo.project.ui.home;

import android.text.TextUtils;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.UserBanner;
import com.ixnezo.project.bean.UserItemTask;
import com.ixnezo.project.helper.DateUtils;
import com.ixnezo.project.helper.UrlListUtils;
import com.ixnezo.util.TimeUtil;
import com.zenrovio.advertsplayer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取任务详情的回调
 */
class TaskInfoLoadCallback implements ResultCallback<UserItemTask> {

    final TaskInfoActivity activity;

    TaskInfoLoadCallback(TaskInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {}

    @Override
    public void finish(ResponseResult<UserItemTask> result) {
        try {
            if (result.status.success&&result.data!=null) {
                activity.task = result.data;
                List<UserBanner> userBanners = UrlListUtils.toUserBanners(activity.task.image_url, activity.task.image);
                // Only a non-empty list is used. The banners list grows across calls, so a second
                // successful load appends its images again, while setBanners receives only this
                // batch.
                if(userBanners!=null&&userBanners.size()!=0){
                    if(activity.banners==null){
                        activity.banners=new ArrayList<>();
                    }
                    activity.banners.addAll(userBanners);
                    activity.setBanners(userBanners);
                }
                activity.tvBaoEndDate.setText("报名截止：" + TimeUtil.getSimpleDate(activity.task.bend_time + "","yyyy.MM.dd"));
                // bend_time is multiplied by 1000 to compare with milliseconds, so it is in
                // seconds. Apply is disabled once the current time is at least one getMillisPerDay
                // span past the deadline, or once people reaches max_people, for example 20 of 20.
                if (System.currentTimeMillis() >= activity.task.bend_time * 1000L + DateUtils.getMillisPerDay() || (activity.task.people >= activity.task.max_people)) {
                    activity.btnApply.setEnabled(false);
                    activity.btnApply.setClickable(false);
                }
                // Any non-zero value shows the yellow icon, the same pair of drawables the collect
                // callbacks set.
                if (activity.task.collection == 0) {
                    activity.igvCollect.setImageDrawable(activity.getResources().getDrawable(R.drawable.details_icon_shoucang_bai));
                } else {
                    activity.igvCollect.setImageDrawable(activity.getResources().getDrawable(R.drawable.details_icon_shoucang_huang));
                }
                activity.tvPersonNum.setText(activity.task.people + "/" + activity.task.max_people);
                int maxPeople = activity.task.max_people;
                int people = activity.task.people;
                activity.tvTitle.setText(activity.task.title);
                activity.tvDays.setText(activity.task.days + "天");
                activity.tvPrice.setText(activity.task.price + "元/车");
                activity.progressBar.setMax(maxPeople);
                activity.progressBar.setProgress(people);
                // The percentage is integer and truncated: 7 of 20 gives 700/20 = 35%, and 1 of 3
                // gives 33%. If max_people is 0, the division throws ArithmeticException and the
                // catch ends the remaining updates.
                int percentage = (people * 100) / maxPeople;
                activity.tvPercentage.setText(percentage + "%");
                activity.tvPutUpDate.setText(TimeUtil.getSimpleDate(activity.task.zstar_time + "", "yyyy.MM.dd"));
                activity.tvMinPeople.setText(activity.task.min_people + "人");
                activity.tvSponsor.setText(activity.task.u_name);
                // A null or empty optional field becomes an empty string, which clears any earlier
                // text.
                activity.tvArea.setText(TextUtils.isEmpty(activity.task.area) ? "" : activity.task.area);
                activity.tvCar.setText(TextUtils.isEmpty(activity.task.yaoqiu) ? "" : activity.task.yaoqiu);
                activity.tvContent.setText(TextUtils.isEmpty(activity.task.content) ? "" : activity.task.content);

                // The URL is image_url followed by g_image. Glide center-crops the image into the
                // view and shows banner_placeholder until it loads.
                com.bumptech.glide.Glide.with(activity.activity).load(activity.task.image_url + activity.task.g_image).centerCrop().placeholder(R.drawable.banner_placeholder).into(activity.mImgAd);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
