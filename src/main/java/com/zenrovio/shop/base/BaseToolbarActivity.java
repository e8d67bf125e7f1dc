/*
 * Gives BaseActivity a layout holding only a fragment container, then fills that container in
 * initViews with the fragment the subclass builds. The add is skipped when the container already
 * holds a fragment, so a fragment that the FragmentManager restored is kept and not stacked twice.
 */
package com.zenrovio.shop.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zenrovio.advertsplayer.R;

/**
 * A toolbar screen that shows one fragment.
 */
public abstract class BaseToolbarActivity extends BaseActivity {

    @Override
    protected View inflateView(LayoutInflater layoutInflater, LinearLayout parent) {
        // attachToRoot is false, so the inflated view is returned for the caller to place and is
        // not added to parent here.
        return layoutInflater.inflate(R.layout.view_shop_fragment_container, parent, false);
    }

    @Override
    protected void initViews() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.findFragmentById(R.id.fragment_container) == null) {
            manager.beginTransaction().add(R.id.fragment_container, createFragment()).commit();
        }
    }

    protected abstract Fragment createFragment();
}
