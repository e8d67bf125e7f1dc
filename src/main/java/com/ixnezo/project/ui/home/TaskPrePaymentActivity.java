/*
 * Shows the prepayment summary for a newly added task and takes payment for it, either from the
 * account balance after a password check or through Alipay or WeChat Pay. loadData reads the task
 * from the launching intent and derives the total from a fixed per-person price. The payment rows
 * toggle three check boxes, and the pay button reads them to choose the route; startOnlinePayment
 * takes a server OrderPrePay and launches the checked provider.
 */
package com.ixnezo.project.ui.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnezo.pay.AlipayHelper;
import com.ixnezo.project.base.BaseActivity;
import com.ixnezo.project.bean.OrderPrePay;
import com.ixnezo.project.bean.ResultAddTask;
import com.ixnezo.project.helper.IndexNavigator;
import com.ixnezo.project.helper.WxPayManager;
import com.zenrovio.advertsplayer.R;
import com.zenrovio.blibrary_wos.util.ToastUtils;

import java.lang.reflect.Field;

public class TaskPrePaymentActivity extends BaseActivity {

    @BindView(R.id.tvTaskTheme)
    TextView tvTaskTheme;
    @BindView(R.id.tvTaskPeopleNum)
    TextView tvTaskPeopleNum;
    @BindView(R.id.tvUnitPrice)
    TextView tvUnitPrice;
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.cb_balance)//余额支付
            CheckBox cb_balance;
    @BindView(R.id.cb_zhifubao)//支付宝支付
            CheckBox cb_zhifubao;
    @BindView(R.id.cb_wechat)//微信支付
            CheckBox cb_wechat;
    @BindView(R.id.layoutOtherType)
    View layoutOtherType;

    /**
     * Fixed price per person in yuan; the total is max_people times this.
     */
    private final double unitPrice = 5;
    double totalPrice;
    double balanceShortfall;
    ResultAddTask task;

    public static void start(Activity activity, ResultAddTask task) {
        Intent intent = new Intent(activity, TaskPrePaymentActivity.class);
        intent.putExtra("ResultAddTask", task);
        activity.startActivity(intent);
    }

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.home_activity_task_pre_payment, null);
    }

    @Override
    protected void initView() {
        // loadData writes to the bound TextViews, so this binding must already have run by then.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {
        task = (ResultAddTask) getIntent().getSerializableExtra("ResultAddTask");
        // With no task the labels keep their layout defaults and totalPrice stays 0.
        if (task == null) task = new ResultAddTask();
        else {
            tvTaskTheme.setText("任务主题：" + task.title);
            tvTaskPeopleNum.setText(task.max_people + "人");
            tvUnitPrice.setText(unitPrice + "元/人");
            // E.g. 12 people give 12 × 5.0 = 60.0, shown as "60.0元"; the unit label reads "5.0元/人"
            // because both values are doubles.
            totalPrice = task.max_people * unitPrice;
            tvTotalMoney.setText(totalPrice + "元");
            tv_balance.setText(task.balance + "元");
        }
    }

    @Override
    protected void initParams() {

    }

    @OnClick({R.id.layoutBalance, R.id.layoutZhifubao, R.id.layoutWechat, R.id.btn_pay})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layoutBalance://余额支付
                initViews();
                break;
            case R.id.layoutZhifubao://支付宝、微信支付
                // Each online row flips its own box and clears the other, so at most one of Alipay
                // and WeChat is checked; the balance box is left alone.
                cb_zhifubao.setChecked(cb_zhifubao.isChecked() ? false : true);
                cb_wechat.setChecked(false);
                break;
            case R.id.layoutWechat:
                cb_wechat.setChecked(cb_wechat.isChecked() ? false : true);
                cb_zhifubao.setChecked(false);
                break;
            case R.id.btn_pay://提交订单
                initHelpers();
                break;
        }
    }

    /**
     * Pay-button handler: a saved order already marked paid ends here with a toast and a return to
     * the index screen; otherwise at least one payment box must be checked.
     */
    private void initHelpers() {
        //判断是否已支付，已支付则直接弹窗提示
        if (userApi.getSavedOrder().isPaySucc) {
            showToast("该订单您已经支付了");
            IndexNavigator.openIndex(activity);
        } else {
            if (!cb_balance.isChecked() && !cb_wechat.isChecked() && !cb_zhifubao.isChecked()) {
                showToast("请选择一种合适的支付方式");
                return;
            }
            //执行从订单生成到支付环节
            balanceShortfall = totalPrice - task.balance;
            // A checked balance box wins over a checked online provider and asks for the password
            // first; otherwise a prepay order is requested with a balance part of 0.0.
            if (cb_balance.isChecked()) {
                showPasswordDialog();
            } else {
                userApi.prePay(task.p_id, totalPrice, 0.0, new PrePaymentOrderCallback(this));
            }
        }
    }

    /**
     * Needs a non-null order with a non-empty orders id; its title is used as both title and
     * subject, and the amount is sent as text, e.g. 60.0 becomes "60.0". Alipay is tried before
     * WeChat, and with neither box checked nothing happens.
     */
    void startOnlinePayment(double paymentPrice, OrderPrePay obj) {
        String orderTitle = obj == null ? null : obj.title;
        String orderSubject = obj == null ? null : obj.title;
        String orderPrice = paymentPrice + "";
        //订单
        if (obj == null) {
            showToast("没有获取到订单信息");
        } else {
            String orderId = obj.orders;
            if (TextUtils.isEmpty(orderId)) {
                showToast("订单号错误");
            } else if (cb_zhifubao.isChecked()) {//支付宝支付
                new AlipayHelper(activity, new AlipayPrePayListener(this)).pay(orderTitle, orderSubject, orderPrice, orderId);
            } else if (cb_wechat.isChecked()) {
                new WxPayManager(activity, new WechatPrePayListener(this)).requestWxPay(orderPrice, orderTitle, "weixin_id", orderId);
            }
        }
    }

    /**
     * Balance row handler: checking the box hides the other methods only when the balance covers
     * totalPrice, e.g. 80 against 60; with 40 against 60 it shows a long toast, unchecks the box
     * again and keeps the other methods visible.
     */
    private void initViews() {
        cb_balance.setChecked(!cb_balance.isChecked());
        if (cb_balance.isChecked()) {
            if (task.balance >= totalPrice) {
                layoutOtherType.setVisibility(View.GONE);
            } else {
                ToastUtils.showLongText(this, "您的余额不足,请用第三方平台支付");
                cb_balance.setChecked(false);//支付方式
                layoutOtherType.setVisibility(View.VISIBLE);
            }
        } else {
            layoutOtherType.setVisibility(View.VISIBLE);
        }
    }

    final void showPaySuccessDialog() {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("支付成功")
                .setPositiveButton("确定", new PrePaymentDialogDismissListener(this))
                .show();
    }

    private void showPasswordDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.pub_dialog_edit_password, null);
        EditText inputText = (EditText) view.findViewById(R.id.edInput);
        new AlertDialog.Builder(activity)
                .setTitle("验证密码")
                .setView(view)
                .setPositiveButton("确定", new PrePaymentPasswordListener(this, inputText))
                .setNegativeButton("取消", new PrePaymentKeyboardDismissListener(this, inputText))
                .show();
    }

    /**
     * Writes the private mShowing field declared on the dialog class's superclass by reflection;
     * if that field is missing or cannot be set, the exception is printed and ignored.
     */
    private void setDialogShowing(DialogInterface dialog, boolean isShow) {
        try {
            Field field = dialog.getClass().getSuperclass()
                    .getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, isShow);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the prepay request with the task's balance as the balance part and lets
     * TaskPrePaymentCallback handle the reply.
     */
    final void payWithBalance() {
        userApi.prePay(task.p_id, totalPrice, task.balance, new TaskPrePaymentCallback(this));
    }
}
