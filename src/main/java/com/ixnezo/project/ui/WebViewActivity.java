/*
 * Shows a web page in a WebView with an optional action-bar title. Callers start it with either a
 * URL or a news id; loadData reads the intent extras, builds a news URL from the API host and
 * account id when no url extra is present, sets the title and loads the page.
 */
package com.ixnezo.project.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnezo.project.base.BaseActivity;
import com.ixnezo.project.parser.UserApi;
import com.ixnezo.util.LogOut;
import com.zenrovio.umengshare.R;

public class WebViewActivity extends BaseActivity {

    public static void startWithUrl(Context context,String title, String url) {
        Intent intent=new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void startWithNewsId(Context context,String title, String n_id) {
        Intent intent=new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This call replaces the flags set just above, so the intent ends up with NEW_TASK
        // together with CLEAR_TOP.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("n_id", n_id);
        context.startActivity(intent);
    }

    @BindView(R.id.webView)
    WebView webView;

    private String url;
    private String title;

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(com.zenrovio.advertsplayer.R.layout.pub_activity_webview, null);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Pinch zoom with hidden on-screen controls, a wide viewport and overview mode let pages
        // fit the screen width and still be zoomed.
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        webView.setVerticalScrollbarOverlay(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.loadUrl(this.url);

    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void loadData() {
        url = getIntent().getStringExtra("url");
        UserApi userApi = new UserApi(this);
        if (TextUtils.isEmpty(url)) {// no url passed: open the news page for n_id
            // Example: n_id 7 gives the host followed by /user/news_read?n_id=7&uid= and then the
            // current account id.
            url = userApi.getHost() + "/user/news_read?n_id="+getIntent().getStringExtra("n_id")+"&uid=" + userApi.getAccountId();
        }
        LogOut.d(tag, "======URL========" + url);
        title = getIntent().getStringExtra("title");
        // Without a title extra the action-bar text is left as it was.
        if (title != null) {
            actionBarTitle.setText(title);
        }

        webView.loadUrl(url);
    }
}
