/*
 * Shows one application's tasks in a paged pull-to-refresh list. onCreate sets the layout, stores
 * activity and userApi and binds the views. initViews then wires refresh and the empty view, and
 * initData reads the intent extras, builds the adapter and requests the first page. Each request
 * goes through userApi with a callback holding this activity, and handleListResult merges the
 * returned page and decides whether another page can be pulled. The action bar buttons finish the
 * screen, open the task map with the same title, id and type, or open the help guide.
 */
package com.ixnezo.project.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixnezo.net.ResponseResult;
import com.ixnezo.project.adapter.TaskInfoAdapter;
import com.ixnezo.project.base.BaseListAdapter;
import com.ixnezo.project.base.UmengBaseActivity;
import com.ixnezo.project.parser.UserApi;
import com.zenrovio.advertsplayer.R;

import java.util.List;

public final class PutUpApplyListActivity extends UmengBaseActivity implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView> {
    private static final String TAG = "PutUpApplyListActivity";

    protected Activity activity;

    protected UserApi userApi;

    @BindView(com.zenrovio.umengshare.R.id.action_bar_title)
    TextView tvTitle;
    @BindView(R.id.listview_refresh)
    PullToRefreshListView refreshListView;
    @BindView(R.id.layoutRightParent)
    View layoutRightParent;

    TaskInfoAdapter adapter;

    /**
     * Holds the next page to request. Pull-down resets it to 1, and it advances only after a full
     * page arrives.
     */
    protected int pageIndex = 1;
    private String applyId;
    private int type;

    public static void start(Activity activity, String title, String applyId, int type) {
        Intent intent = new Intent(activity, PutUpApplyListActivity.class);
        intent.putExtra("p_id", applyId);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_putup_apply_info);
        // activity and userApi are set before initViews and initData, which use them.
        activity = this;
        userApi = new UserApi(this);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    private void initViews() {
        refreshListView.setOnRefreshListener(this);
        View emptyView = findViewById(R.id.layoutEmpty);
        // The list shows layoutEmpty whenever the adapter has no rows.
        refreshListView.setEmptyView(emptyView);
    }

    @Override
    @OnClick({com.ixnezo.R.id.action_bar_left_btn, R.id.action_bar_right_btn, R.id.action_bar_right_btn_question})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.ixnezo.R.id.action_bar_left_btn:
                activity.finish();
                break;
            case R.id.action_bar_right_btn:
                PutUpApplyInfoMapActivity.start(activity, tvTitle.getText().toString(), applyId, type);
                break;
            case R.id.action_bar_right_btn_question:
                HelpGuideActivity.start(activity);
                break;
        }
    }

    private void initData() {
        applyId = getIntent().getStringExtra("p_id");
        type = getIntent().getIntExtra("type", 0);
        // Type 1 hides the right-hand action area. Any other type shows it, including the default
        // 0 when the extra is missing.
        if (type == 1) {
            layoutRightParent.setVisibility(View.GONE);
        } else {
            layoutRightParent.setVisibility(View.VISIBLE);
        }
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        adapter = new TaskInfoAdapter(activity, type, applyId);
        refreshListView.setAdapter(adapter);
        loadPage();
    }

    private void loadPage() {
        userApi.fetchCarTaskList(applyId, pageIndex, 0, type, new PutUpApplyListCallback(this));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageIndex = 1;
        loadPage();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up requests pageIndex as it stands, which the previous full page has already
        // advanced.
        loadPage();
    }

    protected void handleListResult(ResponseResult response, BaseListAdapter adapter, List items) {
        // The refresh state ends even when the request failed, and on failure the list and mode
        // stay as they were.
        refreshListView.onRefreshComplete();
        if (response.status.success) {
            if (pageIndex == 1) {
                adapter.setItems(items);
            } else {
                adapter.addItems(items);
            }
            // Exactly 10 items count as a full page. If page 1 returns 10, pageIndex becomes 2 and
            // pull-up is allowed. If page 2 then returns 4, they are appended, pull-up is switched
            // off and pageIndex stays 2.
            if (items != null && items.size() == 10) {
                refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                pageIndex++;
            } else {
                refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        }
    }
}
