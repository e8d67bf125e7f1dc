/*
 * Screen where the user picks one of three ways to set up a task, each option opening a different
 * flow. ButterKnife binds the option layouts, initParams shows a help icon in the action bar, and
 * onClick sends each layout id to its own screen.
 */
package com.ixnezo.project.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnezo.project.base.BaseActivity;
import com.zenrovio.advertsplayer.R;
import com.torvero.android.yst.ui.common.GoodsTrack;

public class SelectTaskWayActivity extends BaseActivity {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SelectTaskWayActivity.class));
    }

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.home_activity_select_task_way, null);
    }

    @Override
    protected void initView() {
        // Runs the generated binder, which finds the three option layouts and attaches their click
        // listeners.
        ButterKnife.bind(this);
    }
    @Override
    protected void loadData() {

    }

    @Override
    protected void initParams() {
        // The shared action-bar image is made visible and reused here as a help button with its
        // own listener.
        actionBarRightImage.setVisibility(View.VISIBLE);
        actionBarRightImage.setImageDrawable(getResources().getDrawable(R.drawable.tongyong_icon_bangzhu));
        actionBarRightImage.setOnClickListener(new SelectTaskWayHelpClickListener(this));
    }

    @OnClick({R.id.layoutCustomerService, R.id.layoutSelf, R.id.layoutSpecifiedVehicle})
    @Override
    public void onClick(View v) {
        // The base class handling runs first, then the switch below; an id outside the three cases
        // does nothing more here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layoutSelf:
                AddTaskActivity.start(activity);
                break;
            case R.id.layoutSpecifiedVehicle:
                DesignateTaskActivity.start(activity);
                break;
            case R.id.layoutCustomerService:
                // The customer-service option starts tracking with a null second argument rather
                // than opening a screen of this package.
                GoodsTrack.startTrack(this,null);
                break;
        }
    }
}
