/*
 * Shows the help guide as a list. loadData fills an adapter first from the guides userApi has
 * cached, then asks userApi to fetch fresh guides through a callback given this activity. initView
 * must run before loadData, because listView stays null until ButterKnife.bind assigns it. The
 * action bar's right image becomes a help button.
 */
package com.ixnezo.project.ui.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnezo.project.adapter.HelpGuideAdapter;
import com.ixnezo.project.base.BaseActivity;
import com.ixnezo.project.bean.HelpGuide;
import com.zenrovio.advertsplayer.R;

import java.util.List;

@SuppressLint("InflateParams")
public class HelpGuideActivity extends BaseActivity {
    @BindView(R.id.listView)
    ListView listView;

    HelpGuideAdapter adapter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HelpGuideActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected View createContentView() {
        // The InflateParams lint suppression on the class covers this inflate with a null parent.
        View v = getLayoutInflater().inflate(R.layout.home_activity_help_guide, null);
        return v;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {
        adapter = new HelpGuideAdapter(activity);
        listView.setAdapter(adapter);
        List<HelpGuide> guides = userApi.getCachedHelpGuides();
        adapter.setItems(guides);
        userApi.fetchHelpGuides(new HelpGuideListCallback(this));
    }

    @Override
    protected void initParams() {
        actionBarRightImage.setVisibility(View.VISIBLE);
        actionBarRightImage.setImageDrawable(getResources().getDrawable(R.drawable.helpguide_icon_bangzhu));
        actionBarRightImage.setOnClickListener(new HelpGuideClickListener(this));
    }
}
