/*
 * Payment screen for a task passed in as a serialized ResultAddTask. loadData shows the price and
 * the balance and requests the task's cars into a list. The rows toggle a balance checkbox and two
 * mutually exclusive external options. The pay button sends balance payments through a password
 * dialog and payWithBalance. Other payments go through prePay with a zero balance share, and
 * payOrder dispatches to the checked external helper. The task, totalPrice and checkbox states are
 * shared across these steps.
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
import com.ixnezo.project.adapter.CarInfoAdapter;
import com.ixnezo.project.base.BaseActivity;
import com.ixnezo.project.bean.OrderPrePay;
import com.ixnezo.project.bean.ResultAddTask;
import com.ixnezo.project.helper.WxPayManager;
import com.ixnezo.ui.NoScrollListView;
import com.zenrovio.advertsplayer.R;

import java.lang.reflect.Field;
import java.math.BigDecimal;

public class DesignateTaskOkPayActivity extends BaseActivity {
    public static void start(Activity activity, ResultAddTask task) {
        Intent intent = new Intent(activity, DesignateTaskOkPayActivity.class);
        intent.putExtra("ResultAddTask", task);
        activity.startActivity(intent);
    }


    @BindView(R.id.listView)
    NoScrollListView listView;
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tvPendingMoney)
    TextView tvPendingMoney;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.cb_balance)
    CheckBox cb_balance;
    @BindView(R.id.cb_zhifubao)
    CheckBox cb_zhifubao;
    @BindView(R.id.cb_wechat)
    CheckBox cb_wechat;
    @BindView(R.id.layoutOtherType)
    View layoutOtherType;
    /**
     * Filled in loadData from the "ResultAddTask" extra, or replaced by an empty instance when the
     * extra is missing.
     */
    ResultAddTask task;
    CarInfoAdapter payAdapter;

    /**
     * Copied from task.price in loadData; remainingMoney is recomputed on each pay tap.
     */
    double totalPrice;
    double remainingMoney;

    private final double defaultAmount = 5.00;

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.home_activity_designate_task_ok_pay, null);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {
        task = (ResultAddTask) getIntent().getSerializableExtra("ResultAddTask");

        // Without the extra, an empty task is used and no totals, balance or car list are filled,
        // so totalPrice stays 0.
        if (task == null) {
            task = new ResultAddTask();

        } else {

            totalPrice = task.price;

            // Concatenating a double prints Java's default form, so a price of 30 shows as "30.0"
            // before the suffix. Total and pending both start at the full price.
            tvTotalMoney.setText(totalPrice + "\u5143");
            tvPendingMoney.setText(totalPrice + "\u5143");
            tv_balance.setText(task.balance + "\u5143");

            payAdapter = new CarInfoAdapter(activity);
            listView.setAdapter(payAdapter);

            // The adapter is attached before the car list for p_id is requested with a callback
            // holding this activity.
            userApi.fetchOrderCars(task.p_id, new DesignateTaskOkPayCarListCallback(this));
        }
    }

    @Override
    protected void initParams() {


    }

    @Override
    @OnClick({R.id.layoutBalance, R.id.layoutZhifubao, R.id.layoutWechat, R.id.btn_pay})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_pay:
                initHelpers();
                break;
            case R.id.layoutBalance:
                initViews();
                break;
            case R.id.layoutZhifubao:
                // Toggles this option and always clears the other external one, so these handlers
                // never leave cb_zhifubao and cb_wechat both checked. cb_balance stays
                // independent.
                if (cb_zhifubao.isChecked()) {
                    cb_zhifubao.setChecked(false);
                } else {
                    cb_zhifubao.setChecked(true);
                }
                cb_wechat.setChecked(false);

                break;
            case R.id.layoutWechat:
                if (cb_wechat.isChecked()) {
                    cb_wechat.setChecked(false);
                } else {
                    cb_wechat.setChecked(true);
                }
                cb_zhifubao.setChecked(false);
                break;
        }
    }

    private void initHelpers() {
        //支付成功后，跳转到定制成功页面
        if (userApi.getSavedOrder().isPaySucc) {
            DesignateSuccessActivity.start(activity);
        } else {
            //选择支付方式
            if (!(cb_balance.isChecked()) && !(cb_wechat.isChecked()) && !(cb_zhifubao.isChecked())) {
                showToast("\u8bf7\u9009\u62e9\u4e00\u79cd\u5408\u9002\u7684\u652f\u4ed8\u65b9\u5f0f");
                return;
            }

            // BigDecimal.valueOf works from each double's decimal string, so 0.3 minus 0.1 yields
            // 0.2 instead of 0.19999999999999998. The result is negative when the balance exceeds
            // the total.
            remainingMoney = BigDecimal.valueOf(totalPrice)
                    .subtract(BigDecimal.valueOf(task.balance)).doubleValue();
            // Balance takes priority: when cb_balance is checked the password dialog opens even if
            // an external option is also checked. Otherwise prePay runs with 0.0 as the balance
            // share.
            if (cb_balance.isChecked()) {
                showPasswordDialog();
            } else {
                userApi.prePay(task.p_id, totalPrice, 0.0, new DesignateTaskOkPayOrderCallback(this));

            }

        }


    }

    /**
     * Needs a non-null order with a non-empty orders field. The title is used as both subject and
     * body, and price is turned into text by concatenation, so 30.0 becomes "30.0". cb_zhifubao is
     * tried first, and nothing is sent when neither external box is checked.
     */
    void payOrder(double price, OrderPrePay data) {

        String money = price + "";

        if (data == null) {
            showToast("\u6ca1\u6709\u83b7\u53d6\u5230\u8ba2\u5355\u4fe1\u606f");
        } else {
            String subject = data.title;
            String body = data.title;
            String orderId = data.orders;

            if (TextUtils.isEmpty(orderId)) {
                showToast("\u8ba2\u5355\u53f7\u9519\u8bef");
            } else if (cb_zhifubao.isChecked()) {
                AlipayHelper helper = new AlipayHelper(activity, new DesignateTaskOkPayAlipayCallback(this));
                helper.pay(subject, body, money, orderId);
            } else if (cb_wechat.isChecked()) {

                WxPayManager wxPayManager = new WxPayManager(activity, new DesignateTaskOkPayWechatCallback(this));

                wxPayManager.requestWxPay(money, subject, "weixin_id", orderId);

            }


        }


    }


    private void initViews() {

        if (cb_balance.isChecked()) {
            cb_balance.setChecked(false);
        } else {
            cb_balance.setChecked(true);
        }

        //        是否选中使用余额支付
        if (cb_balance.isChecked()) {
            // With balance chosen, the other options are hidden only when the balance covers the
            // total: a balance of 50 against a total of 30 hides them, while 20 shows them.
            // Unchecking balance always shows them.
            if (task.balance >= totalPrice) {
                layoutOtherType.setVisibility(View.GONE);
            } else {
                layoutOtherType.setVisibility(View.VISIBLE);
            }
        } else {
            layoutOtherType.setVisibility(View.VISIBLE);
        }
    }


    final void showPaySuccess() {
        new AlertDialog.Builder(activity)
                .setTitle("\u63d0\u793a")
                .setMessage("\u652f\u4ed8\u6210\u529f")
                .setPositiveButton("\u786e\u5b9a", new DesignateTaskOkPaySuccessListener(this))
                .show();
    }


    private void showPasswordDialog() {
        LayoutInflater factory = LayoutInflater.from(activity);
        final View view = factory.inflate(R.layout.pub_dialog_edit_password, null);
        // The EditText is handed to the confirm listener so it can read the typed text when
        // pressed. The cancel button has no listener and just closes the dialog.
        final EditText editInput = (EditText) view.findViewById(R.id.edInput);

        new AlertDialog.Builder(activity)
                .setTitle("\u9a8c\u8bc1\u5bc6\u7801")
                .setView(view) //自定义布局
                .setPositiveButton("\u786e\u5b9a", new DesignateTaskOkPayPasswordListener(this, editInput))
                .setNegativeButton("\u53d6\u6d88", null)
                .show();
    }

    // 通过反射修改对话框的mShowing，控制点击按钮后对话框是否关闭
    void setDialogShowing(DialogInterface dialogInterface, boolean showing) {
        try {
            // The field is looked up on the direct superclass of the dialog's runtime class, so it
            // is found only when that superclass declares mShowing. Any failure is caught and
            // printed, and the dialog is left as it was.
            Field field = dialogInterface.getClass().getSuperclass()
                    .getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialogInterface, showing);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    final void payWithBalance() {
        // Same prePay call as the external path, but it passes task.balance as the balance share
        // instead of 0.0 and uses a different callback.
        userApi.prePay(task.p_id, totalPrice, task.balance, new OrderPrePayCallback(this));
    }

}
