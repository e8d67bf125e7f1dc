/*
 * On a tap on the empty view, puts it into its loading state and resets the fragment to page 1.
 */
package com.ralvodex.apps.ui.fragment;

import android.view.View;

class EmptyViewClickListener implements View.OnClickListener {

    EmptyViewClickListener(ListFragment listFragment) {
        this.listFragment = listFragment;
    }

    final ListFragment listFragment;

    @Override
    public void onClick(View v) {
        listFragment.emptyView.setLoadingData(true);
        listFragment.pageIndex = 1;
    }
}
