/*
 * Base fragment that keeps its host activity and that activity's fragment manager, and inflates
 * getLayoutResId() as its view. onAttach stores the activity, which onCreate needs to fetch the
 * manager, so this relies on the framework calling attach before create. Each helper runs one
 * transaction on the activity's manager and commits with commitAllowingStateLoss.
 */
package com.ralvodex.apps.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

    protected FragmentActivity activity;

    protected FragmentManager fragmentManager;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = activity.getSupportFragmentManager();
    }

    public abstract int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With 0 no view is created and null is returned, and the framework then does not call
        // onViewCreated.
        if (getLayoutResId() != 0) {
            return inflater.inflate(getLayoutResId(), container, false);
        } else {
            return null;
        }
    }

    public void replaceFragment(int containerId, Fragment fragment) {
        // commitAllowingStateLoss does not throw after the activity state is saved, but a change
        // made then can be lost if the activity is restored.
        fragmentManager.beginTransaction().replace(containerId, fragment)
                .commitAllowingStateLoss();
    }

    public void addFragmentToContainer(int containerId, Fragment fragment) {
        fragmentManager.beginTransaction().add(containerId, fragment)
                .commitAllowingStateLoss();
    }


    public void addFragmentWithTag(int containerId, Fragment fragment, String tag) {
        fragmentManager.beginTransaction().add(containerId, fragment, tag)
                .commitAllowingStateLoss();
    }

    public void showFragment(Fragment fragment) {
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    public void hideFragment(Fragment fragment) {
        fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }
}
