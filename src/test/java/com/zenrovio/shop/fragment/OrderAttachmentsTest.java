/*
 * Checks an order's attachment dialog for a link attachment and a picture attachment against the
 * shared stub server. The test creates an order, delivers both attachments on the server, opens
 * the order detail, and then uses open to tap one attachment row and return the pieces of the
 * dialog it shows. For the link, the content opens the web page screen and the function button
 * copies the link; for the picture, the content opens the photo viewer and the function button
 * saves it. The dialog is closed and the looper idled between the two, since both are looked up
 * under the same fragment tag.
 */
package com.zenrovio.shop.fragment;

import static com.zenrovio.shop.ShopTestServer.launch;
import static com.zenrovio.shop.ShopTestServer.next;
import static com.zenrovio.shop.ShopTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrovio.advertsplayer.R;
import com.zenrovio.shop.ShopTestServer;
import com.zenrovio.shop.activity.CommonWebViewActivity;
import com.zenrovio.shop.activity.OrderDetailedActivity;
import com.zenrovio.shop.activity.PhotoViewActivity;

import java.util.Arrays;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** An order's attachments: a link opens in the web page screen or is copied; a picture opens in the viewer or is saved. */
@RunWith(RobolectricTestRunner.class)
public class OrderAttachmentsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        ShopTestServer.start();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the attachment row with this text and returns the dialog's content and its function button. */
    private static View[] open(OrderDetailedActivity detail, String row) {
        LinearLayout rows = (LinearLayout) detail.findViewById(R.id.ll_root_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Clicks every TextView child whose text matches; if none does, nothing is clicked and
            // the lookup below finds whatever fragment already has the tag, or none.
            if (rows.getChildAt(i) instanceof TextView && row.equals(((TextView) rows.getChildAt(i)).getText().toString())) {
                rows.getChildAt(i).performClick();
            }
        }
        // Lets the dialog's show finish so the fragment and its view exist.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("appendix");
        View view = dialog.getView();
        // Returns the dialog's content view, its function button and its dismiss button, in that
        // order.
        return new View[] {((ViewGroup) view.findViewById(R.id.sv_content_container)).getChildAt(0),
                view.findViewById(R.id.sbtn_function), view.findViewById(R.id.iv_dismiss_btn)};
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // saving decodes the picture
    public void linkAndPictureAttachmentsOpenOrAreKept() throws Exception {
        String uid = ShopTestServer.signIn("secret1", "0");
        String order = ShopTestServer.shop.createOrder(uid, "106", 1);
        // start wrote the stub's host into app.host, so the attachment URLs point at the stub.
        HttpUrl host = HttpUrl.parse(System.getProperty("app.host"));
        // Resolving an absolute path keeps the host's scheme, host and port and replaces its path.
        String link = host.resolve("/shopapp.php/product/pintro?pid=106").toString();
        String picture = host.resolve("/upload/file/106.png").toString();
        // Delivered in this order, the link becomes the first attachment and the picture the
        // second, matching the row texts opened below.
        ShopTestServer.shop.deliver(order, "url", link, "");
        ShopTestServer.shop.deliver(order, "image", picture, picture);
        OrderDetailedActivity detail = launch(OrderDetailedActivity.createIntent(app, order));
        TextView state = (TextView) detail.findViewById(R.id.tv_order_state);
        waitFor(() -> state.getText().length() > 0);

        View[] url = open(detail, "附件1");
        url[0].performClick();
        // Tapping the link's content must open it in the web page screen.
        Intent web = next(detail);
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(link, web.getStringExtra("extra_web_url"));
        // The function button for a link copies it to the clipboard.
        url[1].performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        url[2].performClick();
        // Lets the dismissal finish before the next open looks up a dialog under the same tag.
        shadowOf(Looper.getMainLooper()).idle();

        View[] image = open(detail, "附件2");
        image[0].performClick();
        Intent viewer = next(detail);
        assertEquals(PhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives a list holding just the one picture's URL.
        assertEquals(Arrays.asList(picture), viewer.getStringArrayListExtra("extra_photo_urls"));
        // The count is taken first so the wait below checks that saving shows a new toast,
        // whatever its text.
        int toasts = ShadowToast.shownToastCount();
        image[1].performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
    }
}
