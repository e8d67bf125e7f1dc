/*
 * Builds the shop home screen as one refreshable list: a looping banner header, a grid of category
 * tiles, a show-more button and an entry footer. initData starts the refresh and asks
 * ShopPresenter for categories and banners, passing subscribers that hold this fragment.
 * showCategories caps the grid at 16 tiles and keeps the rest in hiddenCategories, while
 * showBanner fills the banner, or passes null data for logged-out users. The account id saved in
 * cityCode is compared on each onResume, and a change reloads everything; the banner loops only
 * between onStart and onStop.
 */
package com.zenrovio.shop.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.zenrovio.advertsplayer.R;
import com.zenrovio.blibrary_wos.refreshlayout.LinearRefreshRecyclerView;
import com.zenrovio.shop.adapter.BaseItemAdapter;
import com.zenrovio.shop.base.BaseFragment;
import com.zenrovio.shop.bean.ShopBannerData;
import com.zenrovio.shop.bean.ShopCategoryData;
import com.zenrovio.shop.presenter.BasePresenter;
import com.zenrovio.shop.presenter.ShopPresenter;
import com.zenrovio.shop.view.LoopBanner;

import java.util.List;

public class ShopIndexFragment extends BaseFragment {
    /**
     * The grid shows at most GRID_ROWS × GRID_COLUMNS = 16 categories before the rest are held
     * back behind the shrink button.
     */
    private static final int GRID_ROWS = 4;
    private static final int GRID_COLUMNS = 4;
    LinearRefreshRecyclerView recyclerView;
    LoopBanner banner;
    CategoryAdapter categoryAdapter;

    /**
     * Reset to false each time categories arrive.
     */
    boolean expanded;
    private View shrinkButton;
    ImageView shrinkIcon;
    TextView shrinkText;
    /**
     * A subList view over the last category list, so it shares that list's storage.
     */
    List<ShopCategoryData.InfoBean> hiddenCategories;
    private ShopPresenter presenter;
    /**
     * Holds the value of userManager.getAccountId() last seen; onResume compares against it.
     */
    private String cityCode;
    /**
     * Taken from the category response's msg field and used as the prefix for remote category
     * icons.
     */
    private String imageBaseUrl;



    public static ShopIndexFragment newInstance() {
        Bundle args = new Bundle();
        ShopIndexFragment fragment = new ShopIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        presenter = new ShopPresenter(getActivity());
        return presenter;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new LinearRefreshRecyclerView(getActivity());
        return recyclerView;
    }

    @Override
    protected void initView() {
        super.initView();
        // Recorded before loading so the first onResume does not reload unless the id has changed
        // since.
        cityCode = userManager.getAccountId();
        View head = LayoutInflater.from(getActivity()).inflate(R.layout.layout_shop_index_header, null);
        banner = ButterKnife.findById(head, R.id.loop_banner);
        banner.setSizeRatio(0.512f);
        View shrinkView = createShrinkButton();
        // Inflated against recyclerView with attach set to false, so it gets layout params for the
        // list without being added to it directly.
        View footer = LayoutInflater.from(getActivity()).inflate(R.layout.layout_shop_index_footer, recyclerView, false);
        footer.setOnClickListener(new IndexEntryClickListener(this));
        categoryAdapter = new CategoryAdapter();
        categoryAdapter.addHeaderView(head);
        // Footer order matters: the shrink button sits above the entry footer.
        categoryAdapter.addFooterView(shrinkView);
        categoryAdapter.addFooterView(footer);
        // Uses GRID_ROWS; both grid constants are 4, so the span matches the four columns assumed
        // by showCategories.
        recyclerView.setSpanCount(GRID_ROWS);
        recyclerView.setAdapter(categoryAdapter);
        recyclerView.setOnRefreshListener(new ShopRefreshListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        String newCity = userManager.getAccountId();
        // TextUtils.equals treats two nulls as equal, so an id that is still missing does not
        // trigger a reload.
        if (!TextUtils.equals(cityCode,newCity)){
            cityCode=newCity;
            initData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Looping follows visibility: it starts on every onStart and stops on every onStop.
        banner.startLoop();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopLoop();
    }

    @Override
    protected void setupLayoutListener() {
        ViewTreeObserver viewTreeObserver = recyclerView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ShopLayoutListener(this));
    }

    @Override
    protected void initData() {
        // Starts the refresh indicator before issuing both requests; each subscriber is given this
        // fragment.
        recyclerView.startRefresh();
        requestCategories();
        requestBanner();
    }

    private void requestBanner() {
        if (!userManager.isLoggedIn()) {
            // Logged-out users get null data, which passes a null list to the banner.
            showBanner((ShopBannerData) null);
        } else {
            presenter.loadBanners(userManager.getAccountId(), new ShopBannerSubscriber(this));
        }
    }

    private void requestCategories() {
        presenter.loadCategories(new ShopCategorySubscriber(this));
    }

    void showBanner(ShopBannerData data) {
        // Null data yields a null list, and BannerHolderCreator is built with that same null.
        List beans = (data == null) ? null : data.getInfo();
        banner.setData(beans, new BannerHolderCreator(this, data))
                .setPageIndicator(new int[]{R.drawable.icon_dot_unchecked, R.drawable.icon_dot_checked})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    private View createShrinkButton() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_common_shrink_btn, null);
        shrinkIcon = ButterKnife.findById(view, R.id.iv_shrink);
        shrinkText = ButterKnife.findById(view, R.id.tv_shrink);
        shrinkButton = ButterKnife.findById(view, R.id.rl_shrink_btn);
        // Hidden until showCategories finds more than 16 categories.
        setShrinkVisible(false);
        shrinkButton.setOnClickListener(new ShopExpandClickListener(this));
        return view;
    }


    void showCategories(ShopCategoryData data) {
        expanded = false;
        // The response's msg is stored as the image base URL before the list is bound, so
        // Holder.bind can use it.
        this.imageBaseUrl = data.getMsg();
        List<ShopCategoryData.InfoBean> dataList = data.getInfo();
        // getInfo() must be non-null. Float division keeps partial rows: 17 items give 4.25 rows,
        // which exceeds 4, so items 0 to 15 are shown and item 16 is hidden; 16 items give exactly
        // 4.0 and are all shown.
        float rowCount = (dataList.size() + 0f) / GRID_COLUMNS;
        if (rowCount > GRID_ROWS) {
            int start = 0;
            int end = start + GRID_ROWS * GRID_COLUMNS;
            List<ShopCategoryData.InfoBean> showData = dataList.subList(start, end);
            // Both lists are views over dataList, so changes to dataList affect them.
            hiddenCategories = dataList.subList(end, dataList.size());
            categoryAdapter.setData(showData);
            shrinkIcon.setImageResource(R.drawable.icon_shrink_down);
            shrinkText.setText("展开");
            setShrinkVisible(true);
        } else {
            setShrinkVisible(false);
            categoryAdapter.setData(dataList);
        }
    }

    /**
     * Container, icon and text are switched together so no part of the button stays visible or
     * takes space when hidden.
     */
    private void setShrinkVisible(boolean visible) {
        if (visible) {
            shrinkButton.setVisibility(View.VISIBLE);
            shrinkIcon.setVisibility(View.VISIBLE);
            shrinkText.setVisibility(View.VISIBLE);
        } else {
            shrinkButton.setVisibility(View.GONE);
            shrinkIcon.setVisibility(View.GONE);
            shrinkText.setVisibility(View.GONE);
        }
    }

    /**
     * Grid adapter whose rows are inflated from item_category and bound by Holder.
     */
    class CategoryAdapter extends BaseItemAdapter<ShopCategoryData.InfoBean> {

        @Override
        protected View createItemView(LayoutInflater inflater, Context from, ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        }

        @Override
        protected BaseViewHolder<ShopCategoryData.InfoBean> createViewHolder(View view) {
            return new Holder(view);
        }
    }

    /**
     * Binds one category tile: a bundled drawable picked by file name when imgType is "1",
     * otherwise an image loaded from imageBaseUrl plus the image name.
     */
    class Holder extends BaseItemAdapter.BaseViewHolder<ShopCategoryData.InfoBean> {
        final ShopIndexFragment fragment = ShopIndexFragment.this;
        @BindView(R.id.iv_category_icon)
        ImageView mIvCategoryIcon;
        @BindView(R.id.tv_category_name)
        TextView mTvCategoryName;
        @BindView(R.id.rl_category_container)
        FrameLayout mRlCategoryContainer;

        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(final ShopCategoryData.InfoBean data, int position) {
            // A new listener on each bind carries the current item, so a recycled holder clicks
            // through to the category it now shows.
            mRlCategoryContainer.setOnClickListener(new CategoryItemClickListener(this,data));
            // getImgType() and, for type "1", getImage() must be non-null, since equals and a
            // String switch both throw NullPointerException on null.
            if (data.getImgType().equals("1")){
                // -1 marks a file name with no bundled drawable.
                int imgId=-1;
                switch (data.getImage()){
                    case "APP广告.png":
                        imgId=R.drawable.icon_category_app_ads;
                        break;
                    case "电梯广告.png":
                        imgId=R.drawable.icon_category_lift;
                        break;
                    case "杂志广告.png":
                        imgId=R.drawable.icon_category_magazine_ads;
                        break;
                    case "视频广告.png":
                        imgId=R.drawable.icon_category_video_ads;
                        break;
                    case "影院广告.png":
                        imgId=R.drawable.icon_category_cinema_ads;
                        break;
                    case "户外广告.png":
                        imgId=R.drawable.icon_category_outdoors;
                        break;
                    case "报纸广告.png":
                        imgId=R.drawable.icon_category_newspaper;
                        break;
                    case "电视广告.png":
                        imgId=R.drawable.icon_category_tv;
                        break;
                    case "网络软文.png":
                        imgId=R.drawable.icon_category_net_advertorial;
                        break;
                    case "文案策划.png":
                        imgId=R.drawable.icon_category_copywrite;
                        break;
                    case "国外软文.png":
                        imgId=R.drawable.icon_category_abroad_advertorial;
                        break;
                    case "新闻APP软文.png":
                        imgId=R.drawable.icon_category_app_advertorial;
                        break;
                    case "营销软件.png":
                        imgId=R.drawable.icon_category_marketing_app;
                        break;
                    case "微博营销.png":
                        imgId=R.drawable.icon_category_weibo_marketing;
                        break;
                    case "朋友圈营销.png":
                        imgId=R.drawable.icon_category_wechat_moments;
                        break;
                    case "微信营销.png":
                        imgId=R.drawable.icon_category_wechat_marketing;
                        break;
                    case "拉赞助.png":
                        imgId=R.drawable.icon_category_bring_patronage;
                        break;
                    case "论坛营销.png":
                        imgId=R.drawable.icon_category_bbs;
                        break;
                    case "视频营销.png":
                        imgId=R.drawable.icon_category_video_marketing;
                        break;
                    case "报纸软文.png":
                        imgId=R.drawable.icon_category_newspaper_advertorial;
                        break;
                    case "信誉保证.png":
                        imgId=R.drawable.icon_category_credit;
                        break;
                    case "网红直播.png":
                        imgId=R.drawable.icon_category_rednet_live;
                        break;
                    case "媒体邀请.png":
                        imgId=R.drawable.icon_category_media_invitation;
                        break;
                    case "QQ空间营销.png":
                        imgId=R.drawable.icon_category_qq_zone;

                }
                // A name not listed leaves the ImageView empty.
                Glide.clear(mIvCategoryIcon);
                // Glide.clear above cancels any remote load started while this recycled view
                // showed a type other than "1", so a late result cannot replace the bundled icon.
                if (imgId!=-1){
                    mIvCategoryIcon.setImageResource(imgId);
                } else {
                    mIvCategoryIcon.setImageDrawable(null);
                }
            }else {
                // Remote icons show the placeholder drawable while loading and are center-cropped
                // into the ImageView.
                Glide.with(getActivity()).load(imageBaseUrl + data.getImage())
                        .centerCrop()
                        .placeholder(R.drawable.placeholder_car)
                        .into(mIvCategoryIcon);
            }
            mTvCategoryName.setText(data.getTitle());
        }
    }
}
