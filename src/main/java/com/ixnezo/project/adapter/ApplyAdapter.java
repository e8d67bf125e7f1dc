/*
 * List adapter for Applay rows that inflates item_home and hands each row to an ApplyHolder.
 */
package com.ixnezo.project.adapter;

import android.content.Context;

import com.ixnezo.project.base.BaseListAdapter;
import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.Applay;
import com.zenrovio.advertsplayer.R;

@Deprecated
public class ApplyAdapter extends BaseListAdapter<Applay> {
    /**
     * Read by every ApplyHolder on each bind; the values 1 and 2 select different header text.
     */
    int status;

    public ApplyAdapter(Context context,int status) {
        super(context);
        this.status=status;
    }

    @Override
    protected ViewBinder2<Applay> createHolder() {
        return new ApplyHolder(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_home;
    }
}
