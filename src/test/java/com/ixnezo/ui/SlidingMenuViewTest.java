/*
 * Drives SlidingMenuView by hand, without a real frame loop. build adds a 100 px menu and a
 * full-size content view. frame runs one computeScroll step, then measures and lays out at 300 x
 * 200, and frames repeats that ten times. Tests open, close or drag the menu, run frames and read
 * content.getLeft() as the menu's position.
 */
package com.ixnezo.ui;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlidingMenuViewTest {

    private final SlidingMenuView view = new SlidingMenuView(RuntimeEnvironment.getApplication());
    private final View content = new View(RuntimeEnvironment.getApplication());

    /** A 100 px left menu and the content, in a 300 x 200 view. */
    private void build() {
        view.addView(new View(RuntimeEnvironment.getApplication()), new ViewGroup.LayoutParams(100, 200));
        view.addView(content, new ViewGroup.LayoutParams(300, 200));
        frame();
    }

    /** One animation step, then measure and layout as a frame does. */
    private void frame() {
        view.computeScroll();
        view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 200);
    }

    private void frames() {
        // The asserts read positions only after these ten steps, so the scroll has to settle
        // within them.
        for (int i = 0; i < 10; i++) {
            frame();
        }
    }

    private void touch(int action, float x) {
        // Events go straight to onTouchEvent, bypassing dispatch and interception; the time is 0,
        // y stays at 10, and only the action and x vary.
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
    }

    @Test
    public void theMenuOpensToItsOwnWidthAndCloses() {
        build();
        view.openMenu();
        frames();
        assertEquals(100, content.getLeft());
        view.closeMenu();
        frames();
        assertEquals(0, content.getLeft());
    }

    @Test
    public void aCancelledDragSnapsAndTheMenuClosesAgain() {
        build();
        touch(MotionEvent.ACTION_DOWN, 10);
        touch(MotionEvent.ACTION_MOVE, 70);
        // A 60 px drag that ends in cancel rather than up must still snap, and here it snaps fully
        // open.
        touch(MotionEvent.ACTION_CANCEL, 70);
        frames();
        assertEquals(100, content.getLeft());
        view.closeMenu();
        frames();
        assertEquals(0, content.getLeft());
    }
}
