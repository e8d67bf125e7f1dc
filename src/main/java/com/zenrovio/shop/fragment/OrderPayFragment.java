/*
 * Lets the user pay for one order. initData reads the order number from the arguments and requests
 * the payment info, bindData shows it, and onCheckedChanged keeps payWay in step with the balance
 * switch and the two radio buttons. The pay button calls pay, which asks for a password before a
 * balance payment or sends an Alipay or WeChat request straight away, each with the remarks text.
 * onPayResult then shows a success dialog or a Snackbar with the failure message.
 */
package com.zenrovio.shop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.zenrovio.advertsplayer.R;
import com.zenrovio.blibrary_wos.text.FixedTextView;
import com.zenrovio.blibrary_wos.dialog.DialogHelper;
import com.zenrovio.blibrary_wos.util.display.DensityUtils;
import com.ixnezo.util.Md5Util;
import com.zenrovio.blibrary_wos.util.ToastUtils;
import com.zenrovio.shop.base.BaseFragment;
import com.zenrovio.shop.bean.OrderPayData;
import com.zenrovio.shop.presenter.BasePresenter;
import com.zenrovio.shop.presenter.PayPresenter;

import java.math.BigDecimal;

/**
 * 功能：订单支付
 */

public class OrderPayFragment extends BaseFragment {

    private static final String argOrderNumber = "arg_order_number";

    private static final int payBalance = 1;
    private static final int payAlipay = 2;
    private static final int payWechat = 3;

    /**
     * Starts as Alipay, so pressing pay without touching any option sends an Alipay request.
     */
    private int payWay = payAlipay;

    String orderNumber;
    /**
     * Package-visible and null until the payment info is stored. pay and onCheckedChanged do
     * nothing while it is null, and bindData reads it without a check, so it must be set before
     * bindData runs.
     */
    OrderPayData.InfoBean info;

    private PayPresenter presenter;
    /**
     * Created on first use by showLoading and reused for every later payment.
     */
    private AlertDialog loadingDialog;

    @BindView(R.id.scroll_view_root)
    ScrollView mScrollView;
    @BindView(R.id.ftv_goods_name)
    FixedTextView mFtvGoodsName;
    @BindView(R.id.ftv_goods_price)
    FixedTextView mFtvGoodsPrice;
    @BindView(R.id.tv_goods_count)
    TextView mTvGoodsCount;
    @BindView(R.id.ftv_goods_aggregate)
    FixedTextView mFtvGoodsAggregate;
    @BindView(R.id.et_remarks)
    EditText mEtRemarks;
    @BindView(R.id.ftv_pay_price_balance)
    FixedTextView mFtvPayPriceBalance;
    @BindView(R.id.rb_pay_alipay)
    RadioButton mRbPayAlipay;
    @BindView(R.id.rb_pay_wechat)
    RadioButton mRbPayWechat;
    @BindView(R.id.switch_pay_balance)
    SwitchCompat mSwitchPayBalance;
    @BindView(R.id.btn_pay_immediately)
    Button mBtnPayImmediately;
    @BindView(R.id.container_other_pay)
    RadioGroup mContainerOtherPay;

    public static OrderPayFragment newInstance(String orderNumber) {
        Bundle arguments = new Bundle();
        arguments.putString(argOrderNumber, orderNumber);

        OrderPayFragment fragment = new OrderPayFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        presenter = new PayPresenter(getActivity());
        return presenter;
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstance) {
        return inflater.inflate(R.layout.fragment_order_list_pay, container, false);
    }

    @OnClick({R.id.btn_pay_immediately})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay_immediately:
                pay();
                break;
        }
    }

    @Override
    protected void initData() {
        orderNumber = getArguments().getString(argOrderNumber);
        // An empty or missing order number shows an error dialog and skips loading, so info stays
        // null and the pay button does nothing.
        if (TextUtils.isEmpty(orderNumber)) {
            new AlertDialog.Builder(getActivity()).setTitle(null).setMessage("订单信息错误!")
                    .setPositiveButton("确定", null).setOnDismissListener(new PayFragmentDismissListener(this))
                    .create().show();
        } else {
            loadData();
        }
    }

    /**
     * 加载订单支付数据
     */
    protected final void loadData() {
        // The user id is read from UserApi on each load.
        presenter.loadPayInfo(orderNumber, userManager.getAccountId(), new OrderPaySubscriber(this));
    }

    /**
     * 显示数据
     */
    final void bindData() {
        mFtvGoodsName.setText(info.getTitle());
        mTvGoodsCount.setText(info.getCount());
        mFtvGoodsPrice.setText(info.getEachPrice());
        mFtvGoodsAggregate.setText(info.getPayPrice());
        // 余额
        mFtvPayPriceBalance.setText(info.getUserMoney());

        // 判断余额是否充足
        BigDecimal balance = new BigDecimal(info.getUserMoney()); // 余额
        // Both strings must be plain decimal numbers, or the BigDecimal constructor throws
        // NumberFormatException.
        BigDecimal payPrice = new BigDecimal(info.getPayPrice()); // 总支付额
        // compareTo returns exactly -1, 0 or 1 and ignores scale. A balance of "10" against a
        // price of "10.00" gives 0 and keeps the switch usable, while "5.00" against "12.50" gives
        // -1.
        if (balance.compareTo(payPrice) == -1) { // 余额小于支付额
            // setChecked notifies the listener only when the state changes, so this fires
            // onCheckedChanged only if the switch was on; that path shows the other options and
            // checks Alipay. Disabling the switch then stops the user turning balance payment back
            // on.
            mSwitchPayBalance.setChecked(false);
            mSwitchPayBalance.setEnabled(Boolean.FALSE);
        }
    }

    /**
     * 根据用户选择的支付方式去支付
     */
    private void pay() {
        // A press before info is loaded is ignored.
        if (info != null) {
            switch (payWay) {
                case payBalance: { // 余额支付
                    showPasswordDialog("验证密码");
                }
                break;
                case payAlipay: { // 支付宝支付
                    payByAlipay();
                }
                break;
                case payWechat: { // 微信支付
                    payByWechat();
                }
                break;
                default: {
                    ToastUtils.showText(getActivity(), "请选择支付方式!");
                }
            }
        }
    }

    /**
     * 显示密码验证对话框
     *
     * @param title 窗口标题
     */
    final void showPasswordDialog(String title) {
        // 密码输入弹窗
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.common_password_editor, null);
        final EditText editText = (EditText) view.findViewById(R.id.et_pass_editor);
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        textView.setText(title);

        // The password field and the title view from the inflated layout are both handed to the
        // positive-button listener.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle(null).setView(view)
                .setPositiveButton("确定", new PasswordDialogClickListener(this, editText, textView))
                .setNegativeButton("取消", new DismissDialogClickListener(this))
                .create();
        DialogHelper.replaceAlertHandler(dialog);
        dialog.show();
    }

    /**
     * 显示加载
     */
    public final void showLoading() {
        // Built once. It is not cancelable, so back presses and outside taps cannot close it and
        // hideLoading must dismiss it.
        if (loadingDialog == null) {
            ProgressBar bar = new ProgressBar(getActivity());
            int padding = DensityUtils.dp2px(getActivity(), 12);
            bar.setPadding(padding, padding, padding, padding);
            loadingDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(bar).create();
        }
        loadingDialog.show();
    }

    /**
     * 关闭加载
     */
    public final void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /**
     * 余额支付
     *
     * @param password 支付密码
     */
    final void payByBalance(String password) { // 当前用户的支付密码
        // 显示加载动画
        showLoading();
        // 去支付
        String passMD5 = Md5Util.md5(password);
        // The loading dialog is already showing when the request goes out. The request carries
        // Md5Util.md5 of the password and the current remarks text, while the subscriber is given
        // the raw password along with this fragment.
        presenter.loadBalancePay(orderNumber, userManager.getAccountId(), passMD5,
                mEtRemarks.getText().toString(), new BalancePaySubscriber(this, password));
    }

    /**
     * 支付宝支付
     */
    final void payByAlipay() {
        presenter.loadAlipayPay(orderNumber, userManager.getAccountId(), mEtRemarks.getText().toString(),
                new AlipayPaySubscriber(this));
    }

    /**
     * 微信支付
     */
    final void payByWechat() {
        presenter.loadWechatPay(orderNumber, userManager.getAccountId(), mEtRemarks.getText().toString(),
                new WechatPaySubscriber(this));
    }

    @OnCheckedChanged({R.id.switch_pay_balance, R.id.rb_pay_alipay, R.id.rb_pay_wechat})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (info != null) {
            // The three options are kept mutually exclusive by hand. Turning the switch on sets
            // payWay to balance, hides the radio group and unchecks both radios. Those unchecks
            // re-enter this method with isChecked false, where only the switch case acts, so
            // nothing further happens.
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.switch_pay_balance: // 余额支付
                        payWay = payBalance;
                        mContainerOtherPay.setVisibility(View.GONE);
                        mRbPayAlipay.setChecked(false);
                        mRbPayWechat.setChecked(false);
                        break;
                    case R.id.rb_pay_alipay: // 支付宝
                        // Checking Alipay unchecks WeChat, and checking WeChat below unchecks
                        // Alipay. The resulting unchecked callback reaches the false branch and
                        // does nothing.
                        payWay = payAlipay;
                        mRbPayWechat.setChecked(false);
                        break;
                    case R.id.rb_pay_wechat: // 微信
                        payWay = payWechat;
                        mRbPayAlipay.setChecked(false);
                        break;
                }
            } else {
                switch (buttonView.getId()) {
                    case R.id.switch_pay_balance:
                        // Turning the switch off re-shows the group and checks Alipay. That
                        // re-enters this method in the true branch, which sets payWay to payAlipay
                        // and unchecks WeChat.
                        mContainerOtherPay.setVisibility(View.VISIBLE);
                        // 自动选择支付宝支付
                        mRbPayAlipay.setChecked(true);
                        break;
                }
            }
        }
    }

    /**
     * 在支付结束之后显示支付结果
     */
    final void onPayResult(boolean success, String message) {
        if (success) {
            new AlertDialog.Builder(getActivity()).setTitle(null).setMessage("支付成功")
                    .setPositiveButton("确定", null).setOnDismissListener(new PayCompleteDismissListener(this))
                    .create().show();
        } else {
            // On failure the user stays on this screen, and the message shows in a long Snackbar
            // anchored to the scroll view.
            Snackbar.make(mScrollView, message, Snackbar.LENGTH_LONG).show();
        }
    }
}
