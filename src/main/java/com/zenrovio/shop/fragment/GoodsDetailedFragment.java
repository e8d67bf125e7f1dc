/*
 * Product detail screen for one product id. loadData reads the id from the arguments, asks the
 * presenter for the detail and loads the product's intro page into the web view. The reply arrives
 * in bindDetail, which fills the banner, name and price views and wires the collect, comments and
 * buy controls. The detail and info fields stay null until bindDetail runs, so buying and sharing
 * check info before use. Buying and collecting go back through the presenter with the account id,
 * and the banner's auto-loop follows onStart and onStop.
 */
package com.zenrovio.shop.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;

import com.ixnezo.project.base.ShareBean;
import com.ixnezo.project.ui.ShareDialogActivity;
import com.ixnezo.project.ui.home.HelpGuideActivity;
import com.zenrovio.advertsplayer.R;
import com.zenrovio.blibrary_wos.AmountPickerView;
import com.zenrovio.blibrary_wos.button.BorderlessButton;
import com.zenrovio.blibrary_wos.text.FixedTextView;
import com.zenrovio.shop.api.ApiClient;
import com.zenrovio.shop.base.BaseFragment;
import com.zenrovio.shop.bean.GoodsDetailedData;
import com.zenrovio.shop.presenter.BasePresenter;
import com.zenrovio.shop.presenter.GoodsPresenter;
import com.zenrovio.shop.view.LoopBanner;

import java.util.Collections;
import java.util.List;

public class GoodsDetailedFragment extends BaseFragment {
    private static final String EXTRA_PID = "extra_pid";
    /**
     * Position in the full image list of the picture used for sharing, here the first one.
     */
    private static final int INITIAL_FLAG = 0;
    GoodsDetailedData detail;//商品总的信息
    GoodsDetailedData.InfoBean info;//商品具体的信息
    String productId;
    @BindView(R.id.cb_collection) CheckBox mCbCollection;
    @BindView(R.id.web_view) WebView mWebView;
    @BindView(R.id.loop_banner) LoopBanner mLoopBanner;
    @BindView(R.id.ftv_goods_name) FixedTextView mFtvGoodsName;
    @BindView(R.id.ftv_goods_price) FixedTextView mFtvGoodsPrice;
    @BindView(R.id.amount_picker_count) AmountPickerView mApGoodsAmount;
    @BindView(R.id.ftv_goods_aggregate) FixedTextView mFtvGoodsAggregate;
    @BindView(R.id.blbtn_view_comments) BorderlessButton mBlbtnViewComments;
    @BindView(R.id.btn_buy) Button mBtnBuy;
    private GoodsPresenter presenter;

    public static GoodsDetailedFragment newInstance(String pid) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_PID, pid);
        GoodsDetailedFragment fragment = new GoodsDetailedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override protected BasePresenter createPresenter() {
        presenter = new GoodsPresenter(getActivity());
        return presenter;
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container,
                               @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods_detailed, container, false);
    }

    @Override protected int getMenuRes() {
        return R.menu.menu_help_and_share;
    }

    @Override protected void initViews() {
        setupWebView();
    }

    @Override protected void loadData() {
        super.loadData();
        // A missing argument yields the default, which the empty check below rejects by throwing.
        productId = getArguments().getString(EXTRA_PID, "");
        if (TextUtils.isEmpty(productId) && TextUtils.isEmpty(productId)) {
            throw new IllegalArgumentException("pid不能为空");
        }

        // Both the detail request and the intro page load are skipped when the base precondition
        // fails.
        if (checkPrecondition()) {
            requestDetail();
            // The intro page address is built from the product id and the account id.
            mWebView.loadUrl(ApiClient.getInstance().buildProductIntroUri(productId, userManager.getAccountId())
                    .toString());
        }
    }

    final void requestDetail() {
        presenter.loadGoodsDetail(productId, userManager.getAccountId(), new GoodsDetailedSubscriber(this));
    }

    /**
     * Stores the reply before touching any view, so isValidForBuy and the share menu see a
     * non-null info afterwards. The click handlers for collect, comments and buy are attached only
     * here.
     */
    public void bindDetail(GoodsDetailedData data) {
        detail = data;
        info = data.getInfo();
        //设置商品详细信息
        //第一部分
        mFtvGoodsPrice.setText(info.getPrice());
        mFtvGoodsAggregate.setText(info.getPrice());
        mApGoodsAmount.setOnAmountChangedListener(new AmountChangedListener(this));
        // The banner uses the thumbnail list, not the full image list.
        setBannerImages(info.getImagesThum());
        mFtvGoodsName.setText(info.getTitle());

        //第二部分
        //是否收藏
        mCbCollection.setChecked(info.getIs_collect());
        mCbCollection.setOnClickListener(new GoodsDetailedActionClickListener(this));
        mBlbtnViewComments.setText(info.getComm_count());
        mBlbtnViewComments.setOnClickListener(new GoodsCommentEntryClickListener(this));
        mBtnBuy.setOnClickListener(new BuyConfirmClickListener(this));
    }

    /**
     * Buying needs the loaded detail and a logged-in user (else the login screen opens).
     */
    final boolean isValidForBuy() {
        // info is checked first, so checkLogin runs only once the detail is loaded.
        return info != null && checkLogin();
    }

    final void addToCart() {
        // The quantity is whatever the amount picker holds when the call is made.
        presenter.loadBuyInfo(productId, userManager.getAccountId(), mApGoodsAmount.getAmount(), new BuySubscriber(this));
    }

    private void setBannerImages(List<String> images) {
        // Reverses the list in place, so the detail's own thumbnail list changes too; for example,
        // [a, b, c] shows as c, b, a. Null lists and one-image lists are passed on unchanged.
        if (images != null && images.size() > 1) {
            Collections.reverse(images);
        }
        mLoopBanner.setImages(images, new GoodsBannerFactory(this));
    }

    @Override public void onStart() {
        super.onStart();
        // The banner loops only while the fragment is started; onStop stops it again.
        mLoopBanner.startLoop();
    }

    @Override public void onStop() {
        super.onStop();
        mLoopBanner.stopLoop();
    }

    @SuppressLint("SetJavaScriptEnabled") private void setupWebView() {
        // Scripts may ask to open windows, but with multiple-window support off those pages load
        // in this same view.
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setSupportMultipleWindows(false);
        // Setting a WebViewClient keeps page navigation inside this WebView instead of handing
        // links to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());

        // Pinch zoom works, but setDisplayZoomControls(false) further down hides the on-screen
        // buttons. The wide viewport with overview mode fits the page to the screen width.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setVerticalScrollbarOverlay(true);

        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    /**
     * 收藏, 取消收藏
     */
    final void toggleCollection() {
        // Reads the state before flipping it. The value from before the flip is what the presenter
        // and the subscriber receive; for example, a checked box sends true and shows unchecked
        // while the request runs.
        boolean checked = mCbCollection.isChecked();
        mCbCollection.setChecked(!checked);
        presenter.collectGoods(productId, userManager.getAccountId(), checked, new CollectSubscriber(this, checked));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_help:
                HelpGuideActivity.start(getActivity());
                return true;
            case R.id.menu_item_share:
                // Sharing does nothing until the detail has loaded. The image link joins the
                // reply's msg with the first full image path, and the page link joins the user's
                // host, the share path and the product id.
                if (info != null) {
                    ShareDialogActivity.start(getActivity(),
                            new ShareBean(info.getTitle(),
                                    userManager.getHost() + "load/share_shop?p_id=" + productId,
                                    info.getTitle(),
                                    detail.getMsg() + info.getImages().get(INITIAL_FLAG)));
                }

                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
