/*
 * Builds every shop screen on the shared base layout. onCreate makes the toolbar the action bar,
 * with a back arrow and the title shown in its own text view. It then appends the subclass's view
 * below and calls initViews. Subclasses must supply inflateView and may override getActivityTitle
 * and initViews.
 */
package com.zenrovio.shop.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnezo.project.base.UmengBaseActivity;
import com.zenrovio.advertsplayer.R;

/**
 * A shop screen: a toolbar with the screen's title and a back arrow, and below it the view that
 * the subclass inflates.
 */
public abstract class BaseActivity extends UmengBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_base);
        LinearLayout root = (LinearLayout) findViewById(R.id.ll_shop_base_root);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        // The action bar's own title is turned off because getActivityTitle is written into the
        // custom tv_toolbar_title view instead.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(getActivityTitle());

        // The root is passed as the parent, but inflateView must not attach the view itself. The
        // next line adds it, and adding a view that already has a parent throws
        // IllegalStateException.
        View content = inflateView(getLayoutInflater(), root);
        // A size of 0 with weight 1 makes the content take all the space the toolbar leaves along
        // the root's orientation.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the back arrow turned on above, so a tap on it acts like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected abstract View inflateView(LayoutInflater layoutInflater, LinearLayout parent);

    protected void initViews() {
    }

    protected String getActivityTitle() {
        return "";
    }
}
