/*
 * Shows the about screen. createContentView supplies the layout and initView sets the title and
 * fills tvAboutVersion with the app name and the installed versionName, for example "name v1.2.0".
 * Nothing is fetched, so loadData and initParams stay empty.
 */
package com.ixnezo.project.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixnezo.project.base.BaseActivity;
import com.ixnezo.util.DeviceUtil;
import com.zenrovio.advertsplayer.R;

/**
 * 关于我们: the app's name, version and what it does.
 */
@SuppressLint("InflateParams")
public class AboutActivity extends BaseActivity {

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, AboutActivity.class));
	}

	@Override
	protected View createContentView() {
		// Inflated with a null parent, which is why the class carries the InflateParams
		// suppression.
		return getLayoutInflater().inflate(R.layout.pub_activity_about, null);
	}

	@Override
	protected void initView() {
		actionBarTitle.setText("关于我们");
		((TextView) findViewById(R.id.tvAboutVersion)).setText(getString(com.ixnezo.R.string.app_name) + " v"
				+ DeviceUtil.getMPackageInfo(activity).versionName);
	}

	@Override
	protected void loadData() {
	}

	@Override
	protected void initParams() {
	}
}
