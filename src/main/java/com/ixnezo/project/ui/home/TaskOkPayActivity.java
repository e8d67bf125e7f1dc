/*
 * Payment screen for a task the user already holds. start passes a UserItemTask, and loadData
 * shows its title, counts, reward and balance and computes the amount still to pay. The three
 * checkboxes select balance, Alipay or WeChat. Alipay and WeChat exclude each other, and the
 * balance box decides whether the other methods are shown. btn_pay either asks for a password
 * before confirmBalancePayment, or calls payBalance with a zero balance part. Given an amount and
 * an OrderPrePay, startOrderPayment hands the order to AlipayHelper or WxPayManager, depending on
 * which box is checked.
 */
package com.ixnezo.project.ui.home;

import android.annotation.SuppressLint;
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
import com.ixnezo.project.bean.UserItemTask;
import com.ixnezo.project.helper.WxPayManager;
import com.ixnezo.util.LogOut;
import com.zenrovio.advertsplayer.R;

import java.lang.reflect.Field;
import java.math.BigDecimal;

public class TaskOkPayActivity extends BaseActivity {
    @BindView(R.id.tvTaskTheme)
    TextView tvTaskTheme;
    @BindView(R.id.tvTaskPeopleNum)
    TextView tvTaskPeopleNum;
    @BindView(R.id.tvTaskApplyPeopleNum)
    TextView tvTaskApplyPeopleNum;
    @BindView(R.id.tvTaskReward)
    TextView tvTaskReward;
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tvPrePayMoney)
    TextView tvPrePayMoney;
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

    // 待付款金额
    double pendingMoney;
    // 超出余额剩余待付款
    double remainingAmount;
    /**
     * Never null after loadData: a missing extra is replaced by an empty UserItemTask, so the
     * click handlers can always read its fields.
     */
    private UserItemTask userTask;

    public static void start( Activity activity, UserItemTask userItemTask) {
        Intent intent = new Intent(activity, TaskOkPayActivity.class);
        intent.putExtra("UserItemTask",userItemTask);
        activity.startActivity(intent);
    }

    @SuppressLint("InflateParams")
    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.home_activity_task_ok_pay, null);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {
        userTask= (UserItemTask) getIntent().getSerializableExtra("UserItemTask");
        // With no extra, the texts keep their layout values and pendingMoney stays 0.
        if(userTask==null){
            userTask = new UserItemTask();
        }else{
            tvTaskTheme.setText("任务主题："+userTask.title);
            tvTaskPeopleNum.setText(userTask.max_people+"人");
            tvPrePayMoney.setText(userTask.pre_pay+"元");
            tvTaskApplyPeopleNum.setText(userTask.people+"人");
            tvTaskReward.setText(userTask.price+"元/人");

            //计算
            double totalMoney=0;
            try{
                // An empty price is treated as "0" so parsing does not throw. A non-numeric price
                // still throws; the exception is printed and totalMoney stays 0.
                if (TextUtils.isEmpty(userTask.price)) {
                    userTask.price = "0";
                }
                if (TextUtils.isEmpty(userTask.zend_num)) {
                    userTask.zend_num = "0";
                }
                // The total is price times applicants: price "2.5" with people 10 gives 25.0.
                // BigDecimal avoids the binary rounding of multiplying doubles directly.
                totalMoney = BigDecimal.valueOf(Double.parseDouble(userTask.price))
                        .multiply(BigDecimal.valueOf(userTask.people)).doubleValue();
            }catch (Exception e){
                e.printStackTrace();
            }

            tvTotalMoney.setText(totalMoney+"元");

            // Pending is the total minus the prepaid part: 25.0 minus pre_pay 5 gives 20.0. It
            // goes negative if parsing failed and pre_pay is positive.
            pendingMoney = BigDecimal.valueOf(totalMoney)
                    .subtract(BigDecimal.valueOf(userTask.pre_pay)).doubleValue();
            tvPendingMoney.setText(pendingMoney+"元");

            tv_balance.setText(userTask.balance+"元");
        }


    }

    @Override
    protected void initParams() {
    }

    @Override
    @OnClick({R.id.btn_pay, R.id.layoutBalance,R.id.layoutZhifubao,R.id.layoutWechat})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.layoutBalance:
                initViews();
                break;
            case R.id.layoutZhifubao:
                // Tapping the Alipay row flips its box and always clears WeChat, so at most one of
                // the two is checked.
                if(cb_zhifubao.isChecked()){
                    cb_zhifubao.setChecked(false);
                }else{
                    cb_zhifubao.setChecked(true);
                }
                cb_wechat.setChecked(false);
                break;
            case R.id.layoutWechat:
                // Same toggle as the Alipay row, with the two boxes' roles swapped.
                cb_wechat.setChecked(cb_wechat.isChecked()?false:true);
                cb_zhifubao.setChecked(false);
                break;
            case R.id.btn_pay:
                initHelpers();
                break;
        }
    }

    private void initHelpers() {
        // At least one of the three boxes must be checked before anything is sent.
        if(!(cb_balance.isChecked()||cb_wechat.isChecked()||cb_zhifubao.isChecked())){
            showToast("请选择一种合适的支付方式");
            return;
        }

        // 超出余额剩余待付款
        remainingAmount = BigDecimal.valueOf(pendingMoney)
                .subtract(BigDecimal.valueOf(userTask.balance)).doubleValue();
        // Balance payment waits for the password dialog. Otherwise payBalance is called with the
        // full pendingMoney and 0.0 as the balance part, and PrePayCallback receives its result.
        if(cb_balance.isChecked()){
            showPasswordDialog();
        }else{
            userApi.payBalance(userTask.p_id, pendingMoney,0.0, new PrePayCallback(this));
        }
    }

    /**
     * Stops with a toast when there is no order or its orders field is empty. After those checks,
     * if neither third-party box is checked, nothing happens.
     */
    void startOrderPayment(double amount,OrderPrePay orderPrePay){
        if(orderPrePay==null){
            showToast("没有获取到订单信息");
            return;
        }

        String productName = orderPrePay.title;
        String productDesc = orderPrePay.title;
        // The amount is sent as the string form of the double, so 8.0 becomes "8.0".
        String price = (amount)+"";
        LogOut.d(tag,"userTask.title========"+ userTask.title);

        //获取订单ID
        String orderID = orderPrePay.orders;
        if(TextUtils.isEmpty(orderID)){
            showToast("订单号错误");
            return;
        }

        //跳转到第三方支付
        if(cb_zhifubao.isChecked()){
            // The checked box picks the provider; the listener built with this activity is handed
            // that provider's result.
            AlipayHelper helper=new AlipayHelper(activity, new AlipayPayListener(this));
            helper.pay(productName,productDesc,price,orderID);
        }else if(cb_wechat.isChecked()){
            WxPayManager wxPayManager=new WxPayManager(activity,new WechatPayListener(this));
            wxPayManager.requestWxPay(price, productDesc, "weixin_id", orderID);
        }
    }

    /**
     * Toggles the balance box, then hides the other methods only when the box is on and the
     * balance covers the whole pending amount. Balance 30 against pending 20 hides them; balance
     * 12 shows them.
     */
    private void initViews() {
        if(cb_balance.isChecked()){
            cb_balance.setChecked(false);
        }else{
            cb_balance.setChecked(true);
        }
        if(cb_balance.isChecked()){
            if(userTask.balance>=pendingMoney){
                layoutOtherType.setVisibility(View.GONE);
            }else{
                layoutOtherType.setVisibility(View.VISIBLE);
            }
        }else{
            layoutOtherType.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示支付成功的信息
     */
    final void showPaySuccessDialog() {
        // The dialog's only button gets a PayDialogDismissListener built with this activity.
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("支付成功")
                .setPositiveButton("确定",new PayDialogDismissListener(this)).show();
    }

    private void showPasswordDialog() {
        // Inflated with no parent because it becomes the dialog's view. edPassword is handed to
        // PasswordConfirmListener together with this activity; Cancel has no listener and just
        // dismisses.
        View view = LayoutInflater.from(activity).inflate(R.layout.pub_dialog_edit_password, null);
        final EditText edPassword = (EditText) view.findViewById(R.id.edInput);
        new AlertDialog.Builder(activity)
                .setTitle("验证密码")
                .setView(view)
                .setPositiveButton("确定", new PasswordConfirmListener(this, edPassword)).setNegativeButton("取消", null).show();

    }

    /**
     * Uses reflection to write isClose into a field named mShowing, declared on the superclass of
     * the dialog's runtime class. If the field does not exist or cannot be set, the exception is
     * printed and nothing changes.
     */
    void setDialogShowing(DialogInterface dialog, boolean isClose) {
        try {
            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            // 通过反射设置父类的mShowing变量
            field.set(dialog, isClose);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //使用余额支付
    final void confirmBalancePayment() {
        // Sends pendingMoney together with the whole current balance as the balance part, unlike
        // the 0.0 sent from initHelpers.
        userApi.payBalance(userTask.p_id,pendingMoney,userTask.balance, new OrderPayCallback(this));
    }

}
