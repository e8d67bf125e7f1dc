/*
 * List adapter for wallet flow records, using items_listview_mywallet rows bound by
 * WalletFlowHolder.
 */
package com.ixnezo.project.adapter;

import android.content.Context;

import com.ixnezo.project.base.BaseListAdapter;
import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.UserCapitalFlow;
import com.zenrovio.advertsplayer.R;

import java.util.List;

/**
 * Description: 我的钱包条目的适配器
 */
public class WalletFlowAdapter extends BaseListAdapter<UserCapitalFlow> {

    /**
     * Passes an initial list to the base adapter; the other constructor starts without one.
     */
    public WalletFlowAdapter(Context context, List<UserCapitalFlow> datas) {
        super(context, datas);
    }

    public WalletFlowAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewBinder2<UserCapitalFlow> createHolder() {
        return new WalletFlowHolder(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.items_listview_mywallet;
    }
}
