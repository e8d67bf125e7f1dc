/*
 * Shows a web page in a toolbar screen. start packs the URL and the title into the intent, and the
 * overridden hooks read them back to build a WebViewFragment and set the title.
 */
package com.zenrovio.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.zenrovio.shop.base.BaseToolbarActivity;
import com.zenrovio.shop.fragment.WebViewFragment;

public class CommonWebViewActivity extends BaseToolbarActivity {
    
    private static final String extraWebUrl = "extra_web_url";
    private static final String extraPageTitle = "extra_page_title";
    
    public static void start(Context context, String webUrl, String pageTitle) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(extraWebUrl, webUrl);
        intent.putExtra(extraPageTitle, pageTitle);
        context.startActivity(intent);
    }
    
    @Override
    protected Fragment createFragment() {
        // If the activity is launched without these extras, getStringExtra yields null for both
        // the URL and the title.
        return WebViewFragment.newInstance(getIntent().getStringExtra(extraWebUrl));
    }
    
    @Override
    protected String getActivityTitle() {
        return getIntent().getStringExtra(extraPageTitle);
    }
}
