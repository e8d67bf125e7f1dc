// Stand-in for the Umeng share SDK (not rebuilt; contacts nothing): the screen Weibo answers a share to.
// Nothing shares to Weibo here, so it closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
