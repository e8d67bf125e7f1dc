/*
 * Passes the loaded task list to the activity's handleResult for taskAdapter. Because setMode runs
 * afterwards, the list is left at PULL_FROM_START on every outcome, whatever mode handleResult
 * chose.
 */
package com.ixnezo.project.ui.user;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.UserItemTask;

import java.util.List;

class MyTaskListLoadCallback implements ResultCallback<List<UserItemTask>> {
	final MyTaskListActivity activity;

	MyTaskListLoadCallback(MyTaskListActivity activity) {
		this.activity = activity;
	}

	@Override public void onStart() {

	}

	@Override public void finish(ResponseResult<List<UserItemTask>> result) {
		activity.handleResult(result,activity.taskAdapter,result.data);
		activity.refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
	}
}
