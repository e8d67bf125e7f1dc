/*
 * Opens each chooser from a plain host activity and taps rows by display name once the backend-fed
 * list contains them. The chosen names and ids are then read from the result intent through the
 * choosers' own static getters. The area test also steps back to the province level, and the car
 * test goes back to the brand list, to check that later choices replace the earlier path.
 */
package com.ixnezo.project.ui;

import static com.ixnezo.project.ui.AccountTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.ixnezo.project.BackendRule;
import com.ixnezo.project.bean.ItemDisplay;
import com.ixnezo.project.parser.UserApi;
import com.zenrovio.advertsplayer.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The choosers: home city, task area, province/city/district and car brand/sub-brand/version. */
@RunWith(RobolectricTestRunner.class)
public class ChoosersTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int positionOf(AdapterView<?> list, String name) {
        // Linear search over the adapter view's items that matches only ItemDisplay rows by
        // display name; it returns -1 while no row matches.
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof ItemDisplay && name.equals(((ItemDisplay) item).getDisplayName())) {
                return i;
            }
        }
        return -1;
    }

    /** Waits for the row to be listed, then taps it. */
    private static void choose(AdapterView<?> list, String name) {
        // Rows load asynchronously, so this waits until the name is listed and then looks its
        // position up again before clicking with a null view.
        BackendRule.await(() -> positionOf(list, name) >= 0);
        int position = positionOf(list, name);
        list.performItemClick(null, position, position);
    }

    private static Intent result(Activity chooser) {
        // The result intent is read only once the chooser is finishing with RESULT_OK.
        BackendRule.await(chooser::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        return shadowOf(chooser).getResultIntent();
    }

    @Test
    public void provinceCityAndDistrictWithAStepBack() {
        ChooseAreaActivity.start(host, 2);
        ChooseAreaActivity chooser = open(host, ChooseAreaActivity.class);
        AdapterView<?> list = (AdapterView<?>) chooser.findViewById(R.id.listView);
        choose(list, "广东省");
        choose(list, "深圳市");
        choose(list, "南山区");
        Intent data = result(chooser);
        // The names are joined with no separator, and the ids are joined with hyphens in level
        // order: province 44, city 4403, district 440305.
        assertEquals("广东省深圳市南山区", ChooseAreaActivity.getResultNames(data));
        assertEquals("44-4403-440305", ChooseAreaActivity.getResultIds(data));

        ChooseAreaActivity.start(host, 2);
        ChooseAreaActivity again = open(host, ChooseAreaActivity.class);
        choose((AdapterView<?>) again.findViewById(R.id.listView), "上海市");
        // Choosing a province shows the province header; tapping it returns the list to level 0
        // and hides the header again.
        assertEquals(View.VISIBLE, again.findViewById(R.id.tvProvice).getVisibility());
        AccountTest.click(again, R.id.tvProvice);
        assertEquals(0, again.level);
        assertEquals(View.GONE, again.findViewById(R.id.tvProvice).getVisibility());
    }

    @Test
    public void carBrandSubBrandAndVersion() {
        ChooseCarBrandActivity.start(host, 3);
        ChooseCarBrandActivity chooser = open(host, ChooseCarBrandActivity.class);
        AdapterView<?> list = (AdapterView<?>) chooser.findViewById(R.id.listView);
        choose(list, "丰田");
        BackendRule.await(() -> positionOf(list, "卡罗拉") >= 0);
        // Tapping the brand header after the first brand's sub-brands have loaded returns to the
        // brand list. The result then holds only the second path.
        chooser.findViewById(R.id.tvCarBrand).performClick();
        choose(list, "大众");
        choose(list, "帕萨特");
        choose(list, "2017款 2.0T");
        Intent data = result(chooser);
        // The names are joined with spaces, and the ids run brand, sub-brand and version:
        // 1-12-121.
        assertEquals("大众 帕萨特 2017款 2.0T", ChooseCarBrandActivity.getResultNames(data));
        assertEquals("1-12-121", ChooseCarBrandActivity.getResultIds(data));
    }

    @Test
    public void taskAreaListsNationwideFirstThenTheCities() {
        ChooseCityActivity.start(host, "选择省份", 2);
        ChooseCityActivity chooser = open(host, ChooseCityActivity.class);
        AdapterView<?> list = chooser.refreshListView.getRefreshableView();
        // The nationwide row is listed before any choice is made, and the result is the chosen
        // city's name alone.
        assertTrue(positionOf(list, "全国") >= 0);
        choose(list, "广州市");
        assertEquals("广州市", ChooseCityActivity.getResult(result(chooser)));
    }

    @Test
    public void homeCityFromTheListOrTheLocatedCity() {
        // Saves a located city first, so the located-city label has a city to return without the
        // list.
        new UserApi(RuntimeEnvironment.getApplication()).saveLocation("113.93", "22.53", "广东省", "深圳市");
        ChooseIndexCityActivity.start(host, "选择城市", 1);
        ChooseIndexCityActivity chooser = open(host, ChooseIndexCityActivity.class);
        choose(chooser.refreshListView.getRefreshableView(), "北京市");
        assertEquals("北京市", ChooseIndexCityActivity.getResult(result(chooser)));

        ChooseIndexCityActivity.start(host, "选择城市", 1);
        chooser = open(host, ChooseIndexCityActivity.class);
        chooser.findViewById(R.id.tvLocationCity).performClick();
        assertEquals("深圳市", ChooseIndexCityActivity.getResult(result(chooser)));
    }
}
