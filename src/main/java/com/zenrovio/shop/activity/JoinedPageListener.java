package com.zenrovio.shop.activity;

class JoinedPageListener extends BaseViewPagerActivity.PageChangeListener {

    final MyJoinedListActivity activity;

    JoinedPageListener(MyJoinedListActivity activity) {
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Load the second page only the first time it is shown
        if (position == 1 && !activity.selectedOnce) {
            activity.selectedOnce = true;
            activity.carTaskFragment.refreshData();
        }
    }
}
