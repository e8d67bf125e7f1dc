/*
 * Loads help guide entries into the host's adapter when the request succeeds. result.data goes to
 * setItems as it is, and a failure keeps the current items.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.HelpGuide;

import java.util.List;

class HelpGuideListCallback implements ResultCallback<List<HelpGuide>> {
    final HelpGuideActivity host;


    @Override
    public void onStart() {

    }

    @Override
    public void finish(ResponseResult<List<HelpGuide>> result) {
        if (result.status.success) {
            host.adapter.setItems(result.data);
        }
    }

    HelpGuideListCallback(HelpGuideActivity host) {
        this.host = host;
    }
}
