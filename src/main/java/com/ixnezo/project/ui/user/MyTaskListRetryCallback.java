/*
 * Follows the same steps as MyTaskListLoadCallback: the response goes to handleResult for
 * taskAdapter, and then the list is forced to PULL_FROM_START on success and failure alike.
 */
package com.ixnezo.project.ui.user;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.UserItemTask;

import java.util.List;

class MyTaskListRetryCallback implements ResultCallback<List<UserItemTask>> {
	final MyTaskListActivity activity;

	MyTaskListRetryCallback(MyTaskListActivity activity) {
		this.activity = activity;
	}

	@Override public void onStart() {

	}

	@Override public void finish(ResponseResult<List<UserItemTask>> result) {
		activity.handleResult(result,activity.taskAdapter,result.data);
		activity.refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
	}
}
