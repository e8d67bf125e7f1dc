/*
 * Completes one page load of the work list. Whatever the result, it clears the loading flag and
 * resets the load-more and pull-to-refresh states; on success it reads the page from the
 * repository into the shared workList.
 */
package com.torvero.android.yst.ui.help_work;

import com.torvero.yst.chat.BaseRemoteModel;
import com.torvero.yst.remote.model.AttachmentInfo;

import java.util.List;

class WorkListLoadCallback implements BaseRemoteModel.ResultCallback {
    final ActivityWorkList activity;

    WorkListLoadCallback(ActivityWorkList activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, Object result) {
        activity.loading = false;
        activity.hideLoading();
        if (null != activity.loadMoreHelper) {
            activity.loadMoreHelper.reset();
        }
        if (null != activity.listView) {
            activity.listView.onRefreshComplete();
        }
        if (success) {
            // The result object is not read; the rows come from workRepository, queried with the
            // current pageIndex and PAGE_SIZE.
            List<AttachmentInfo> loaded = activity.workRepository.queryWorks(activity.pageIndex,
                    ActivityWorkList.PAGE_SIZE);
            // Page 1 replaces the list, so a pull-to-refresh does not duplicate rows; later pages
            // are appended.
            if (activity.pageIndex == 1) {
                activity.workList.clear();
            }
            activity.workList.addAll(loaded);
            // 不足一页时视为全部已加载
            if (loaded.size() < ActivityWorkList.PAGE_SIZE) {
                if (null != activity.loadMoreHelper) {
                    activity.loadMoreHelper.markAllLoaded();
                }
            }
            activity.adapter.notifyDataSetChanged();

            activity.clearListeners();
        }
    } 
}
