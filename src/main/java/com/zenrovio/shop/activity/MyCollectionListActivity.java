/*
 * A two-tab collections screen built on BaseViewPagerActivity. createPages supplies the mall
 * collection page at index 0 and the car-ads collection page at index 1, and initViews adds a page
 * listener after the base setup.
 */
package com.zenrovio.shop.activity;

import android.content.Context;
import android.content.Intent;

import com.zenrovio.carads.list.MyCarAdsCollectionFragment;
import com.zenrovio.shop.fragment.MyCollectionFragment;

import java.util.ArrayList;

public class MyCollectionListActivity extends BaseViewPagerActivity {
    
    /**
     * 启动我的收藏页面
     *
     * @param context 上下文
     */
    public static void startCollectionList(Context context) {
        Intent intent = new Intent(context, MyCollectionListActivity.class);
        
        context.startActivity(intent);
    }
    
    @Override
    protected String getActivityTitle() {
        return "我的收藏";
    }
    
    MyCarAdsCollectionFragment carAdsFragment;
    
    @Override
    protected ArrayList<PageInfo> createPages() {
        // Keeps the car-ads page in a package-private field, so classes in this package can reach
        // that same instance. Each call to createPages replaces it.
        carAdsFragment = MyCarAdsCollectionFragment.newInstance();
        
        ArrayList<PageInfo> pageList = new ArrayList<>();
        pageList.add(new  PageInfo("广告商城", MyCollectionFragment.newInstance()));
        pageList.add(new  PageInfo("车贴活动", carAdsFragment));
        
        return pageList;
    }
    
    @Override
    protected void initViews() {
        // Runs first, so the pager already has its adapter and tabs before the listener is
        // attached; the listener is given this activity.
        super.initViews();
        viewPager.addOnPageChangeListener(new CollectionPageListener(this));
    }
    
    boolean selectedOnce;
}
