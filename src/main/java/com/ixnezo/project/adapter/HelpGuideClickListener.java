/*
 * Opens a help guide entry in WebViewActivity under the entry's title, using the entry's own url
 * when it has one.
 */
package com.ixnezo.project.adapter;

import android.text.TextUtils;
import android.view.View;

import com.ixnezo.project.bean.HelpGuide;
import com.ixnezo.project.ui.WebViewActivity;
import com.ixnezo.project.parser.UserApi;

/**
 * Description: 帮助指南的条目的点击事件.
 */

class HelpGuideClickListener implements View.OnClickListener {
    final HelpGuideHolder holder;
    final HelpGuide data;

    HelpGuideClickListener(HelpGuideHolder holder, HelpGuide data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View v) {

        if (TextUtils.isEmpty(data.url)) {
            // Without a url, the page address is built from the API host and the entry's b_id; for
            // example, b_id 7 gives host + "/index/bz_read?b_id=7".
            String url = new UserApi(holder.owner.context).getHost() + "/index/bz_read?b_id=" + data.b_id;
            WebViewActivity.startWithUrl(holder.owner.context,data.title,url);
        } else {
            WebViewActivity.startWithUrl(holder.owner.context, data.title, data.url);
        }
    }
}
