/*
 * Decides when the pull-to-refresh gesture may start by checking a set of children looked up by
 * id, in place of the default check.
 */
package com.ralvodex.apps.ui.view.swipe;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * SwipeRefreshLayout whose pull starts only when none of the swipeable children (by id) that is
 * showing can scroll up any more.
 */
public class MultiSwipeRefreshLayout extends SwipeRefreshLayout {

    private View[] swipeableChildren;

    public MultiSwipeRefreshLayout(Context context) {
        super(context);
    }

    public MultiSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeableChildren(int... ids) {
        swipeableChildren = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Views are looked up once, when this is called, so the children must already exist.
            // Ids that are not found stay null and are skipped.
            swipeableChildren[i] = findViewById(ids[i]);
        }
    }

    @Override
    public boolean canChildScrollUp() {
        if (swipeableChildren == null || swipeableChildren.length == 0) {
            return super.canChildScrollUp();
        }
        for (View view : swipeableChildren) {
            // One shown child at its top is enough to allow the pull. If no listed child is shown,
            // the method returns true and the pull is blocked.
            if (view != null && view.isShown() && !ViewCompat.canScrollVertically(view, -1)) {
                return false;
            }
        }
        return true;
    }
}
