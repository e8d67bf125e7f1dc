/*
 * Lists cooperation entries in a pull-to-refresh list. It requests them from userApi with the
 * stored longitude and latitude and hands the result to a callback holding this activity. The
 * right action bar image opens the map view through its click listener.
 */
package com.ixnezo.project.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixnezo.project.adapter.CooperationAdapter;
import com.ixnezo.project.base.BaseRefreshListActivity;
import com.zenrovio.advertsplayer.R;

public class LineButtomCooperationListActivity extends BaseRefreshListActivity {
    CooperationAdapter adapter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LineButtomCooperationListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void requestData() {
        // The coordinates are passed on as the strings userApi returns.
        String longitude = userApi.getLongitude();
        String latitude = userApi.getLatitude();
        userApi.fetchCooperations(longitude, latitude, new CooperationListCallback(this));
    }

    /**
     * Left empty because loadData creates and attaches the adapter instead.
     */
    @Override
    protected void setupAdapter() {
    }

    @Override
    protected void loadData() {
        // The adapter is created and attached before the first request is sent.
        adapter = new CooperationAdapter(activity);
        refreshListView.setAdapter(adapter);
        requestData();
    }

    @Override
    protected void initParams() {
        actionBarRightImage.setVisibility(View.VISIBLE);
        actionBarRightImage.setImageDrawable(getResources().getDrawable(R.drawable.location_icon_ditu));
        actionBarRightImage.setOnClickListener(new CooperationMapClickListener(this));
    }

    @Override
    protected View createHeaderView() {
        return null;
    }
}
