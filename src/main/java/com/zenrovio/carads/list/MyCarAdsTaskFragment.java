/*
 * Shows the current user's car-ad tasks, launch and implement entries merged, as one list with no
 * paging. The base list fragment builds its view, adapter and presenter through these factory
 * methods. Every load asks the presenter for the full list by account id, and this fragment is
 * passed to the presenter as its result callback.
 */
package com.zenrovio.carads.list;

import android.os.Bundle;

import com.zenrovio.blibrary_wos.refreshlayout.BaseRefreshRecyclerView;
import com.zenrovio.blibrary_wos.refreshlayout.LinearRefreshRecyclerView;
import com.zenrovio.carads.adapter.TaskListAdapter;
import com.zenrovio.carads.bean.MyCarAdsTaskListData;
import com.zenrovio.carads.presenter.MyCarAdsTaskPresenter;
import com.zenrovio.shop.adapter.BaseItemAdapter;
import com.zenrovio.shop.presenter.BasePresenter;
import com.zenrovio.shop.fragment.BaseListFragment;

public class MyCarAdsTaskFragment extends BaseListFragment<MyCarAdsTaskListData.InfoBean.UserTaskIfo,MyCarAdsTaskListData>{


    private MyCarAdsTaskPresenter presenter;
    private LinearRefreshRecyclerView recyclerView;

    public static MyCarAdsTaskFragment newInstance(){
        Bundle bundle = new Bundle();
        MyCarAdsTaskFragment fragment = new MyCarAdsTaskFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Uses the current value of recyclerView, which only createRecyclerView sets, so that
        // method must run before this one for the presenter to hold the view.
        presenter = new MyCarAdsTaskPresenter(getActivity(),recyclerView,this);
        return presenter;
    }

    @Override
    protected BaseRefreshRecyclerView createRecyclerView() {
        recyclerView = new LinearRefreshRecyclerView(getActivity());
        // The full task list arrives in one response, so load-more stays disabled and requestMore
        // does nothing.
        recyclerView.setLoadMoreEnable(false);
        return recyclerView;
    }

    @Override
    protected BaseItemAdapter<MyCarAdsTaskListData.InfoBean.UserTaskIfo> createAdapter() {
        return new TaskListAdapter(getActivity());
    }

    @Override
    protected int getStartPage() {
        return 1;
    }

    @Override
    protected void addLayoutListener() {

    }

    /**
     * A public entry that simply repeats the full request.
     */
    public void loadMore() {
      requestData();
    }

    @Override
    protected void requestData() {
        // The account id ends up as the uid query parameter of the task request.
        presenter.loadData(userManager.getAccountId(),false);

    }

    @Override
    protected void requestMore() {

    }
}
