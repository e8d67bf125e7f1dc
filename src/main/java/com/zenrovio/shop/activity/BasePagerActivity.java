/*
 * Hosts a ViewPager whose pages live in an in-memory list adapter, starting with one button
 * fragment, and lets Back pop pages off the end before leaving the activity. Inflation assigns
 * pager first. initViews then builds the adapter and attaches it, and onBackPressed relies on both
 * having run. SimpleFragmentAdapter keeps fragment and title lists and calls notifyDataSetChanged
 * after each change so the pager re-reads the count.
 */
package com.zenrovio.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zenrovio.advertsplayer.R;
import com.zenrovio.shop.base.BaseActivity;
import com.zenrovio.shop.base.BaseFragment;
import com.zenrovio.shop.presenter.BasePresenter;

import java.util.ArrayList;

public class BasePagerActivity extends BaseActivity {
    
    /**
     * Protected so subclasses can add or remove pages; it stays null until initViews runs.
     */
    protected SimpleFragmentAdapter adapter;
    ViewPager pager;
    
    public static void start(Context context) {
        Intent intent = new Intent(context, BasePagerActivity.class);
        
        context.startActivity(intent);
    }
    
    @Override
    protected View inflateView(LayoutInflater layoutInflater, LinearLayout parent) {
        View view = layoutInflater.inflate(R.layout.view_common_unscrollable_view_pager, parent, false);
        // This is the only place pager is assigned. initViews and onBackPressed dereference it, so
        // this must have run first.
        pager = (ViewPager) view.findViewById(R.id.uvp_fragment_container);
        
        return view;
    }
    
    @Override
    protected String getActivityTitle() {
        return "测试多Fragment";
    }
    
    @Override
    protected void initViews() {
        initAdapter();
        pager.setAdapter(adapter);
    }
    
    private void initAdapter() {
        adapter = new SimpleFragmentAdapter(getSupportFragmentManager());
        // The adapter starts with exactly one page, so Back leaves the activity until more pages
        // are added.
        adapter.addFragment(ChildFragment.newInstance("测试"), "测试");
    }
    
    @Override
    public void onBackPressed() {
        // Example: with three pages the pager jumps to index 1 and index 2 is removed, leaving
        // two. With one page, Back falls through to the default handling. The selection moves
        // first, so it already points at a page that remains after the count drops.
        if (adapter.getCount() > 1) {
            pager.setCurrentItem(adapter.getCount() - 2);
            adapter.removeItem(adapter.getCount() - 1);
        } else {
            super.onBackPressed();
        }
    }
    
    class SimpleFragmentAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        
        public SimpleFragmentAdapter(FragmentManager fm) {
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
            // Returns the same fixed title for every position, whatever title was passed to
            // addFragment.
            return "测试";
        }
        
        public void addFragment(Fragment fragment, String title) {
            // A null fragment is ignored and nothing is notified. A null title is stored as an
            // empty string.
            if (fragment != null) {
                fragments.add(fragment);
                titles.add(title == null ? "" : title);
                notifyDataSetChanged();
            }
        }
        
        public boolean removeFragment(Fragment fragment) {
            // indexOf gives -1 for a fragment that is not in the list, and removeItem rejects that
            // by returning false.
            return removeItem(fragments.indexOf(fragment));
        }
        
        public boolean removeItem(int index) {
            boolean result = false;
            
            // Out-of-range indexes, negatives included, leave the list untouched and return false
            // without notifying the pager.
            if (index >= 0 && index < fragments.size()) {
                fragments.remove(index);
                
                result = true;
                notifyDataSetChanged();
            }
            
            return result;
        }
    }
    
    public static class ChildFragment extends BaseFragment {
        
        /**
         * The label is stored in the arguments bundle under the key arg and read back in
         * createContentView.
         */
        public static ChildFragment newInstance(String arg) {
            Bundle args = new Bundle();
            args.putString("arg", arg);
            
            ChildFragment fragment = new ChildFragment();
            fragment.setArguments(args);
            
            return fragment;
        }
        
        @Override
        protected BasePresenter createPresenter() {
            return null;
        }
        
        @Override
        protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // The whole page is one button showing the stored label, and its click handler is
            // given this fragment.
            Button button = new Button(getActivity());
            button.setText(getArguments().getString("arg"));
            button.setOnClickListener(new PagerClickListener(this));
            return button;
        }
    }
}
