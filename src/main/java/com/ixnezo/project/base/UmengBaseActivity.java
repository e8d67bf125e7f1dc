/*
 * Activity base that reports page views to MobclickAgent. A page named after the running
 * subclass's simple name is opened on resume and closed on pause, so every subclass is counted
 * separately.
 */
package com.ixnezo.project.base;

import android.support.v7.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟统计
 */
public class UmengBaseActivity extends AppCompatActivity {
	@Override
	protected void onResume() {
		super.onResume();// 友盟统计页面跳转
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 页面统计
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}
}
