/*
 * Gives an activity a title bar above a body area: onCreate builds the bar layout, puts the
 * subclass content layout in its body, sets the title and wires the bar buttons to goBack and
 * onRightButtonClick.
 */
package com.ralvodex.apps.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.ralvodex.apps.ui.view.ActionBarView;
import com.ixnezo.R;

public abstract class ActionBarActivity extends BaseActivity {

    @Override
    public Fragment getInitialFragment() {
        return null;
    }

    protected ActionBarView actionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base onCreate has already set getContentLayoutId() as the content view; this call
        // replaces it with the bar layout, and the same layout id is then inflated into the body
        // below.
        setContentView(R.layout.fragment_base);

        FrameLayout body = (FrameLayout) findViewById(R.id.body);
        actionBar = (ActionBarView) findViewById(R.id.actionbar_title);
        actionBar.setTitle(getTitleText());
        if (getContentLayoutId() != 0) {
            body.addView(getLayoutInflater().inflate(getContentLayoutId(), null));
        }
        actionBar.getLeftButton().setOnClickListener(new LeftButtonListener(this));
        actionBar.getRightButton().setOnClickListener(new RightButtonListener(this));
    }

    @Override
    public abstract int getContentLayoutId();

    public abstract String getTitleText();

    public void onRightButtonClick() {
    }

    public void goBack() {
        activity.onBackPressed();
    }
}
