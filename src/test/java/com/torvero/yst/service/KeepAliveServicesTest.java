/*
 * Robolectric tests for the app's keep-alive services. Broadcasts sent to the application reach
 * the manifest's receivers, and the services they start are queued in the application's shadow,
 * where getNextStartedService takes them out in start order. The timer service registers its
 * screen receiver on create and removes it on destroy, and each tick starts the network check
 * again. Run with settings pointing at a local host, the network check must broadcast its status
 * and hand that host to XmppConnectionManager.
 */
package com.torvero.yst.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.torvero.yst.broadcast.Yst_ScreenReceiver;
import com.torvero.yst.chat2.XmppConnectionManager;
import com.torvero.yst.config.AppConfig;
import com.torvero.yst.core.config.ConfigLoader;
import com.torvero.yst.util.PrefUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Connectivity news and incoming SMS start the keep-alive services; the timer service re-runs the network check,
 * which loads the settings, hands the chat server to the XMPP layer and broadcasts the network state. */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveServicesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean screenReceiverRegistered() {
        // Looks through the receivers registered at run time for a Yst_ScreenReceiver; manifest
        // receivers are not in this list.
        return shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver instanceof Yst_ScreenReceiver);
    }

    @Test
    public void incomingSmsStartsTheTimerService() throws Exception {
        // An SMS-DELIVER PDU without service centre, from +15123456789, UCS-2 text "云商通验证码 4821".
        byte[] text = "云商通验证码 4821".getBytes("UTF-16BE");
        java.io.ByteArrayOutputStream pdu = new java.io.ByteArrayOutputStream();
        pdu.write(new byte[] {0x00, 0x04, 0x0B, (byte) 0x91, 0x51, 0x21, 0x43, 0x65, (byte) 0x87, (byte) 0xF9, 0x00, 0x08,
                0x62, 0x21, 0x61, 0x50, 0x00, 0x00, 0x00, (byte) text.length});
        pdu.write(text);
        // setPackage limits delivery to this app's receivers; SMS_RECEIVED is sent ordered, as the
        // system sends it.
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED").setPackage(app.getPackageName());
        // The PDU goes under the "pdus" extra as an array holding one byte array.
        sms.putExtra("pdus", new Object[] {pdu.toByteArray()});
        app.sendOrderedBroadcast(sms, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The SMS receiver must have started the timer service.
        assertEquals(Yst_TimeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void connectivityStartsServicesThatCheckTheNetwork() throws Exception {
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        // Start order matters: the timer service comes first, then the network-change service.
        assertEquals(Yst_TimeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(Yst_NetworkChangeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // create only; onCreate must register the screen receiver, and destroy below must remove
        // it.
        ServiceController<Yst_TimeService> timer = Robolectric.buildService(Yst_TimeService.class).create();
        assertTrue(screenReceiverRegistered());
        // A single tick must start the network-change service again.
        timer.get().onTimerTick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Yst_NetworkChangeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        timer.destroy();
        assertTrue(!screenReceiverRegistered());

        // Clears the host already in AppConfig so the service has to take it from the stored
        // preferences.
        AppConfig.serverHost = "";
        PrefUtil.putString(app, ConfigLoader.KEY_SERVER_HOST, "127.0.0.1");
        PrefUtil.putString(app, ConfigLoader.KEY_SERVER_PORT, "1");
        PrefUtil.putString(app, ConfigLoader.KEY_API_HOST, "http://127.0.0.1:1");
        // Starts the service with flags 0 and start id 1.
        Robolectric.buildService(Yst_NetworkChangeService.class).create().startCommand(0, 1);
        // Polls up to 100 times, 50 ms apart, for the status broadcast, running main-looper tasks
        // between tries.
        for (int i = 0; i < 100 && shadowOf(app).getBroadcastIntents().stream()
                .noneMatch(b -> "com.torvero.yst.NETWORK_STATUS".equals(b.getAction())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent status = shadowOf(app).getBroadcastIntents().stream()
                .filter(b -> "com.torvero.yst.NETWORK_STATUS".equals(b.getAction())).findFirst().get();
        // The default 0 makes a missing extra fail as well.
        assertEquals(1, status.getIntExtra("com.torvero.yst.NETWORK_STATUS_KEY", 0));
        // The host stored in the preferences must have reached the XMPP layer.
        assertEquals("127.0.0.1", XmppConnectionManager.getInstance(app).getServerHost());
    }
}
