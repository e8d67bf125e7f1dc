package com.ixnezo.project.adapter;

import android.content.Context;

import com.ixnezo.project.base.BaseListAdapter;
import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.ShareItem;
import com.zenrovio.advertsplayer.R;

/**
 * Share icon list with layout pub_item_share_icon. Rows are bound by ShareIconHolder, which is
 * given this adapter so it can read clickable.
 */
@Deprecated
public class ShareIconAdapter extends BaseListAdapter<ShareItem> {

    boolean clickable;

    public ShareIconAdapter(Context context, boolean clickable) {
        super(context);
        this.clickable = clickable;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pub_item_share_icon;
    }

    @Override
    protected ViewBinder2<ShareItem> createHolder() {
        return new ShareIconHolder(ShareIconAdapter.this);
    }
}
