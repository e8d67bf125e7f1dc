/*
 * Sends guests to the login screen for a result with request code 0. Signed-in users go straight
 * to goods tracking, which is passed null as its second argument.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

import com.ixnezo.project.ui.LoginActivity;
import com.torvero.android.yst.ui.common.GoodsTrack;

class HelpGuideClickListener implements View.OnClickListener {
    final HelpGuideActivity host;


    @Override
    public void onClick(View view) {
        if (!host.userApi.isLoggedIn()) {
            LoginActivity.startForResult(host.activity, 0);
        } else {
            GoodsTrack.startTrack(host.activity, null);
        }
    }

    HelpGuideClickListener(HelpGuideActivity host) {
        this.host = host;
    }
}
