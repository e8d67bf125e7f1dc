/*
 * Keeps the emoji pager in step with the tab bar. Each of the four tab ids selects pager page 0 to
 * 3. When the 1-based tab index changes, the activity restyles the tabs and records the new index.
 */
package com.torvero.android.yst.ui.chat;

import android.widget.RadioGroup;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ActivityChat activity;

    TabCheckedListener(ActivityChat activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An unknown id keeps index 1 but moves no page, so when selectedIndex is not 1 the tabs
        // are restyled as tab 1.
        int changeIndex = 1;
        if (checkedId == activity.getResId("tab_bar_lab1")) {
            changeIndex = 1;
            activity.emojiPager.setCurrentItem(0);
        } else if (checkedId == activity.getResId("tab_bar_lab2")) {
            changeIndex = 2;
            activity.emojiPager.setCurrentItem(1);
        } else if (checkedId == activity.getResId("tab_bar_lab3")) {
            // Tab indices are 1-based while pages are 0-based, so tab_bar_lab3 gives index 3 and
            // page 2.
            changeIndex = 3;
            activity.emojiPager.setCurrentItem(2);
        } else if (checkedId == activity.getResId("tab_bar_lab4")) {
            changeIndex = 4;
            activity.emojiPager.setCurrentItem(3);
        }
        // Restyling runs only on a real change, so checking the already selected tab does no work.
        if (changeIndex != activity.selectedIndex) {
            activity.updateEmojiTabs(changeIndex);
            activity.selectedIndex = changeIndex;
        }
    }
}
