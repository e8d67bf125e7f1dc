/*
 * List adapter for help guide entries that inflates items_home_help_guide. Each row is bound with
 * a HelpGuideHolder, which also makes a tap on the row open the guide page.
 */
package com.ixnezo.project.adapter;

import android.content.Context;

import com.ixnezo.project.base.BaseListAdapter;
import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.HelpGuide;
import com.zenrovio.advertsplayer.R;

/**
 * Description: 帮助指南的Adapter
 */
public class HelpGuideAdapter extends BaseListAdapter<HelpGuide> {

    public HelpGuideAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewBinder2<HelpGuide> createHolder() {
        return new HelpGuideHolder(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.items_home_help_guide;
    }
}
