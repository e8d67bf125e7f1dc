/*
 * Sets the fragment-container layout as the whole content view, with no toolbar, and adds the
 * subclass's fragment in onCreate. After a recreate the FragmentManager has already restored a
 * fragment into the container, so the null check keeps a second copy from being added.
 */
package com.zenrovio.shop.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ixnezo.project.base.UmengBaseActivity;
import com.zenrovio.advertsplayer.R;

/**
 * A full-screen screen without toolbar that shows one fragment.
 */
public abstract class SingleActivity extends UmengBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_shop_fragment_container);
        FragmentManager manager = getSupportFragmentManager();
        if (manager.findFragmentById(R.id.fragment_container) == null) {
            manager.beginTransaction().add(R.id.fragment_container, createFragment()).commit();
        }
    }

    protected abstract Fragment createFragment();
}
