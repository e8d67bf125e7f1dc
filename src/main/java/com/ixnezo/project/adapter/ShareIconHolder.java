/*
 * Binds one row of ShareIconAdapter: initViews keeps the row's root, icon and label views, and
 * bindItem sets the icon resource and text, then enables or disables the whole row from the
 * adapter's clickable flag.
 */
package com.ixnezo.project.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.ShareItem;
import com.zenrovio.advertsplayer.R;

/**
 * Binds one share icon row of ShareIconAdapter: icon and name; rows only take taps while the adapter is clickable.
 */
class ShareIconHolder extends ViewBinder2<ShareItem> {
    final ShareIconAdapter adapter;
    private View itemView;
    private ImageView iconView;
    private TextView textView;

    ShareIconHolder(ShareIconAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void initViews(View rootView) {
        itemView = rootView;
        iconView = (ImageView) rootView.findViewById(R.id.igvIcon);
        textView = (TextView) rootView.findViewById(R.id.tv_content);
    }

    @Override
    public void bindItem(ShareItem item, int position) {
        iconView.setImageResource(item.resIcon);
        textView.setText(item.text);
        // The flag is read only at bind time, so changing clickable affects rows bound after the
        // change, not rows already on screen.
        itemView.setEnabled(adapter.clickable);
    }
}
