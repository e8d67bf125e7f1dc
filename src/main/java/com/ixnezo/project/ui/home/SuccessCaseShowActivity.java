/*
 * Shows the details of one success case: a grid of images with a header holding a looping banner
 * and text fields, and a footer with two links. initView builds the grid, header and footer by
 * hand, and loadData reads the page id from the "p_id" extra, attaches the image adapter once and
 * requests the case details through a callback. The banner loops only between onStart and onStop.
 * Both footer links open other screens for the same page: the see-more button opens the image grid
 * screen and the car-list layout opens the map screen.
 */
package com.ixnezo.project.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixnezo.project.adapter.PublicImageAdapter;
import com.ixnezo.project.base.BaseActivity;
import com.ixnezo.project.bean.UserBanner;
import com.zenrovio.advertsplayer.R;
import com.zenrovio.shop.view.LoopBanner;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.List;

public class SuccessCaseShowActivity extends BaseActivity {
    private GridViewWithHeaderAndFooter gridView;

    TextView tvTitle;
    TextView tvDays;
    TextView tvPeople;
    Button btnSeeMore;
    TextView tvTime;
    LoopBanner banner;
    private String pageId;
    PublicImageAdapter adapter;

    public static void start(Activity activity, String pageId) {
        Intent intent = new Intent(activity, SuccessCaseShowActivity.class);
        intent.putExtra("p_id", pageId);
        activity.startActivity(intent);
    }

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.home_activity_success_case_show, null);
    }

    @Override
    protected void initView() {
        // Views are found by hand here, not bound by ButterKnife, because most of them sit in the
        // header and footer inflated below rather than in the content view.
        gridView = (GridViewWithHeaderAndFooter) findViewById(R.id.gridView);
        View headerView = getLayoutInflater().inflate(R.layout.home_activity_success_case_show_header, null);
        View footerView = getLayoutInflater().inflate(R.layout.home_activity_success_case_show_footer, null);
        // Header and footer are added in initView, before loadData sets the adapter on the grid.
        gridView.addHeaderView(headerView);
        gridView.addFooterView(footerView);
        // Banner and text fields are looked up in headerView, not the activity, because they live
        // in the header layout.
        banner = (LoopBanner) headerView.findViewById(R.id.convenient_banner);
        tvTitle = (TextView) headerView.findViewById(R.id.tvAdvertsTitle);
        tvTime = (TextView) headerView.findViewById(R.id.tvStartAndEndTime);
        tvDays = (TextView) headerView.findViewById(R.id.tvDays);
        tvPeople = (TextView) headerView.findViewById(R.id.tvPeople);
        btnSeeMore = (Button) footerView.findViewById(R.id.btnSeeMore);
        // The activity itself is the listener, so both footer clicks arrive in onClick below.
        btnSeeMore.setOnClickListener(this);
        footerView.findViewById(R.id.layoutSeeCarList).setOnClickListener(this);
        banner.setSizeRatio(0.507f);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Looping starts on every onStart and is stopped in onStop, so the banner only runs while
        // the screen is visible.
        banner.startLoop();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.stopLoop();
    }

    List<UserBanner> banners;

    /**
     * The holder factory is built with this activity and is handed to the banner together with the
     * list.
     */
    void setBanners(List<UserBanner> banners) {
        banner.setData(banners, new BannerHolderFactory(this));
    }

    @Override
    protected void loadData() {
        pageId = getIntent().getStringExtra("p_id");
        // Created on the first load only; a repeated loadData reuses the adapter and just repeats
        // the detail request.
        if (adapter == null) {
            adapter = new PublicImageAdapter(activity, 3);
            gridView.setAdapter(adapter);
        }
        userApi.fetchCaseRead(pageId, new SuccessCaseDetailCallback(this));
    }

    @Override
    protected void initParams() {
        actionBarRightImage.setVisibility(View.VISIBLE);
        actionBarRightImage.setImageDrawable(getResources().getDrawable(R.drawable.tongyong_icon_bangzhu));
        actionBarRightImage.setOnClickListener(new SuccessCaseHelpClickListener(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both cases pass the pageId set in loadData, so the next screen shows the same case.
        switch (v.getId()) {
            case R.id.btnSeeMore:
                SuccessCaseShow2Activity.start(activity, pageId);
                break;
            case R.id.layoutSeeCarList:
                SuccessCaseShow2MapActivity.start(activity, pageId);
                break;
        }
    }
}
