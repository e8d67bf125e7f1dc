/*
 * Shows one order's details. newInstance stores the order number in the arguments, initData reads
 * it back and asks the presenter to load the order, and bindData fills the bound views from the
 * result. bindData then appends attachment views and, for states "0" and "3", an action button to
 * the root layout. The pay and comment screens are opened for a result, and a RESULT_OK from
 * either closes the hosting activity with RESULT_OK. Tapping the summary row opens the product
 * page once data has arrived.
 */
package com.zenrovio.shop.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrovio.advertsplayer.R;
import com.zenrovio.blibrary_wos.text.FixedTextView;
import com.zenrovio.blibrary_wos.util.display.DensityUtils;
import com.zenrovio.shop.activity.GoodsDetailedActivity;
import com.zenrovio.shop.activity.OrderPayActivity;
import com.zenrovio.shop.activity.PublishCommentActivity;
import com.zenrovio.shop.base.BaseFragment;
import com.zenrovio.shop.bean.OrderDetailedData;
import com.zenrovio.shop.presenter.BasePresenter;
import com.zenrovio.shop.presenter.OrderDetailPresenter;
import com.zenrovio.shop.view.AppendixDetailedView;

import java.util.List;

/**
 * 功能：订单详情
 */

public class OrderDetailedFragment extends BaseFragment {

    /**
     * Shared key between newInstance, which writes the order number, and initData, which reads it.
     */
    private static final String argOrderNumber = "arg_order_number";

    /**
     * Request codes that let onActivityResult tell the pay screen (0) from the comment screen (1).
     */
    private static final int requestPay = 0;
    private static final int requestComment = 1;

    private String orderNumber;
    /**
     * Null until bindData assigns it. onClick checks it, but bindPayWay, bindActionButton and
     * addFileViews read it without a check, so they must run after the assignment.
     */
    private OrderDetailedData.InfoBean info;

    private OrderDetailPresenter presenter;

    @BindView(R.id.ll_root_view)
    LinearLayout mLlRootView;
    @BindView(R.id.ftv_order_serial_number)
    FixedTextView mFtvOrderSerialNumber;
    @BindView(R.id.tv_order_state)
    TextView mTvOrderState;
    @BindView(R.id.iv_order_photo)
    ImageView mIvOrderPhoto;
    @BindView(R.id.tv_order_name)
    TextView mTvOrderName;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_order_price)
    TextView mTvOrderPrice;
    @BindView(R.id.tv_order_date)
    TextView mTvOrderDate;
    @BindView(R.id.ftv_pay_way)
    FixedTextView mFtvPayWay;
    @BindView(R.id.et_remark)
    TextView mEtRemark;

    public static OrderDetailedFragment newInstance(String orderNumber) {
        Bundle arguments = new Bundle();
        arguments.putString(argOrderNumber, orderNumber);

        OrderDetailedFragment fragment = new OrderDetailedFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Kept in a field as well as returned because loadData calls it directly. Calling loadData
        // before this method has run would hit a null presenter.
        presenter = new OrderDetailPresenter(getActivity());
        return presenter;
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstance) {
        return inflater.inflate(R.layout.fragment_order_detailed, container, false);
    }

    @Override
    protected int getContentType() {
        return 1;
    }

    @Override
    protected void initData() {
        orderNumber = getArguments().getString(argOrderNumber);
        // An empty or missing order number stops the fragment with an exception instead of sending
        // a request with no order.
        if (TextUtils.isEmpty(orderNumber)) throw new IllegalArgumentException("订单号不能为空");
        loadData();
    }

    /**
     * The user id is read from UserApi on every call, so a reload uses whoever is current at
     * that moment.
     */
    protected final void loadData() {
        presenter.loadOrderDetail(orderNumber, userManager.getAccountId(),
                new OrderDetailedSubscriber(this));
    }

    /**
     * 显示数据
     *
     * @param data {@link OrderDetailedData}
     */
    void bindData(OrderDetailedData data) {
        info = data.getInfo();
        mFtvOrderSerialNumber.setText(info.getOrderNumber());
        mTvOrderName.setText(info.getProductTitle());
        mTvAmount.setText(info.getCount());
        mTvOrderDate.setText(info.getCreatedAt());
        mEtRemark.setText(info.getDes());
        mTvOrderState.setText(info.getStateText());
        mTvOrderPrice.setText(info.getPayPrice());

        // 图片加载
        com.bumptech.glide.Glide.with(getActivity()).load(data.getMsg() + info.getImage()).placeholder(R.drawable.placeholder_car).centerCrop()
                .into(mIvOrderPhoto);

        // 支付方式及价格
        bindPayWay();
        // 附件列表
        addFileViews();
        // 底部操作按钮
        bindActionButton();
    }

    /**
     * 显示支付方式及支付金额
     */
    private void bindPayWay() {
        String payWay = "未支付";
        String payPrice = info.getPayPrice();
        // Pay way codes "1", "2" and "3" pick a label with the price appended. Any other code
        // keeps "未支付" with no price. For example, code "2" with pay price "15.00" gives "支付宝支付:
        // ￥15.00".
        switch (info.getPayWay()) {
            case "1": {
                payWay = "余额支付: ￥" + payPrice;
            }
            break;
            case "2": {
                payWay = "支付宝支付: ￥" + payPrice;
            }
            break;
            case "3": {
                payWay = "微信支付: ￥" + payPrice;
            }
            break;
        }
        mFtvPayWay.setText(payWay);
    }

    /**
     * 根据不同的订单状态显示不同操作
     * "0"未支付;
     * "3"待评价.
     * 显示这2种状态的订单，并允许进行支付或评价
     */
    private void bindActionButton() {
        final String orderState = info.getState();
        // Only orders in state "3" or "0" get a button. "3" is labelled for commenting, and the
        // else branch, reached only by "0", is labelled for paying.
        if (orderState.equals("3")
                || orderState.equals("0")) {
            // 动态添加按钮
            Button button = new Button(getActivity());
            if (orderState.equals("3")) { // 待评价
                button.setText("立即评价");
            } else { // 去支付
                button.setText("立即支付");
            }
            button.setTextColor(getResources().getColor(android.R.color.white));
            button.setBackgroundResource(R.drawable.color_select_red_darkred);
            button.setTextSize(18f);
            button.setOnClickListener(new OrderActionClickListener(this, orderState));
            // addFileViews runs before this method in bindData, so the button lands below the
            // attachments at the bottom of the root layout. The margins are set after addView
            // because a button built in code has no layout params until the layout assigns them.
            mLlRootView.addView(button);
            // 设置距离
            setMargins(button, 33, 34, 33, 48);
        }
    }

    /**
     * 添加订单附件
     */
    private void addFileViews() {
        List<OrderDetailedData.InfoBean.FilesBean> files = info.getFiles();
        // A null or empty list adds nothing.
        if (files != null && files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                OrderDetailedData.InfoBean.FilesBean bean = files.get(i);
                // The third argument is the 1-based position, so the first attachment gets 1.
                AppendixDetailedView view = new AppendixDetailedView(getActivity(), bean, i + 1);
                mLlRootView.addView(view);
                // Each attachment gets a 5 dp top gap. As with the button, this must follow
                // addView.
                setMargins(view, 0, 5, 0, 0);
            }
        }
    }

    /**
     * 调转到订单支付
     */
    final void startPay() {
        Intent intent = OrderPayActivity.createIntent(getActivity(), orderNumber);
        startActivityForResult(intent, requestPay);
    }

    /**
     * 调转到发表评论
     */
    final void startComment() {
        Intent intent = PublishCommentActivity.createIntent(getActivity(), orderNumber);
        startActivityForResult(intent, requestComment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves this screen open.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // requestPay falls through to requestComment, so a successful pay and a successful
                // comment run the same block: report RESULT_OK from this activity, then close it.
                case requestPay:
                case requestComment: {
                    // 支付或评论之后，结果返回给订单列表
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
                break;
            }
        }
    }

    @OnClick(R.id.rl_order_summary)
    public void onClick(View view) {
        // Taps before the data loads do nothing, and an order without a product id opens nothing.
        if (info != null) {
            Object productId = info.getProduct_id();
            if (productId != null) { // 进入商品详情页面
                GoodsDetailedActivity.start(getActivity(), (String) productId);
            }
        }
    }

    /**
     * Expects a view already added to a LinearLayout. A view built in code gets its layout params
     * from addView, so before that getLayoutParams returns null, and under any other parent type
     * the cast fails. The four values are dp and are converted to pixels for the current screen.
     */
    private void setMargins(View view, int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(DensityUtils.dp2px(getActivity(), left), DensityUtils.dp2px(getActivity(), top),
                DensityUtils.dp2px(getActivity(), right), DensityUtils.dp2px(getActivity(), bottom));
        view.setLayoutParams(params);
    }
}
