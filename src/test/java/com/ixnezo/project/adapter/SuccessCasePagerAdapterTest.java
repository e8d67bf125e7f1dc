/*
 * Drives SuccessCasePagerAdapter against the loopback backend. A signed-in user collects the first
 * index case, the case is fetched again so it carries collection 1, and it is paired with the
 * first task from a search with an empty keyword. The collect button on page 0 is then clicked
 * twice, and the task field and the server's collection list are checked in between.
 */
package com.ixnezo.project.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.ixnezo.project.BackendRule;
import com.ixnezo.project.BackendRule.Reply;
import com.ixnezo.project.bean.UserItemTask;
import com.ixnezo.project.parser.UserApi;
import com.zenrovio.advertsplayer.R;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Success-case pages: the collect toggle of one page follows that page's task, whatever the neighbours hold. */
@RunWith(RobolectricTestRunner.class)
public class SuccessCasePagerAdapterTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void collectTogglesThePageItsTaskIsOn() {
        backend.signedIn("13900000031", "secret1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserApi api = new UserApi(host);
        Reply<List<UserItemTask>> cases = new Reply<>();
        api.fetchIndexCases(1, cases);
        Reply<String> collected = new Reply<>();
        // The case is collected on the server before the adapter exists, so the first page starts
        // in the collected state.
        api.addCollection(cases.await().data.get(0).p_id, collected);
        collected.await();
        cases = new Reply<>();
        api.fetchIndexCases(1, cases);
        // Fetched again so that first holds the collection flag the server now reports; the assert
        // pins that flag at 1.
        UserItemTask first = cases.await().data.get(0);
        assertEquals(1, first.collection);
        Reply<List<UserItemTask>> open = new Reply<>();
        api.searchTasks("", 1, open);
        List<UserItemTask> tasks = new java.util.ArrayList<>(Arrays.asList(first, open.await().data.get(0)));

        SuccessCasePagerAdapter pager = new SuccessCasePagerAdapter(host, api);
        pager.setData(tasks);
        FrameLayout container = new FrameLayout(host);
        View page = (View) pager.instantiateItem(container, 0);
        // Page 1 is built as well, so the adapter holds a neighbour while the click on page 0 is
        // checked against first alone.
        pager.instantiateItem(container, 1);

        page.findViewById(R.id.layoutCollect).performClick();
        // The toggle's reply comes back through the main looper, and await pumps the looper until
        // the reply has set first.collection to 0.
        BackendRule.await(() -> first.collection == 0);
        Reply<List<UserItemTask>> mine = new Reply<>();
        api.fetchCollections(mine);
        // Once the case is un-collected, the server lists no collections for this user.
        assertTrue(mine.await().data.isEmpty());
        page.findViewById(R.id.layoutCollect).performClick();
        // A second click on the same page collects the case again, and the field turns back to 1.
        BackendRule.await(() -> first.collection == 1);
    }
}
