package com.zenrovio.shop.activity;

import static com.zenrovio.shop.ShopTestServer.launch;
import static com.zenrovio.shop.ShopTestServer.next;
import static com.zenrovio.shop.ShopTestServer.row;
import static com.zenrovio.shop.ShopTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixnezo.project.BackendRule.Reply;
import com.ixnezo.project.bean.ResultAddTask;
import com.ixnezo.project.parser.UserApi;
import com.zenrovio.advertsplayer.R;
import com.zenrovio.shop.ShopTestServer;
import com.zenrovio.shop.api.ApiClient;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The drawer's "my participation" and "my collections": shop orders and collections, car-ads tasks and collections. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {

    @Before
    public void startServer() throws Exception {
        ShopTestServer.start();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The signed-in user publishes a car-ads task through the app's own API; returns its id. */
    private static String publishTask(String title) {
        long start = System.currentTimeMillis() / 1000 + 86400;
        Reply<ResultAddTask> added = new Reply<>();
        new UserApi(RuntimeEnvironment.getApplication()).publishTask(Arrays.asList("ad.jpg"), title, "1", "2",
                "" + start, "" + start, "" + (start + 3 * 86400), "50", "轿车", "北京", "车身广告", "", added);
        return added.await().data.p_id;
    }

    /** The home shell's drawer entry, as the user taps it; returns the screen it opens. */
    private static <A extends android.app.Activity> A fromDrawer(int item) throws Exception {
        ShopIndexActivity home = launch(new Intent(RuntimeEnvironment.getApplication(), ShopIndexActivity.class));
        NavigationView nav = (NavigationView) home.findViewById(R.id.nav_view);
        home.onNavigationItemSelected(nav.getMenu().findItem(item));
        return launch(next(home));
    }

    private static RecyclerView page(BaseViewPagerActivity activity, int position) {
        activity.viewPager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ShopTestServer.recycler(activity.viewPager.getChildAt(position));
    }

    @Test
    public void myParticipationListsShopOrdersAndCarAdsTasks() throws Exception {
        String uid = ShopTestServer.signIn("secret1", "100");
        String order = ShopTestServer.shop.createOrder(uid, "102", 2);
        publishTask("洗车优惠");
        MyJoinedListActivity joined = fromDrawer(R.id.menu_nv_my_join);

        RecyclerView orders = page(joined, 0);
        waitFor(() -> orders.getAdapter().getItemCount() == 1);
        assertEquals("订单号:" + order, ((TextView) row(orders, 0).findViewById(R.id.ftv_order_serial_number)).getText().toString());
        row(orders, 0).findViewById(R.id.btn_function).performClick();
        Intent pay = next(joined);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());

        RecyclerView tasks = page(joined, 1);
        waitFor(() -> tasks.getAdapter().getItemCount() == 1);
        assertEquals("洗车优惠", ((TextView) row(tasks, 0).findViewById(R.id.tv_task_title)).getText().toString());
    }

    @Test
    public void myCollectionsListGoodsThatCanBeUncollectedAndCarAdsTasks() throws Exception {
        String uid = ShopTestServer.signIn("secret1", "0");
        ApiClient.getInstance().getGoodsCollectApi().getGoodsCollectApi("103", uid, 1).toBlocking().first();
        Reply<String> collected = new Reply<>();
        new UserApi(RuntimeEnvironment.getApplication()).addCollection(publishTask("加油返现"), collected);
        collected.await();
        MyCollectionListActivity collections = fromDrawer(R.id.menu_nv_my_collection);

        RecyclerView goods = page(collections, 0);
        waitFor(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals("APP广告套餐3", ((TextView) row(goods, 0).findViewById(R.id.ftv_collection_name)).getText().toString());
        row(goods, 0).findViewById(R.id.iv_delete_btn).performClick();
        waitFor(() -> goods.getAdapter().getItemCount() == 0);
        assertEquals("[]", new Gson().toJson(ApiClient.getInstance().getMyCollectionApi()
                .getMyCollectionData(uid).toBlocking().first().getInfo()));

        RecyclerView tasks = page(collections, 1);
        waitFor(() -> tasks.getAdapter().getItemCount() == 1);
        assertEquals("加油返现", ((TextView) row(tasks, 0).findViewById(R.id.tv_task_title)).getText().toString());
    }
}
