/*
 * Shows a withdrawal account row with a platform icon, a type label and the account text, using
 * views looked up in initViews.
 */
package com.ixnezo.project.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.WithdrawAccount;
import com.zenrovio.advertsplayer.R;

class WithdrawAccountHolder extends ViewBinder2<WithdrawAccount> {
    private ImageView iconView;
    private TextView typeView;
    private TextView accountView;

    final WithdrawAccountAdapter owner;

    WithdrawAccountHolder(WithdrawAccountAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void initViews(View itemView) {
        iconView = (ImageView) itemView.findViewById(R.id.igvIcon);
        typeView = (TextView) itemView.findViewById(R.id.tvType);
        accountView = (TextView) itemView.findViewById(R.id.tvAccount);
    }

    @Override
    public void bindItem(WithdrawAccount data, int position) {
        // Type 1 is shown as a WeChat account and type 2 as an Alipay account. Any other type sets
        // neither icon nor label, so a reused row keeps what it showed before.
        if (data.type == 1) {
            iconView.setImageDrawable(owner.context.getResources().getDrawable(R.drawable.account_icon_weixin));
            typeView.setText("微信账号");
        } else if (data.type == 2) {
            iconView.setImageDrawable(owner.context.getResources().getDrawable(R.drawable.account_icon_zhifubao));
            typeView.setText("支付宝账号");
        }
        accountView.setText(data.accounts);
    }
}
