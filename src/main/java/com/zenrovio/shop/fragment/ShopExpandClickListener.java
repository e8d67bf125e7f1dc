/*
 * Toggles whether the fragment's hidden categories are listed in the category adapter, swapping
 * the arrow icon and the label to match.
 */
package com.zenrovio.shop.fragment;

import android.view.View;

import com.zenrovio.advertsplayer.R;

class ShopExpandClickListener implements View.OnClickListener {
    final ShopIndexFragment fragment;

    ShopExpandClickListener(ShopIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Before hidden categories exist, a click does nothing and the expanded flag stays
        // unchanged.
        if (fragment.hiddenCategories != null) {
            if (!fragment.expanded) {
                fragment.categoryAdapter.addData(fragment.hiddenCategories);
                fragment.shrinkIcon.setImageResource(R.drawable.icon_shrink_up);
                fragment.shrinkText.setText("收起");
            } else {
                fragment.categoryAdapter.removeData(fragment.hiddenCategories);
                fragment.shrinkIcon.setImageResource(R.drawable.icon_shrink_down);
                fragment.shrinkText.setText("展开");
            }
            // Flipped only after the adapter change, so expanded keeps matching what is displayed.
            fragment.expanded = !fragment.expanded;
        }
    }
}
