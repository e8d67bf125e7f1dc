/*
 * Checks that FlowRadioGroup wraps children into rows by measuring three 60 px children under a
 * 150 px AT_MOST width, laying them out and reading back their tops and the group's size.
 */
package com.ixnezo.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlowRadioGroupTest {

    @Test
    public void aWrapContentGroupFillsItsRowsEachAsTallAsItsTallestChild() {
        FlowRadioGroup group = new FlowRadioGroup(RuntimeEnvironment.getApplication());
        group.setSpacing(5, 5);
        for (int height : new int[] {20, 20, 40}) {
            group.addView(new View(RuntimeEnvironment.getApplication()), new RadioGroup.LayoutParams(60, height));
        }
        group.measure(MeasureSpec.makeMeasureSpec(150, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        group.layout(0, 0, group.getMeasuredWidth(), group.getMeasuredHeight());

        // two 60 px children share the first row (20 px high); the third wraps below it
        assertEquals(150, group.getMeasuredWidth());
        assertEquals(0, group.getChildAt(1).getTop());
        // Trace: 60 + 5 + 60 = 125 fits in 150, but a third child would end at 190, so it wraps;
        // its top is the 20 px first row plus 5 px spacing, and 25 plus its 40 px height gives 65.
        assertEquals(25, group.getChildAt(2).getTop());
        assertEquals(65, group.getMeasuredHeight());
    }
}
