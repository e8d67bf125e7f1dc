/*
 * Collects a withdraw amount and a target account and submits them through userApi.withdraw.
 * loadData fetches the accounts with WithdrawDefaultAccountCallback. Tapping the account row opens
 * the add screen when selectedAccount is null, or the account list otherwise. The chosen account
 * comes back through onActivityResult, which fills in the row's text, label and icon.
 */
package com.ixnezo.project.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnezo.project.base.BaseActivity;
import com.ixnezo.project.bean.WithdrawAccount;
import com.ixnezo.project.helper.TextInputUtils;
import com.zenrovio.advertsplayer.R;

public class WithdrawActivity extends BaseActivity {

    /**
     * These request codes for the two screens started from the account row must differ, so that
     * onActivityResult can tell their replies apart.
     */
    private final int listRequestCode = 1;
    private final int addRequestCode = 2;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, WithdrawActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Stays null until it is set. Both the account-row click and submitWithdraw branch on it.
     */
    WithdrawAccount selectedAccount;

    @BindView(R.id.etMoney)
    EditText mEdMoney;
    @BindView(R.id.igvIcon)
    ImageView mImgAccountIcon;
    @BindView(R.id.tvType)
    TextView mTvAccountType;
    @BindView(R.id.tvAccount)
    TextView mTvAccount;
    @BindView(R.id.btnCommit)
    Button mBtnCommit;

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.user_activity_withdraw, null);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The decimal watcher needs mEdMoney, so it is attached only after bind has filled that
        // field.
        TextInputUtils.attachDecimalWatcher(mEdMoney);
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void loadData() {
        loadAccount();
    }

    @OnClick({R.id.layoutType, R.id.btnCommit})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layoutType:
                // Without an account yet, go straight to adding one
                if (selectedAccount == null) {
                    AddWithdrawAccountActivity.start(activity, addRequestCode);
                } else {
                    WithdrawAccountListActivity.startForResult(activity, listRequestCode);
                }
                break;
            case R.id.btnCommit:
                submitWithdraw();
                break;
        }
    }

    protected void loadAccount() {
        userApi.fetchWithdrawAccounts(new WithdrawDefaultAccountCallback(this));
    }

    private void submitWithdraw() {
        // With no account, nothing is sent and the accounts are fetched again instead.
        if (selectedAccount == null) {
            showToast("账号错误，请重试");
            loadAccount();
        } else {
            String money = mEdMoney.getText().toString();
            String account = mTvAccount.getText().toString();
            // The account text is checked before the amount, so when both are empty only the
            // account message is shown.
            if (TextUtils.isEmpty(account)) {
                showToast("请输入要提现到的账号");
            } else if (TextUtils.isEmpty(money)) {
                showToast("请输入金额");
            } else {
                // The amount is parsed with Double.parseDouble, and the account is sent by its
                // w_id, not by the displayed text.
                userApi.withdraw(Double.parseDouble(money), selectedAccount.w_id, new WithdrawResultCallback(this));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not read here: a reply with data is applied under either request code, and
        // null data keeps the current account.
        switch (requestCode) {
            case listRequestCode:
                if (data != null) {
                    selectedAccount = (WithdrawAccount) data.getSerializableExtra("account");
                    mTvAccount.setText(selectedAccount.accounts);
                    // type 1 selects the first label and the weixin icon; any other type gets the
                    // second label and the zhifubao icon.
                    mTvAccountType.setText(selectedAccount.type == 1 ? "微信账号" : "支付宝账号");
                    mImgAccountIcon.setImageResource(selectedAccount.type == 1 ? R.drawable.account_icon_weixin : R.drawable.account_icon_zhifubao);
                }
                break;
            case addRequestCode:
                if (data != null) {
                    selectedAccount = (WithdrawAccount) data.getSerializableExtra("account");
                    mTvAccount.setText(selectedAccount.accounts);
                    mTvAccountType.setText(selectedAccount.type == 1 ? "微信账号" : "支付宝账号");
                    mImgAccountIcon.setImageResource(selectedAccount.type == 1 ? R.drawable.account_icon_weixin : R.drawable.account_icon_zhifubao);
                }
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The amount field is passed to hideSoftInput after the finish request.
        hideSoftInput(mEdMoney);
    }
}
