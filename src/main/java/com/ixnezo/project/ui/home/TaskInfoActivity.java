/*
 * Detail screen for one task. start puts the task id under "p_id", initView binds the views and
 * attaches listeners to the apply button, the collect and forwarding icons and the ad image, and
 * loadData reads the id and asks the API for the task, with the reply going to a load callback
 * built with this activity. The banner loops only between onStart and onStop. applyForTask and
 * forwardTask send the task's p_id to the API's add-collection and remove-collection calls
 * respectively.
 */
package com.ixnezo.project.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnezo.project.base.BaseActivity;
import com.ixnezo.project.bean.UserBanner;
import com.ixnezo.project.bean.UserItemTask;
import com.zenrovio.advertsplayer.R;
import com.zenrovio.shop.view.LoopBanner;

import java.util.List;

public class TaskInfoActivity extends BaseActivity {

    @BindView(R.id.tvBaoEndDate)
    TextView tvBaoEndDate;
    @BindView(R.id.tvPersonNum)
    TextView tvPersonNum;

    @BindView(R.id.igvCollect)
    ImageView igvCollect;
    @BindView(R.id.igvForwarding)
    ImageView igvForwarding;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDays)
    TextView tvDays;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvPercentage)
    TextView tvPercentage;

    @BindView(R.id.tvPutUpDate)
    TextView tvPutUpDate;
    @BindView(R.id.tvMinPeople)
    TextView tvMinPeople;
    @BindView(R.id.tvSponsor)
    TextView tvSponsor;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvCar)
    TextView tvCar;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.bannerView)
    LoopBanner mBannerLoopView;
    @BindView(R.id.bvAdvertising)
    ImageView mImgAd;

    @BindView(R.id.btnApply)
    Button btnApply;
    UserItemTask task;
    String taskId;

    private final int requestCode = 100;

    @Override
    @SuppressLint("InflateParams")
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.home_activity_task_info, null);
    }

    /**
     * Taking a Context rather than an Activity lets callers that are not activities open the
     * screen too.
     */
    public static void start(Context context, String taskId) {
        Intent intent = new Intent(context, TaskInfoActivity.class);
        intent.putExtra("p_id", taskId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Binding must come first, because the listener calls below use fields that stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this);
        btnApply.setOnClickListener(new TaskInfoApplyClickListener(this));
        igvCollect.setOnClickListener(new TaskInfoCollectClickListener(this));
        igvForwarding.setOnClickListener(new TaskInfoShareClickListener(this));
        mImgAd.setOnClickListener(new TaskInfoPhotoClickListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Started on each onStart and stopped in onStop, so the banner does not loop while the
        // screen is hidden.
        mBannerLoopView.startLoop();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBannerLoopView.stopLoop();
    }

    void setBanners(List<UserBanner> banners) {
        // The list goes to the banner together with a holder factory built with this activity.
        mBannerLoopView.setData(banners, new TaskInfoBannerFactory(this));
    }

    @Override
    protected void loadData() {
        // A launch without the "p_id" extra leaves taskId null, and that null is what the request
        // below receives.
        taskId = getIntent().getStringExtra("p_id");
        initHelpers();
    }

    void applyForTask(UserItemTask task) {
        // Adds the given task's p_id to the user's collection; CollectOnCallback handles the
        // reply.
        userApi.addCollection(task.p_id, new CollectOnCallback(this));
    }

    final void forwardTask(UserItemTask task) {
        // Removes the given task's p_id from the collection, the reverse of applyForTask, with
        // CollectOffCallback handling the reply.
        userApi.removeCollection(task.p_id, new CollectOffCallback(this));
    }

    private void initHelpers() {
        // Only issues the task request; the screen is filled later by TaskInfoLoadCallback, which
        // holds this activity.
        userApi.fetchTaskRead(taskId, new TaskInfoLoadCallback(this));
    }

    @Override
    protected void initParams() {
        // The shared action-bar image becomes a help button with its own listener.
        actionBarRightImage.setVisibility(View.VISIBLE);
        actionBarRightImage.setImageDrawable(getResources().getDrawable(R.drawable.tongyong_icon_bangzhu));
        actionBarRightImage.setOnClickListener(new TaskInfoHelpClickListener(this));
    }

    List<UserBanner> banners;

}
