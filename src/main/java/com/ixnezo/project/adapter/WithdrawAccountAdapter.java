/*
 * Provides list rows for withdraw accounts using layout items_listview_withdraw_account, each
 * bound by a WithdrawAccountHolder that is given this adapter. The adapter can start empty or with
 * an initial item list that is passed to the superclass.
 */
package com.ixnezo.project.adapter;

import android.content.Context;

import com.ixnezo.project.base.BaseListAdapter;
import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.WithdrawAccount;
import com.zenrovio.advertsplayer.R;

import java.util.List;

public class WithdrawAccountAdapter extends BaseListAdapter<WithdrawAccount> {

    public WithdrawAccountAdapter(Context context, List<WithdrawAccount> items) {
        super(context, items);
    }

    public WithdrawAccountAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.items_listview_withdraw_account;
    }

    @Override
    protected ViewBinder2<WithdrawAccount> createHolder() {
        return new WithdrawAccountHolder(this);
    }
}
