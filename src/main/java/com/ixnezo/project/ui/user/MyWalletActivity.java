/*
 * Shows a wallet header above a refreshable list of capital flows. The header holds three text
 * views, a withdraw button and a show-all row. createHeaderView binds the header, loadData
 * installs an empty adapter, and each onResume requests the wallet through MyWalletDataCallback.
 * The show-all row switches the adapter between the flows list and null.
 */
package com.ixnezo.project.ui.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnezo.project.adapter.WalletFlowAdapter;
import com.ixnezo.project.base.BaseRefreshListActivity;
import com.ixnezo.project.bean.UserCapitalFlow;
import com.zenrovio.advertsplayer.R;

import java.util.List;

@SuppressLint("InflateParams")
public class MyWalletActivity extends BaseRefreshListActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyWalletActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvFreeze)
    TextView tvFreeze;
    @BindView(R.id.tvWithdraw)
    TextView tvWithdraw;
    @BindView(R.id.btnWithdraw)
    Button mBtnWithDraw;
    @BindView(R.id.cb_showall)
    CheckBox mCbShowAll;
    @BindView(R.id.lay_showall)
    View mLayShowAll;

    WalletFlowAdapter flowAdapter;
    List<UserCapitalFlow> flows;

    @Override
    protected View createHeaderView() {
        View view = getLayoutInflater().inflate(R.layout.header_my_wallet, null);
        // Binds against the inflated header rather than the activity layout, because the @BindView
        // views live in header_my_wallet.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the wallet is fetched again after returning from
        // WithdrawActivity.
        requestData();
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void loadData() {
        flowAdapter = new WalletFlowAdapter(activity);
        // The list stays empty until data is set.
        flowAdapter.setItems(null);
        refreshListView.setAdapter(flowAdapter);
    }

    @Override
    @OnClick({R.id.btnWithdraw, R.id.lay_showall})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnWithdraw:
                WithdrawActivity.start(activity);
                break;
            case R.id.lay_showall:
                // Toggle the check box and swap the adapter's list based on the previous state
                boolean isChecked = mCbShowAll.isChecked();
                mCbShowAll.setChecked(!isChecked);
                // When flows is null or empty, only the check box changes and the adapter keeps
                // its current items.
                if (flows != null && flows.size() != 0) {
                    flowAdapter.setItems(isChecked ? flows : null);
                    flowAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void requestData() {
        userApi.fetchWallet(new MyWalletDataCallback(this));
    }

    @Override
    protected void setupAdapter() {
    }
}
