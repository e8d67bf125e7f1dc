/*
 * Tests of the title chooser, which is opened with a "type" extra. Type "1" shows server-suggested
 * labels in a flow layout and returns the tapped one as the title. Type "4" takes a typed reward,
 * refuses an empty one and strips a trailing point. The local open helper builds the activity
 * directly from an Intent on the application context.
 */
package com.ixnezo.project.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ixnezo.project.BackendRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChooseTitleActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ChooseTitleActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseTitleActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(ChooseTitleActivity.class, intent).setup().get();
    }

    @Test
    public void aSuggestedLabelFromTheServerIsReturnedAsTheTitle() {
        ChooseTitleActivity activity = open("1");
        // The labels come from the server, so the test waits until the flow layout has at least
        // one child.
        BackendRule.await(() -> activity.flowLayout.getChildCount() > 0);

        TextView chip = (TextView) activity.flowLayout.getChildAt(0);
        chip.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The returned title must be the exact text of the tapped chip.
        assertEquals(chip.getText().toString(), shadowOf(activity).getResultIntent().getStringExtra("title"));
    }

    @Test
    public void aTypedRewardLosesItsTrailingPointAndAnEmptyOneIsRefused() {
        ChooseTitleActivity activity = open("4");
        activity.btnOk.performClick();
        // An empty reward is refused with this toast, leaving the screen open.
        assertEquals("请输入完成任务后支付的报酬！", ShadowToast.getTextOfLatestToast());

        activity.edInput.setText("12.");
        activity.btnOk.performClick();
        // A typed "12." comes back as "12" once its trailing point is removed.
        assertEquals("12", shadowOf(activity).getResultIntent().getStringExtra("title"));
    }
}
