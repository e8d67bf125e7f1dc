/*
 * Binds a help guide entry to a row by showing its title and making the whole row open the guide
 * on tap.
 */
package com.ixnezo.project.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.HelpGuide;
import com.zenrovio.advertsplayer.R;

/**
 * Description: 帮助指南的Holder
 * HelpGuideAdapter
 */
class HelpGuideHolder extends ViewBinder2<HelpGuide> {

    private TextView titleView;
    private View itemView;

    final HelpGuideAdapter owner;

    HelpGuideHolder(HelpGuideAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void initViews(View view) {
        itemView = view;
        titleView = (TextView) view.findViewById(R.id.tvShow);
    }

    @Override
    public void bindItem(HelpGuide data, int position) {
        // Each bind also sets a new listener for this entry, so a reused row view opens the entry
        // it currently shows.
        titleView.setText(data.title);

        //设置条目的点击监听器
        itemView.setOnClickListener(new HelpGuideClickListener(this, data));
    }

}
