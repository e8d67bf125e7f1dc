package com.ixnezo.project.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixnezo.project.adapter.MyTaskAdapter;
import com.ixnezo.project.base.BaseRefreshListActivity;
import com.ixnezo.project.bean.UserItemTask;
import com.zenrovio.advertsplayer.R;

import java.util.List;

public class MyTaskListActivity extends BaseRefreshListActivity {

	// 0: received tasks, 1: collected tasks
	private int type = 0;
	MyTaskAdapter taskAdapter;
	/**
	 * Without a type extra the list defaults to received tasks.
	 */
	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, MyTaskListActivity.class));
	}

	public static void startWithType(Activity activity, int type){
		Intent i = new Intent(activity, MyTaskListActivity.class);
		i.putExtra("type", type);
		activity.startActivity(i);
	}

	@Override
	protected void requestData() {
		// Paging restarts at the first page on every load.
		pageIndex = 1;
		if(type == 0) {
			userApi.fetchMyTasks(new MyTaskListLoadCallback(this));
		}else if(type == 1){
			userApi.fetchCollections(new MyTaskListRetryCallback(this));
		}
	}

	/**
	 * Shows the cached list at once, and requestData then requests fresh data.
	 */
	@Override
	protected void setupAdapter() {
		if(type == 0) {
			List<UserItemTask> tasks = userApi.getCachedMyTasks();
			taskAdapter.setItems(tasks);
		}else if (type == 1){
			List<UserItemTask> tasks = userApi.getCachedCollections();
			taskAdapter.setItems(tasks);
		}
	}

	@Override
	protected void initParams() {
		actionBarRightImage.setVisibility(View.VISIBLE);
		actionBarRightImage.setImageResource(R.drawable.tongyong_icon_bangzhu);
		actionBarRightImage.setOnClickListener(new MyTaskListHelpClickListener(this));
	}

	@Override
	protected View createHeaderView() {
		return null;
	}

	@Override
	protected void loadData() {
		// type must be read before the adapter is built and before setupAdapter and requestData,
		// which branch on it. Values other than 0 and 1 load nothing.
		type = getIntent().getIntExtra("type", 0);
		if(type == 1){
			actionBarTitle.setText("我的收藏");
			taskAdapter = new MyTaskAdapter(activity,type,userApi);
		}else {
			taskAdapter = new MyTaskAdapter(activity);
		}
		refreshListView.setAdapter(taskAdapter);
		setupAdapter();
		requestData();
	}

}
