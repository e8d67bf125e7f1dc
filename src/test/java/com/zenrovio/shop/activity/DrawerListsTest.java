/*
 * Drives the shop home's navigation drawer to the collections and participation screens and checks
 * their tabbed lists against the shared stub server. Each test opens its screen by selecting a
 * drawer item on a freshly built home activity and launching the intent that selection starts.
 * List data arrives from the server on other threads, so every check polls with waitFor, which
 * idles the main looper between tries. Tabs are switched through the screen's ViewPager, and each
 * tab's view is reached through the fragment manager's fragment at the same index.
 */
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
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnezo.project.BackendRule;
import com.ixnezo.project.bean.User;
import com.ixnezo.project.parser.UserApi;
import com.ixnezo.project.ui.user.MyLaunchTaskInfoActivity;
import com.zenrovio.advertsplayer.R;
import com.zenrovio.shop.ShopTestServer;
import com.zenrovio.shop.bean.GoodsCollectData;
import com.zenrovio.shop.fragment.BaseListFragment;
import com.zenrovio.shop.presenter.GoodsPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.observers.TestSubscriber;

/** The drawer's "my collections" (shop goods and car-ads tasks) and "my participation" (shop orders and car-ads tasks). */
@RunWith(RobolectricTestRunner.class)
public class DrawerListsTest {

    @Before
    public void startServer() throws Exception {
        // Runs before every test so the application built for that test is pointed at the server,
        // which stays up for the whole run.
        ShopTestServer.start();
    }

    @After
    public void idle() {
        // Drains work still queued on the main looper so it doesn't spill into the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent fromDrawer(int item) {
        // A new home activity is built on every call; nothing from an earlier home is reused.
        ShopIndexActivity home = Robolectric.buildActivity(ShopIndexActivity.class).setup().get();
        NavigationView drawer = (NavigationView) home.findViewById(R.id.nav_view);
        // Calls the selection handler directly with the menu's item, so the drawer never has to be
        // opened or tapped.
        home.onNavigationItemSelected(drawer.getMenu().findItem(item));
        // Returns the intent the handler started, or null if the item started nothing.
        return next(home);
    }

    @Test
    public void collectionsListTheGoodsDropOneAndLoadTheTasksTabWhenShown() throws Exception {
        String uid = ShopTestServer.signIn("secret1", "0");
        MyCollectionListActivity collections = launch(fromDrawer(R.id.menu_nv_my_collection));
        // two goods collected through the detail page's call
        TestSubscriber<GoodsCollectData> first = new TestSubscriber<>();
        TestSubscriber<GoodsCollectData> second = new TestSubscriber<>();
        // Both collect calls go through the presenter the detail page uses, each with its own
        // subscriber so their completions can be counted separately.
        new GoodsPresenter(collections).collectGoods("101", uid, true, first);
        new GoodsPresenter(collections).collectGoods("102", uid, true, second);
        // Each subscriber completes once, so a sum of 2 means both collect requests have been
        // answered.
        waitFor(() -> first.getCompletions() + second.getCompletions() == 2);
        ViewPager pager = (ViewPager) collections.findViewById(R.id.vp_fragment_container);
        // The pager's child 0 is the first tab's page, and the list inside it is found
        // depth-first.
        RecyclerView goods = ShopTestServer.recycler(pager.getChildAt(0));
        // the first tab loaded before the goods were collected: pull to refresh
        ((BaseListFragment) collections.getSupportFragmentManager().getFragments().get(0)).refreshData();
        waitFor(() -> goods.getAdapter().getItemCount() == 2);
        // Deleting the first row's collection must leave exactly one of the two goods.
        row(goods, 0).findViewById(R.id.iv_delete_btn).performClick();
        waitFor(() -> goods.getAdapter().getItemCount() == 1);

        // Selecting tab 1 makes the pager attach the second fragment; the idle lets that finish
        // before its view is read.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View notice = collections.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.tv_notify_msg);
        // The second tab's notice view must become visible once its data has loaded.
        waitFor(() -> notice.getVisibility() == View.VISIBLE);
    }

    @Test
    public void participationListsTheOrdersAndThePublishedTasks() throws Exception {
        BackendRule.Reply<User> login = new BackendRule.Reply<>();
        // Logs in through the account API with a fixed phone and password instead of signIn, and
        // blocks on the reply so the account id is stored before it is read.
        new UserApi(RuntimeEnvironment.getApplication()).loginByPassword("15800000000", "123456", login);
        login.await();
        String uid = new UserApi(RuntimeEnvironment.getApplication()).getAccountId();
        // One order for this account, so the orders tab is expected to hold exactly one row.
        ShopTestServer.shop.createOrder(uid, "101", 1);

        MyJoinedListActivity joined = launch(fromDrawer(R.id.menu_nv_my_join));
        ViewPager pager = (ViewPager) joined.findViewById(R.id.vp_fragment_container);
        RecyclerView orders = ShopTestServer.recycler(pager.getChildAt(0));
        waitFor(() -> orders.getAdapter().getItemCount() == 1);

        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tasks = ShopTestServer.recycler(joined.getSupportFragmentManager().getFragments().get(1).getView());
        // At least two rather than exactly two, because the count comes from whatever tasks the
        // server holds for this account.
        waitFor(() -> tasks.getAdapter().getItemCount() >= 2);
        row(tasks, 0).performClick();
        assertEquals(MyLaunchTaskInfoActivity.class.getName(), next(joined).getComponent().getClassName());
    }
}
