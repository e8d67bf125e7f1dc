/*
 * Base for fragment activities: onCreate sets the content layout, adds the initial fragment on a
 * fresh start and registers for the close broadcast, which onDestroy unregisters. Each fragment
 * helper runs one transaction committed with commit(), and those without a container id target
 * R.id.fragment_container.
 */
package com.ralvodex.apps.ui.activity;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.ixnezo.R;
import com.ixnezo.util.BroadcastUtil;

public abstract class BaseActivity extends FragmentActivity {

    public static final String ACTION_CLOSE = "com.ralvodex.apps.ui.activity.CLOSE";

    protected FragmentActivity activity;

    protected FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity and fragmentManager are set first so the subclass hooks called later in
        // onCreate, and the receiver registration, can use them.
        this.activity = this;
        fragmentManager = getSupportFragmentManager();
        if (getContentLayoutId() != 0) {
            setContentView(getContentLayoutId());
        } else {
            setContentView(R.layout.activity_base);
        }
        // Skipped on restore because the fragment manager restores its fragments itself, and
        // adding again would duplicate them. getInitialFragment() is called twice, so a subclass
        // that builds a new instance per call gets the null check on one object and adds another.
        if (savedInstanceState == null && getInitialFragment() != null) {
            addFragment(getInitialFragment());
        }

        BroadcastUtil.registerReceiver(activity, closeReceiver, ACTION_CLOSE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastUtil.unregisterReceiver(activity, closeReceiver);
    }

    /**
     * Initialized along with the object, so it exists before onCreate registers it.
     */
    private BroadcastReceiver closeReceiver = new CloseReceiver(this);

    public abstract Fragment getInitialFragment();

    public int getContentLayoutId() {
        return 0;
    }

    public void removeFragment(Fragment fragment) {
        // commit() throws IllegalStateException if called after the activity state has been saved;
        // BaseFragment's helpers use commitAllowingStateLoss instead.
        getSupportFragmentManager().beginTransaction()
                .remove(fragment)
                .commit();
    }

    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
    }

    public void hideFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().hide(fragment).commit();
    }


    public void addFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment).commit();
    }

    public void addFragmentWithTag(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment, tag).commit();
    }

    public void addFragmentToContainer(int containerId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, tag).commit();
    }

    public void replaceFragmentWithTag(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, tag).commit();
    }

    public void replaceFragmentInContainer(int containerId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag).commit();
    }
}
