/*
 * Base for screens that show a fixed set of fragment pages in a ViewPager with matching tabs;
 * subclasses supply only the pages through createPages. Inflation assigns viewPager and tabLayout.
 * initViews then builds the adapter from the page list, attaches it to the pager and finally fills
 * the tabs from the adapter's titles. The nested adapter keeps fragments and titles in parallel
 * lists, and the page listener records in the outer secondPageSelected flag once page 1 has been
 * shown.
 */
package com.zenrovio.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zenrovio.advertsplayer.R;
import com.zenrovio.shop.base.BaseActivity;

import java.util.ArrayList;

public abstract class BaseViewPagerActivity extends BaseActivity {
    ViewPager viewPager;
    TabLayout tabLayout;
    
    public static void start(Context context) {
        Intent intent = new Intent(context, BaseViewPagerActivity.class);
        
        context.startActivity(intent);
    }
    
    @Override
    protected View inflateView(LayoutInflater layoutInflater, LinearLayout parent) {
        // Assigns both views that initViews later needs. If either id is absent from this layout,
        // findViewById yields null and the later calls fail.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_base_view_pager, parent, false);
        viewPager = (ViewPager) view.findViewById(R.id.vp_fragment_container);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        
        return view;
    }
    
    @Override
    protected void initViews() {
        // Order matters: the adapter must exist before it is set on the pager, and the tabs read
        // the pager's adapter, so they come last.
        setupAdapter();
        setupViewPager();
        setupTabs();
    }
    
    private PageFragmentAdapter adapter;
    private boolean secondPageSelected;
    
    private void setupAdapter() {
        adapter = new PageFragmentAdapter(getSupportFragmentManager());
        
        // createPages is called once per initViews. A null list or a null PageInfo entry throws,
        // while an entry with a null fragment is skipped by addFragment.
        ArrayList<PageInfo> pageList = createPages();
        
        for (int index = 0; index < pageList.size(); index++) {
            PageInfo page = pageList.get(index);
            adapter.addFragment(page.fragment, page.title);
        }
    }
    
    private void setupViewPager() {
        viewPager.setAdapter(adapter);
    }
    
    private void setupTabs() {
        for (int i = 0; i < adapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(adapter.getPageTitle(i)));
        }
        
        // Linking is skipped when no fragment was added, which leaves the tab strip empty.
        if (adapter.getCount() > 0) {
            tabLayout.setupWithViewPager(viewPager);
        }
    }
    
    /**
     * Pages appear in list order, index 0 first, each titled from its PageInfo.
     */
    protected abstract ArrayList<PageInfo> createPages();
    
    class PageFragmentAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        
        public PageFragmentAdapter(FragmentManager fm) {
            super(fm);
        }
        
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
        
        @Override
        public int getCount() {
            return fragments.size();
        }
        
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are looked up by position in the list built by addFragment, where a null
            // title was stored as an empty string.
            return titles.get(position);
        }
        
        public void addFragment(Fragment fragment, String title) {
            if (fragment != null) {
                fragments.add(fragment);
                titles.add(title == null ? "" : title);
                notifyDataSetChanged();
            }
        }
        
        public boolean removeFragment(Fragment fragment) {
            // A fragment that is not present yields index -1, which removeItem rejects with false.
            return removeItem(fragments.indexOf(fragment));
        }
        
        public boolean removeItem(int index) {
            boolean result = false;
            
            // Indexes outside 0 to size-1 change nothing and return false.
            if (index >= 0 && index < fragments.size()) {
                fragments.remove(index);
                
                result = true;
                notifyDataSetChanged();
            }
            
            return result;
        }
    }
    
    /**
     * Pairs a tab title with its fragment; subclasses build a list of these in createPages.
     */
    class PageInfo {
        String title;
        Fragment fragment;
        
        public PageInfo(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }
    }
    
    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        
        }
        
        @Override
        public void onPageSelected(int position) {
            // Once page index 1 has been selected, the flag stays true for the life of the
            // activity, and selecting other pages never clears it.
            if (position == 1 && !secondPageSelected) {
                secondPageSelected = true;
            }
        }
        
        @Override
        public void onPageScrollStateChanged(int state) {
        
        }
    }
}
