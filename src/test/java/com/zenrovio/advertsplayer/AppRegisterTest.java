/*
 * Checks the manifest registration only: it asks the application's shadow which receivers match
 * WeChat's refresh action and requires an AppRegister among them, without sending a broadcast.
 */
package com.zenrovio.advertsplayer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat's refresh broadcast reaches the app's AppRegister receiver. */
@RunWith(RobolectricTestRunner.class)
public class AppRegisterTest {

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void weChatRefreshReachesAppRegister() {
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        boolean reached = false;
        for (BroadcastReceiver receiver : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(refresh)) {
            // OR over every match, so the order and any other matching receivers do not matter.
            reached |= receiver instanceof AppRegister;
        }
        assertTrue(reached);
    }
}
