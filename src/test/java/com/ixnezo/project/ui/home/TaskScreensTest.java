/*
 * Robolectric tests of the remaining home screens: the help guide, nearby cooperation points and
 * their map, a task's applied cars and their map, a success case, and car certification. Each test
 * sets up its backend state through BackendRule, TestAccess and HomeFixtures, builds the screen
 * and polls with BackendRule.await while data loads. The helpers nextScreen and markers read the
 * started screen and count the markers on a screen's map.
 */
package com.ixnezo.project.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.amap.api.maps.MapView;
import com.ixnezo.project.BackendRule;
import com.ixnezo.project.BackendRule.Reply;
import com.ixnezo.project.bean.IndexVehicle;
import com.ixnezo.project.bean.OrderPrePay;
import com.ixnezo.project.bean.ResultAddTask;
import com.ixnezo.project.ui.WebViewActivity;
import com.zenrovio.advertsplayer.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.TestAccess;

@RunWith(RobolectricTestRunner.class)
public class TaskScreensTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void idle() {
        // Runs whatever each test left queued on the main looper before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String nextScreen(Activity activity) {
        // Uses up the started intent, so each call reads the next start.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static int markers(Activity activity) {
        // Counts the markers currently on the screen's map.
        return ((MapView) activity.findViewById(R.id.mapView)).getMap().getMapScreenMarkers().size();
    }

    @Test
    public void theHelpGuideListsTheGuidesAndOpensOne() {
        // No one is signed in here; the guide list loads three entries from the backend.
        HelpGuideActivity activity = Robolectric.buildActivity(HelpGuideActivity.class).setup().get();
        BackendRule.await(() -> activity.adapter.getCount() == 3);
        ListView list = activity.listView;
        HomeFixtures.click(list.getAdapter().getView(0, null, list));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void nearbyCooperationPointsAreListedAndMapped() {
        // The location is saved first, so the list can ask for points near it.
        HomeFixtures.api().saveLocation("116.40", "39.90", "北京市", "北京市");
        LineButtomCooperationListActivity list = Robolectric.buildActivity(LineButtomCooperationListActivity.class).setup().get();
        BackendRule.await(() -> list.adapter.getCount() > 0);
        HomeFixtures.click(list.findViewById(R.id.action_bar_right_btn));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(LineButtomCooperationMapActivity.class.getName(), intent.getComponent().getClassName());

        LineButtomCooperationMapActivity map = Robolectric.buildActivity(LineButtomCooperationMapActivity.class, intent).setup().get();
        // The map shows at least one marker for each listed point.
        BackendRule.await(() -> markers(map) >= list.adapter.getCount());
    }

    @Test
    public void aTasksAppliedCarsAreListedAndPlacedOnTheMap() {
        // The owner signs in after the task is published, so the sign-up is made as that owner.
        String pId = HomeFixtures.openTask(backend, "13900000041", "房产家居");
        String owner = HomeFixtures.certifiedCarOwner(backend, "13900000042", "京F12345");
        Reply<String> signed = new Reply<>();
        HomeFixtures.api().signUp(pId, 1, "", signed);
        assertTrue(signed.await().status.success);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PutUpApplyListActivity.class)
                .putExtra("p_id", pId).putExtra("title", "报名车辆").putExtra("type", 1);
        PutUpApplyListActivity list = Robolectric.buildActivity(PutUpApplyListActivity.class, intent).setup().get();
        BackendRule.await(() -> list.adapter.getCount() == 1);
        // With type 1 the right-hand action area stays hidden.
        assertEquals(View.GONE, list.layoutRightParent.getVisibility());
        ImageView thumbnail = (ImageView) list.adapter.getView(0, null, list.refreshListView.getRefreshableView()).findViewById(R.id.igvShow);
        // The thumbnail loads off the main thread, so the test polls until a drawable is set.
        BackendRule.await(() -> thumbnail.getDrawable() != null);

        // The map screen is built from the same intent as the list.
        PutUpApplyInfoMapActivity map = Robolectric.buildActivity(PutUpApplyInfoMapActivity.class, intent).setup().get();
        BackendRule.await(() -> markers(map) >= 1);
    }

    @Test
    public void aSuccessCaseOpensItsCarsAndTheirMap() {
        backend.signedIn("13900000043", "secret1");
        TestAccess.credit(backend.carAds, "13900000043", 30);
        Reply<ResultAddTask> added = new Reply<>();
        // All three dates are in the past, so the task has already run, with a minimum of 0
        // people.
        HomeFixtures.api().publishTask(Arrays.asList("ad.jpg"), "电商促销", "0", "3", HomeFixtures.day(-20),
                HomeFixtures.day(-15), HomeFixtures.day(-5), "10", "", "北京市", "", "ad.jpg", added);
        String pId = added.await().data.p_id;
        Reply<OrderPrePay> paid = new Reply<>();
        HomeFixtures.api().prePay(pId, 30, 30, paid);
        // Only the prepay's completion is awaited; its outcome is not checked.
        paid.await();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuccessCaseShowActivity.class).putExtra("p_id", pId);
        SuccessCaseShowActivity activity = Robolectric.buildActivity(SuccessCaseShowActivity.class, intent).setup().get();
        BackendRule.await(() -> "电商促销".contentEquals(activity.tvTitle.getText()));
        HomeFixtures.click(activity.btnSeeMore);
        assertEquals(SuccessCaseShow2Activity.class.getName(), nextScreen(activity));
        // The car-list row opens the map screen of the case's cars.
        HomeFixtures.click(activity.findViewById(R.id.layoutSeeCarList));
        assertEquals(SuccessCaseShow2MapActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void aCarIsCertifiedWithPhotosBrandPriceAndLicence() {
        String uid = backend.signedIn("13900000044", "secret1");
        HomeFixtures.api().saveLocation("116.40", "39.90", "北京市", "北京市");
        String photo = HomeFixtures.picture();
        CarAuthActivity activity = Robolectric.buildActivity(CarAuthActivity.class).setup().get();
        // Request code 1 returns car photos, 3 returns the brand names and ids, and 2 returns the
        // licence photo path.
        activity.onActivityResult(1, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("paths", new ArrayList<>(Arrays.asList(photo))));
        ImageView shown = (ImageView) activity.photoAdapter.getView(0, null, activity.gv_car_photo).findViewById(R.id.imageView);
        BackendRule.await(() -> shown.getDrawable() != null);
        activity.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("names", "大众 朗逸 2016款 1.6L").putExtra("ids", "1-11-111"));
        HomeFixtures.click(activity.findViewById(R.id.layoutAboutPrice));
        android.app.AlertDialog price = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) price.findViewById(R.id.edInput)).setText("300");
        // Entering 300 in the price dialog shows as 300 a month.
        HomeFixtures.click(price.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals("300元/月", activity.tvAboutPrice.getText().toString());
        activity.edCarNumber.setText("京G12345");
        activity.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("path", photo));

        HomeFixtures.click(activity.actionBarRightText);
        // A successful submit finishes the screen with RESULT_OK, and the backend then holds the
        // plate under this user's uid.
        BackendRule.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Reply<IndexVehicle> car = new Reply<>();
        HomeFixtures.api().fetchOrderRead(car);
        assertEquals("京G12345", car.await().data.plate);
        assertEquals(uid, car.result.data.uid);
    }

    @Test
    public void editingACertifiedCarKeepsAllItsPhotos() {
        backend.signedIn("13900000045", "secret1");
        HomeFixtures.api().saveLocation("116.40", "39.90", "北京市", "北京市");
        String picture = HomeFixtures.picture();
        Reply<String> front = new Reply<>();
        HomeFixtures.api().uploadImageFile(picture, front);
        Reply<String> side = new Reply<>();
        HomeFixtures.api().uploadImageFile(picture, side);
        // The two uploaded ids are joined with "-" and split back into the list that is submitted.
        String photos = front.await().data + "-" + side.await().data;
        Reply<String> certified = new Reply<>();
        HomeFixtures.api().submitCarOrder(null, Arrays.asList(photos.split("-")), "1-11-111", "北京市", "100",
                "license.jpg", "京H12345", certified);
        certified.await();
        Reply<IndexVehicle> car = new Reply<>();
        HomeFixtures.api().fetchOrderRead(car);
        // The vehicle screen is opened and its photo loaded before the car is edited.
        Activity vehicle = Robolectric.buildActivity(com.ixnezo.project.ui.user.MyVehicleActivity.class).setup().get();
        ImageView vehiclePhoto = (ImageView) vehicle.findViewById(R.id.igv_vehicle_photo);
        BackendRule.await(() -> vehiclePhoto.getDrawable() != null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CarAuthActivity.startEdit(host, car.await().data, true, 1);
        CarAuthActivity activity = Robolectric.buildActivity(CarAuthActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // With two stored photos the photo adapter reports 3 items.
        assertEquals(3, activity.photoAdapter.getCount());
        ImageView second = (ImageView) activity.photoAdapter.getView(1, null, activity.gv_car_photo).findViewById(R.id.imageView);
        BackendRule.await(() -> second.getDrawable() != null);

        HomeFixtures.click(activity.actionBarRightText);
        BackendRule.await(activity::isFinishing);
        Reply<IndexVehicle> saved = new Reply<>();
        HomeFixtures.api().fetchOrderRead(saved);
        // Saving without changes keeps the stored photo ids the same as the joined pair that was
        // submitted.
        assertEquals(photos, saved.await().data.image_all);
    }
}
