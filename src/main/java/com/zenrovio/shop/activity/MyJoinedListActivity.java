/*
 * A two-tab screen of the user's participation. Page 0 is the order list and page 1 is the car-ads
 * task list, and a page listener is added after the base class builds the pager.
 */
package com.zenrovio.shop.activity;

import android.content.Context;
import android.content.Intent;

import com.zenrovio.carads.list.MyCarAdsTaskFragment;
import com.zenrovio.shop.fragment.MyOrderListFragment;

import java.util.ArrayList;

public class MyJoinedListActivity extends BaseViewPagerActivity {
    
    public static void startJoinedList(Context context) {
        Intent intent = new Intent(context, MyJoinedListActivity.class);
        
        context.startActivity(intent);
    }
    
    @Override
    protected String getActivityTitle() {
        return "我的参与";
    }
    
    MyCarAdsTaskFragment carTaskFragment;
    
    @Override
    protected ArrayList<PageInfo> createPages() {
        // Stored in a package-private field so same-package classes can reach the task page. The
        // page list below uses this same instance.
        carTaskFragment = MyCarAdsTaskFragment.newInstance();
    
        ArrayList<PageInfo> pageList = new ArrayList<>();
        pageList.add(new PageInfo("商城订单", MyOrderListFragment.newInstance()));
        pageList.add(new PageInfo("车贴任务", carTaskFragment));
        
        return pageList;
    }

    @Override
    protected void initViews() {
        // The base setup must run first. Adding the listener afterwards attaches it to a pager
        // that already has its pages.
        super.initViews();
        viewPager.addOnPageChangeListener(new JoinedPageListener(this));
    }

    boolean selectedOnce;
}
