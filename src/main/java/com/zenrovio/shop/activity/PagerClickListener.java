/*
 * On click, adds a new ChildFragment page to the hosting BasePagerActivity's adapter and moves the
 * pager to it. The fragment must be attached to a BasePagerActivity for the cast to hold.
 */
package com.zenrovio.shop.activity;

import android.view.View;

class PagerClickListener implements View.OnClickListener{

    final BasePagerActivity.ChildFragment fragment;

    PagerClickListener(BasePagerActivity.ChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        BasePagerActivity activity = (BasePagerActivity)this.fragment.getActivity();
        BasePagerActivity.SimpleFragmentAdapter adapter = activity.adapter;
        // Both arguments read the count before the page is added, so with 3 pages the new one is
        // labelled with 3; afterwards the count is 4 and item 3 is selected.
        adapter.addFragment(BasePagerActivity.ChildFragment.newInstance("当前页数"+adapter.getCount()),"测试"+adapter.getCount());
        activity.pager.setCurrentItem(adapter.getCount()-1);
    }
}
