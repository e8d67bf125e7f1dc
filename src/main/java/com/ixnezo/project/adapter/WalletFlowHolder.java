/*
 * Formats one wallet flow record. capital_type picks a label and a sign for the amount, reward
 * rows may show a freeze icon, and withdrawal rows show a transfer status. Reward or payment rows
 * that have a title use it in the label, and the balance and creation date finish each row.
 */
package com.ixnezo.project.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.UserCapitalFlow;
import com.ixnezo.util.TimeUtil;
import com.zenrovio.advertsplayer.R;

/**
 * 我的钱包 - 钱包明细 - Holder.
 */
class WalletFlowHolder extends ViewBinder2<UserCapitalFlow> {

    private TextView typeNameView;
    private TextView balanceView;
    private TextView withdrawView;
    private ImageView freezeIcon;
    private TextView dateView;
    private TextView statusView;

    final WalletFlowAdapter owner;

    WalletFlowHolder(WalletFlowAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void initViews(View view) {
        typeNameView = (TextView) view.findViewById(R.id.tvTypeAndName);
        balanceView = (TextView) view.findViewById(R.id.tvBalance);
        withdrawView = (TextView) view.findViewById(R.id.tvWithdraw);
        freezeIcon = (ImageView) view.findViewById(R.id.igvFreeze);
        dateView = (TextView) view.findViewById(R.id.tvDate);
        statusView = (TextView) view.findViewById(R.id.tvStatus);
    }

    @Override
    public void bindItem(UserCapitalFlow data, int position) {
        // Cleared first because only withdrawal rows set a status, only titled rows set a type
        // name and only reward rows show the freeze icon, and views are reused between rows.
        statusView.setText("");
        typeNameView.setText("");
        freezeIcon.setVisibility(View.GONE);
        // Fallback label, used when no titled label was set; it stays empty for an unknown
        // capital_type.
        String typeName = "";
        if ("1".equals(data.capital_type)) {
            typeName = "奖励";
            // The sign comes from the type: rewards and refunds add, withdrawals and payments
            // subtract. For example, a reward with price 5.00 shows "+5.00".
            withdrawView.setText("+" + data.price);
            // A missing frozen_type is written back into the record as "1", so the freeze icon
            // shows and later binds of this item also see "1".
            if (TextUtils.isEmpty(data.frozen_type)) {
                data.frozen_type = "1";
            }
            if ("1".equals(data.frozen_type)) {
                freezeIcon.setVisibility(View.VISIBLE);
            } else if ("2".equals(data.frozen_type)) {
                freezeIcon.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.title)) {
                typeNameView.setText("奖励 - " + data.title);
            }
        } else if ("2".equals(data.capital_type)) {
            typeName = "提现";
            withdrawView.setText("-" + data.price);
            // A missing state is stored in the record as "0", so the row reads as not yet
            // transferred.
            if (TextUtils.isEmpty(data.state)) {
                data.state = "0";
            }
            if ("0".equals(data.state)) {
                statusView.setText("未转");
                statusView.setTextColor(Color.BLACK);
            } else if ("1".equals(data.state)) {
                statusView.setText("已转");
                statusView.setTextColor(owner.context.getResources().getColor(R.color.Blue));
            }
        } else if ("3".equals(data.capital_type)) {
            typeName = "退款";
            withdrawView.setText("+" + data.price);
        } else if ("4".equals(data.capital_type)) {
            typeName = "支付";
            withdrawView.setText("-" + data.price);
            if (!TextUtils.isEmpty(data.title)) {
                typeNameView.setText("支付 - " + data.title);
            }
        }

        // A reward titled "Task" keeps "奖励 - Task" here, while a refund row falls back to just
        // "退款".
        if (TextUtils.isEmpty(typeNameView.getText().toString())) {
            typeNameView.setText(typeName);
        }

        balanceView.setText(data.balance);
        // created_at is passed to TimeUtil as it is and shown as year.month.day.
        dateView.setText(TimeUtil.getSimpleDate(data.created_at, "yyyy.MM.dd"));

    }
}
