/*
 * Mirrors pager page changes onto the tab bar by checking the matching tab for pages 0 to 3;
 * scroll position and state events are ignored.
 */
package com.torvero.android.yst.ui.chat;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final ActivityChat activity;

    TabPageChangeListener(ActivityChat activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        boolean isCanSel = false;
        // Page 2 only prints a message to standard output; it is still selected, and its tab is
        // still checked below.
        if (position == 2) {
            isCanSel = true;
        }
        if (isCanSel) {
            System.out.println("user control it cannot moving!");
        }
        // Pages outside 0 to 3 leave the tab bar unchanged, because no tab id is checked for them.
        if (position == 0) {
            activity.emojiTabGroup.check(activity.getResId("tab_bar_lab1"));
        } else if (position == 1) {
            activity.emojiTabGroup.check(activity.getResId("tab_bar_lab2"));
        } else if (position == 2) {
            activity.emojiTabGroup.check(activity.getResId("tab_bar_lab3"));
        } else if (position == 3) {
            activity.emojiTabGroup.check(activity.getResId("tab_bar_lab4"));
        }
    }
}
