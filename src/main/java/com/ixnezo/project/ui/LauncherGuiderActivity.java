/*
 * Guide screen that pages through full-screen guide images and records the installed version code.
 * initView reads an optional pagePosition extra and builds the pager from that image onward,
 * showing the radio-group help controls when the position is 5 or more. tvOk and btnComplete
 * finish the screen, and btnNext jumps the pager to position 5.
 */
package com.ixnezo.project.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnezo.project.base.BaseActivity;
import com.ixnezo.project.parser.CacheStore;
import com.ixnezo.util.DeviceUtil;
import com.zenrovio.advertsplayer.R;

import java.util.Arrays;

/**
 * 应用的开场引导页
 */
@SuppressLint("InflateParams")
public class LauncherGuiderActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tvOk)
    View tvOk;
    @BindView(R.id.layoutBottom)
    View layoutBottom;

    /**
     * Eleven images at indices 0 to 10; a start index of 5 or above also shows the help controls.
     */
    private int[] guideImages = new int[]{R.drawable.guidepage_0, R.drawable.guidepage_1,
            R.drawable.guidepage_2, R.drawable.guidepage_3, R.drawable.guidepage_4,
            R.drawable.guidepage_5, R.drawable.guidepage_6, R.drawable.guidepage_7,
            R.drawable.guidepage_8, R.drawable.guidepage_9, R.drawable.guidepage_10};

    public static void start(Context c) {
        Intent it = new Intent(c, LauncherGuiderActivity.class);
        c.startActivity(it);
    }


    /**
     * 到特定的页面
     */
    public static void startAt(Context c, int p) {
        // p is used as an index into guideImages, so 0 to 10 give pages, 11 gives an empty pager,
        // and any value outside 0 to 11 makes copyOfRange throw in initView.
        Intent it = new Intent(c, LauncherGuiderActivity.class);
        it.putExtra("pagePosition", p);
        c.startActivity(it);
    }

    int startPage;

    @Override
    protected View createContentView() {
        return this.getLayoutInflater().inflate(R.layout.pub_activity_launcher_guider, null);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        layoutBottom.setVisibility(View.GONE);
        GuiderPagerAdapter adapter = null;
        Intent intent = this.getIntent();
        if (intent != null) {
            startPage = intent.getIntExtra("pagePosition", 0);
            if (this.startPage >= 5) {
                initHelpers();
            }
            adapter = new GuiderPagerAdapter(Arrays.copyOfRange(guideImages, startPage,
                    guideImages.length));
        } else {
            adapter = new GuiderPagerAdapter(guideImages);
        }
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new LauncherPageChangeListener(this));
    }

    @Override
    @OnClick({R.id.btnComplete, R.id.btnNext, R.id.tvOk})
    public void onClick(View v) {
        // BaseActivity's onClick runs first for every click.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvOk:
            case R.id.btnComplete:
                finish();
                break;
            case R.id.btnNext:
                initViews();
                break;
            default:
                break;
        }
    }

    /**
     * 维护帮助界面的逻辑
     */
    final void initHelpers() {
        // Hides the bottom bar, shows the radio group and selects its first button.
        layoutBottom.setVisibility(View.GONE);
        radioGroup.setVisibility(View.VISIBLE);
        radioGroup.check(R.id.radioBtn0);

    }

    private void initViews() {
        // Position 5 is a pager index, so it is the sixth page of whatever range the adapter was
        // built with.
        layoutBottom.setVisibility(View.GONE);
        mViewPager.setCurrentItem(5, true);
        radioGroup.check(R.id.radioBtn0);
    }

    @Override
    protected void loadData() {
        // Saves the current versionCode through CacheStore every time this screen loads.
        PackageInfo pi = DeviceUtil.getMPackageInfo(getApplicationContext());
        CacheStore cacheStore = new CacheStore(this);
        cacheStore.saveVersionCode(pi.versionCode);
    }

    @Override
    protected void initParams() {
        actionBar.setVisibility(View.GONE);
    }

    /**
     * Each page is a RelativeLayout holding a center-cropped ImageView that fills it. The page
     * view itself is the key object, so isViewFromObject compares by identity and destroyItem
     * removes that same view.
     */
    class GuiderPagerAdapter extends PagerAdapter {

        int[] images;

        public GuiderPagerAdapter(int[] images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return this.createPage(container, position);
        }

        public View createPage(ViewGroup container, int position) {
            View child = new RelativeLayout(container.getContext());
            int imageRes = images[position];
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(imageRes);
            ((RelativeLayout) child).addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            container.addView(child, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            return child;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }
}
