/*
 * Paged staggered-grid list of goods for one rait id, supplying BaseListFragment with its
 * presenter, recycler view and adapter. The id comes from the arguments set by newInstance and is
 * copied into raitId inside createAdapter, so createAdapter must have run before either load
 * method. Tapping an item opens that product's detail screen.
 */
package com.zenrovio.shop.fragment;

import android.os.Bundle;

import com.zenrovio.blibrary_wos.refreshlayout.BaseRefreshRecyclerView;
import com.zenrovio.blibrary_wos.refreshlayout.StaggerGridRefreshRecyclerView;
import com.zenrovio.shop.adapter.BaseItemAdapter;
import com.zenrovio.shop.adapter.GoodsListAdapter;
import com.zenrovio.shop.bean.GoodsListData;
import com.zenrovio.shop.presenter.BasePresenter;
import com.zenrovio.shop.presenter.GoodsListPresenter;

public class GoodsListFragment extends BaseListFragment<GoodsListData.InfoBean,GoodsListData> {
    private static final String ARG_RAIT_ID = "arg_rait_id";

    StaggerGridRefreshRecyclerView recyclerView;

    private GoodsListPresenter presenter;
    private GoodsListAdapter adapter;
    private String raitId;

    public static GoodsListFragment newInstance(String raitId) {
        Bundle args = new Bundle();
        args.putString(ARG_RAIT_ID, raitId);
        GoodsListFragment fragment = new GoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // The presenter receives the recyclerView field, which createRecyclerView assigns.
        presenter = new GoodsListPresenter(getActivity(), recyclerView, this);
        return presenter;
    }

    @Override
    protected BaseRefreshRecyclerView createRecyclerView() {
        recyclerView = new StaggerGridRefreshRecyclerView(getActivity());
        return recyclerView;
    }

    @Override
    protected BaseItemAdapter<GoodsListData.InfoBean> createAdapter() {
        raitId=getArguments().getString(ARG_RAIT_ID);
        adapter=new GoodsListAdapter();
        adapter.setOnItemClickListener(new GoodsListItemClickListener(this));
        return adapter;
    }

    @Override
    public void requestData() {
        if (checkPrecondition()) {
            presenter.loadGoods(page, raitId, userManager.getAccountId(), false);
        }
    }

    @Override
    public void requestMore() {
        if (checkPrecondition()) {
            // page is incremented before the request, so each load-more asks for the next page
            // with true; requestData sends the current page with false.
            presenter.loadGoods(++page, raitId, userManager.getAccountId(), true);
        }
    }
}
