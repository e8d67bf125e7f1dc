/*
 * Binds a UserItemTask to a home list row: cover image, title, days, price per car, sign-up
 * progress, sign-up deadline, posting date and collection icon. Each bind also installs three
 * fresh listeners that capture the current item, for opening task details, toggling collection
 * through the adapter's UserApi and sharing. initViews must run first, since bindItem uses the
 * views it looks up.
 */
package com.ixnezo.project.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.UserItemTask;
import com.ixnezo.util.TimeUtil;
import com.zenrovio.advertsplayer.R;

class TaskHolder extends ViewBinder2<UserItemTask> {


    View enterLayout;
    TextView titleView;
    TextView daysView;
    ImageView coverView;
    TextView priceView;
    ProgressBar progressBar;
    TextView percentView;
    TextView endDateView;
    TextView personNumView;
    TextView stickDateView;
    View collectLayout;
    /**
     * Also updated by the collect callbacks after a successful request.
     */
    ImageView collectIcon;
    View forwardLayout;

    /**
     * Gives access to the shared UserApi, the context and setCollectIcon.
     */
    final TaskAdapter owner;

    TaskHolder(TaskAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void initViews(View view) {
        enterLayout = view.findViewById(R.id.lay_enter);
        titleView = (TextView) view.findViewById(R.id.tvTitle);
        daysView = (TextView) view.findViewById(R.id.tvDays);
        coverView = (ImageView) view.findViewById(R.id.igvShow);
        priceView = (TextView) view.findViewById(R.id.tvPrice);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        percentView = (TextView) view.findViewById(R.id.tvPercentage);
        endDateView = (TextView) view.findViewById(R.id.tvBaoEndDate);
        personNumView = (TextView) view.findViewById(R.id.tvPersonNum);
        stickDateView = (TextView) view.findViewById(R.id.tvPutUpDate);
        collectLayout = view.findViewById(R.id.layoutCollect);
        collectIcon = (ImageView) view.findViewById(R.id.igvCollect);
        forwardLayout = view.findViewById(R.id.layoutForwarding);

    }

    @Override
    public void bindItem(UserItemTask data, int position) {


        titleView.setText(data.title);
        com.bumptech.glide.Glide.with(coverView.getContext()).load(data.image_240_170).centerCrop()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).placeholder(R.drawable.banner_placeholder).into(coverView);
        daysView.setText(data.days + "天");

        priceView.setText(data.price + "元/车");
        personNumView.setText(data.people + "/" + data.max_people);
        int max = data.max_people;
        int progress = data.people;
        // Max is the sign-up limit and progress the current sign-up count, so the bar fills as
        // people join.
        progressBar.setMax(max);
        progressBar.setProgress(progress);

        // The percentage is truncated, not rounded: 2 of 3 people gives 66.66 and shows "66%",
        // while 0 of 0 gives NaN, which casts to 0.
        percentView.setText((int) ((progress * 1.0 / max) * 100) + "%");
        // The timestamp is turned into a string for TimeUtil and shown as year.month.day.
        endDateView.setText("报名截止:" + TimeUtil.getSimpleDate(data.bend_time + "", "yyyy.MM.dd"));

        stickDateView.setText("粘贴日期：" + TimeUtil.getSimpleDate(data.zstar_time + "", "yyyy.MM.dd"));

        //set the collect icon
        if (!TextUtils.isEmpty(data.collection + "")) {
            // The concatenation in the check above is never empty, so this runs on every bind.
            owner.setCollectIcon(data.collection + "", collectIcon);
        }

        //set enter click listener
        enterLayout.setOnClickListener(new TaskInfoClickListener(this, data));


        //set collect click listener
        collectLayout.setOnClickListener(new TaskCollectClickListener(this, data));


        //set forward click listener
        forwardLayout.setOnClickListener(new TaskShareClickListener(this, data));

    }
}
