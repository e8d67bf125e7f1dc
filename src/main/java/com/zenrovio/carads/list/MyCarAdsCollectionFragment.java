/*
 * Shows the current user's collected car ads as one list with no paging. The base list fragment
 * asks this class for its recycler view, adapter and presenter. Each data request goes through the
 * presenter with the account id, and this fragment is passed to the presenter as its result
 * callback.
 */
package com.zenrovio.carads.list;

import android.os.Bundle;

import com.zenrovio.blibrary_wos.refreshlayout.BaseRefreshRecyclerView;
import com.zenrovio.blibrary_wos.refreshlayout.LinearRefreshRecyclerView;
import com.zenrovio.carads.adapter.CollectionListAdapter;
import com.zenrovio.carads.bean.MyCarAdsCollectionListData;
import com.zenrovio.carads.presenter.MyCarAdsCollectionPresenter;
import com.zenrovio.shop.adapter.BaseItemAdapter;
import com.zenrovio.shop.presenter.BasePresenter;
import com.zenrovio.shop.fragment.BaseListFragment;

public class MyCarAdsCollectionFragment extends BaseListFragment<MyCarAdsCollectionListData.InfoBean.LaunchBean,MyCarAdsCollectionListData>{


    private MyCarAdsCollectionPresenter presenter;
    private LinearRefreshRecyclerView recyclerView;

    public static MyCarAdsCollectionFragment newInstance(){
        Bundle bundle = new Bundle();
        MyCarAdsCollectionFragment fragment = new MyCarAdsCollectionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // recyclerView is passed as it stands at this moment, and the field is assigned only in
        // createRecyclerView, so the presenter gets the view only if that method has already run.
        presenter = new MyCarAdsCollectionPresenter(getActivity(),recyclerView,this);
        return presenter;
    }

    @Override
    protected BaseRefreshRecyclerView createRecyclerView() {
        recyclerView = new LinearRefreshRecyclerView(getActivity());
        // Paging is off because the whole list comes back in a single request, which is also why
        // requestMore is left empty.
        recyclerView.setLoadMoreEnable(false);
        return recyclerView;
    }

    @Override
    protected BaseItemAdapter<MyCarAdsCollectionListData.InfoBean.LaunchBean> createAdapter() {
        // Unlike the task list adapter, this adapter also receives the inherited userManager.
        return new CollectionListAdapter(getActivity(),userManager);
    }

    @Override
    protected int getStartPage() {
        return 1;
    }

    @Override
    protected void addLayoutListener() {

    }

    /**
     * Reloads the whole list rather than fetching a next page.
     */
    public void loadMore() {
      requestData();
    }

    @Override
    protected void requestData() {
        // The account id is stored in the presenter and becomes the uid query parameter of the
        // collection request.
        presenter.loadData(userManager.getAccountId(),false);

    }

    @Override
    protected void requestMore() {

    }
}
