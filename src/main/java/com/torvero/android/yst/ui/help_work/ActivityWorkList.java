/*
 * Shows a paged list of work entries in a pull-to-refresh list view. The list is first filled from
 * WorkListRequest.queryWorks for the current page and shown through WorkListAdapter. loadPage then
 * asks the same repository for that page by offset. A load-more footer is attached only for some
 * totals, and pull-to-refresh is handled by WorkListRefreshListener.
 */
package com.torvero.android.yst.ui.help_work;

import android.os.Bundle;
import android.widget.TextView;

import com.torvero.android.yst.libs.pullView.ListViewEx;
import com.torvero.android.yst.ui.base.BaseActivity;
import com.torvero.android.yst.ui.common.LoadMoreFooter;
import com.torvero.android.yst.ui.help_work.list.WorkListAdapter;
import com.torvero.yst.chat.BaseRemoteModel;
import com.torvero.yst.chat.WorkListRequest;
import com.torvero.yst.chat.WorkNoticeTask;
import com.torvero.yst.remote.model.AttachmentInfo;
import com.torvero.yst.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityWorkList extends BaseActivity {

    /**
     * Entries per request, and also the total from which the load-more footer is added.
     */
    public static int PAGE_SIZE = 35;
    WorkListRequest workRepository;

    WorkListAdapter adapter;
    ListViewEx listView;

    List<AttachmentInfo> workList = new ArrayList<AttachmentInfo>();
    /**
     * 1-based page number; page n starts at offset (n - 1) * PAGE_SIZE.
     */
    int pageIndex = 1;
    /**
     * Set to true when loadPage starts a request.
     */
    boolean loading = false;
    LoadMoreFooter loadMoreHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(ResourceUtils.getLayoutId(getApplicationContext(),"yst_activity_work_list"));

        this.workRepository = WorkListRequest.getInstance(this);

        initTitleBar();
        initList();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();

        TextView topText = (TextView) findViewById(getResId("yst_top_info"));
        if (topText != null) {
            topText.setText(ResourceUtils.getStringId(getApplicationContext(), "yst_onlineuser"));
        }
    }

    private void initList() {
        listView = (ListViewEx) findViewById(getResId("yst_listView"));

        this.workList = this.workRepository.queryWorks(pageIndex, PAGE_SIZE);
        this.adapter = new WorkListAdapter(this, workList);

        setupLoadMore();

        this.listView.getRefreshableView().setAdapter(this.adapter);

        listView.setOnRefreshListener(new WorkListRefreshListener(this));

        // The loading indicator appears only when queryWorks returned nothing to show right away.
        if (this.workList == null || this.workList.size() == 0) {
            showLoading(this, "");
        }

        loadPage();
    }

    final void setupLoadMore() {
        int total = this.workRepository.countWorks();
        // The footer is added when countWorks returns 0 or at least a full page: with 35 per page,
        // totals of 0 and 40 get it, while 20 does not.
        if (total >= PAGE_SIZE || total == 0) {
            loadMoreHelper = new LoadMoreFooter(this,
                    this.listView.getRefreshableView(), adapter,
                    new WorkListLoadMoreListener(this, this));
        }
    }

    final void loadPage() {
        loading = true;
        // For example, page 3 asks for 35 entries starting at offset 70.
        int curId = (this.pageIndex - 1) * PAGE_SIZE;
        this.workRepository.fetchList(curId, PAGE_SIZE, 0L, new WorkListLoadCallback(this));
    }

    protected void clearListeners() {
        WorkNoticeTask task = WorkNoticeTask.getInstance(this);
        // Passes a null callback to WorkNoticeTask.loadData.
        task.loadData((BaseRemoteModel.ResultCallback) null);
    }
}
