/*
 * Tests of the settings screen against the test backend: logging out through a confirmation sheet,
 * the update check with its download and install Intent, clearing the cache, and the about page.
 * openSettings starts the screen from a plain host and opens it. The update tests replace the
 * server routes for the check and the apk, so the test chooses the version, the notes and the file
 * size. Results are read from Robolectric shadows as the latest toast, dialog or started Intent.
 */
package com.ixnezo.project.ui;

import static com.ixnezo.project.ui.AccountTest.click;
import static com.ixnezo.project.ui.AccountTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnezo.project.BackendRule;
import com.ixnezo.project.parser.UserApi;
import com.zenrovio.advertsplayer.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Settings: log out, the update check and download, clearing the cache, the about page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SettingsActivity openSettings() {
        SettingsActivity.start(host);
        return open(host, SettingsActivity.class);
    }

    @Test
    public void logoutAsksFirstThenSignsOutAndOpensLogin() {
        backend.signedIn("13700000001", "secret1");
        SettingsActivity settings = openSettings();
        // The logout button shows only for a signed-in user; after signing out, a reopened screen
        // must hide it.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btnLogout).getVisibility());
        click(settings, R.id.btnLogout);

        // The confirmation appears as the latest dialog, a sheet whose first content item is the
        // 退出 entry that performs the sign-out.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup items = (ViewGroup) sheet.findViewById(com.ixnezo.R.id.lLayout_content);
        assertEquals("退出", ((TextView) items.getChildAt(0)).getText().toString());
        items.getChildAt(0).performClick();

        assertFalse(new UserApi(RuntimeEnvironment.getApplication()).isLoggedIn());
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, openSettings().findViewById(R.id.btnLogout).getVisibility());
    }

    @Test
    public void updateCheckOffersTheNewerVersionAndInstallsTheDownload() {
        SettingsActivity settings = openSettings();
        click(settings, R.id.tv_version_update);
        // Before any route is replaced, the backend's default update reply makes the check end
        // with this toast.
        BackendRule.await(() -> "已经是最新版了".equals(ShadowToast.getTextOfLatestToast()));

        // The test's reply offers version 51, its notes, and an apk address on the same test
        // server.
        backend.server.route("/app.php/appupdate/checkupdate", r -> "{\"version\":51,\"address\":\""
                + backend.server.baseUrl() + "/app.php/appupdate/apk\",\"info\":\"修复问题\"}");
        backend.server.route("/app.php/appupdate/apk", r -> new byte[20000]);
        // Mounted external storage and a connected Wi-Fi network are set before the second check,
        // so the download runs with storage and a connection available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ConnectivityManager cm = (ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        click(settings, R.id.tv_version_update);
        // Waits for an alert dialog whose title marks a newer version, since the check completes
        // asynchronously.
        BackendRule.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "有新版本".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复问题", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        // Accepting the offer starts the download. The completion toast, the cleared downloading
        // flag and the install Intent are then checked.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        BackendRule.await(() -> "下载完成!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SettingsActivity.downloading);
        // The install Intent is started from the application context, so it is read from the
        // application's shadow.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(install.getData().getPath()).length() > 0);

        // the next version with the same notes is downloaded again, not the kept apk of 51 installed
        backend.server.route("/app.php/appupdate/checkupdate", r -> "{\"version\":52,\"address\":\""
                + backend.server.baseUrl() + "/app.php/appupdate/apk\",\"info\":\"修复问题\"}");
        // The 30000-byte body differs from the first apk's 20000 bytes, so the file length shows
        // which download was installed.
        backend.server.route("/app.php/appupdate/apk", r -> new byte[30000]);
        click(settings, R.id.tv_version_update);
        // The wait must exclude the first offer dialog, which is still the latest until the new
        // one appears.
        BackendRule.await(() -> ShadowAlertDialog.getLatestAlertDialog() != offer
                && "有新版本".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A length of 30000 proves the new apk was downloaded rather than the earlier file being
        // reused.
        assertEquals(30000, new File(install.getData().getPath()).length());
    }

    @Test
    public void anEmptyUpdateReplyIsAFailedCheck() {
        // An empty body from the check endpoint must be reported as a failed check.
        backend.server.route("/app.php/appupdate/checkupdate", r -> "");
        click(openSettings(), R.id.tv_version_update);
        BackendRule.await(() -> "检查更新失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void clearCacheAfterConfirming() throws Exception {
        // A 4096-byte file placed in the app cache directory; once clearing is confirmed it must
        // no longer exist.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingsActivity settings = openSettings();
        click(settings, R.id.tvClearCache);
        // Clearing happens only after the positive button of the confirmation dialog is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendRule.await(() -> "缓存清理完成~".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());
    }

    @Test
    public void aboutPageShowsTheVersion() {
        SettingsActivity settings = openSettings();
        click(settings, R.id.tvAboutUs);
        AboutActivity about = open(settings, AboutActivity.class);
        String text = ((TextView) about.findViewById(R.id.tvAboutVersion)).getText().toString();
        // The about text must end with the version string v3.0.
        assertTrue(text, text.endsWith("v3.0"));
    }
}
