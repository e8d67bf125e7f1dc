/*
 * Lists the user's withdraw accounts in a refreshable list with no header. loadData installs the
 * adapter and the item-click listener and requests the first load. initParams shows an add action
 * in the action bar. A RESULT_OK reply for refreshRequestCode reloads the list from page 1.
 */
package com.ixnezo.project.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixnezo.project.adapter.WithdrawAccountAdapter;
import com.ixnezo.project.base.BaseRefreshListActivity;

public class WithdrawAccountListActivity extends BaseRefreshListActivity {

    /**
     * This is a compile-time constant, which is what allows it to serve as a case label in
     * onActivityResult.
     */
    private final int refreshRequestCode = 1;

    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, WithdrawAccountListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    WithdrawAccountAdapter accountAdapter;

    @Override
    protected void setupAdapter() {
    }

    @Override
    protected void requestData() {
        userApi.fetchWithdrawAccounts(new WithdrawAccountListCallback(this));
    }

    @Override
    protected View createHeaderView() {
        return null;
    }

    @Override
    protected void loadData() {
        accountAdapter = new WithdrawAccountAdapter(activity);
        refreshListView.setAdapter(accountAdapter);
        refreshListView.setOnItemClickListener(new WithdrawAccountItemClickListener(this));
        requestData();
    }

    @Override
    protected void initParams() {
        actionBarRightText.setVisibility(View.VISIBLE);
        actionBarRightText.setText("添加");
        actionBarRightText.setOnClickListener(new WithdrawAccountAddClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and any other request code leave the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case refreshRequestCode:
                    // pageIndex is reset to 1 before requestData, so the reload fetches from the
                    // first page.
                    pageIndex = 1;
                    requestData();
                    break;
            }
        }
    }
}
