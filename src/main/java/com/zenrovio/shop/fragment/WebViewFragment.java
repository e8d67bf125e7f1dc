/*
 * Shows one web page in a WebView created in code, with no presenter. newInstance stores the
 * address in the arguments; initViews configures the view's JavaScript, zoom and layout settings,
 * and loadData reads the address back and loads it.
 */
package com.zenrovio.shop.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenrovio.shop.base.BaseFragment;
import com.zenrovio.shop.presenter.BasePresenter;

public class WebViewFragment extends BaseFragment {
    private static final String ARG_WEB_URL="arg_web_url";

    private WebView webView;

    public static WebViewFragment newInstance(String url) {
        Bundle args=new Bundle();
        args.putString(ARG_WEB_URL,url);
        WebViewFragment fragment=new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle mSavedInstanceState) {
        // The WebView is the fragment's entire view; no layout resource is inflated.
        webView=new WebView(getActivity());
        return webView;
    }

    @Override
    protected void initViews() {
        super.initViews();
        configureWebView();
    }

    @Override
    protected void loadData() {
        super.loadData();
        String url=getArguments().getString(ARG_WEB_URL);
        // The address is read back from the arguments, so the fragment must be created through
        // newInstance for it to be present.
        webView.loadUrl(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        WebSettings webSettings = webView.getSettings();
        //启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        //允许JavaScript自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //是否允许在WebView中支持多窗口
        webView.getSettings().setSupportMultipleWindows(false);

        //在当前WebView内处理页面加载
        webView.setWebViewClient(new WebViewClient());
        //WebView setWebChromeClient()用于辅助 WebView 处理 JavaScript 的对话框、设置响应js 的Alert()函数
        webView.setWebChromeClient(new WebChromeClient());
        //设置是否支持缩放
        webSettings.setSupportZoom(true);
        // Built-in zoom enables pinch zooming, while setDisplayZoomControls(false) below hides the
        // on-screen zoom buttons.
        webSettings.setBuiltInZoomControls(true);
        //设置html页面宽度充满可视web页面
        webSettings.setUseWideViewPort(true);
        //WebView 是否应显示可覆盖视图容器的垂直滚动条。
        webView.setVerticalScrollbarOverlay(true);
        //设置是否显示android自带缩小放大工具栏
        webSettings.setDisplayZoomControls(false);
        //设置html页面布局适应webView窗体范围
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //按屏幕宽度缩小显示页面概览
        webSettings.setLoadWithOverviewMode(true);
    }
}
