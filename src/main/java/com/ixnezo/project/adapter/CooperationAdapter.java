package com.ixnezo.project.adapter;

import android.content.Context;

import com.ixnezo.project.base.BaseListAdapter;
import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.Cooperation;
import com.zenrovio.advertsplayer.R;

/**
 * Nearby cooperation points: picture, name, address, distance, a call button and a map button.
 */
public class CooperationAdapter extends BaseListAdapter<Cooperation> {

    public CooperationAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewBinder2<Cooperation> createHolder() {
        return new CooperationHolder(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.items_home_cooperation;
    }
}
