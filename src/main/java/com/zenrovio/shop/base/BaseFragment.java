/*
 * Base for shop pages. onCreate makes the UserApi and turns the options menu on only when
 * getMenuRes is non-zero. onCreateView inflates the view through a chain of overridable methods,
 * binds ButterKnife, creates the presenter and runs initViews. onViewCreated then starts the chain
 * that ends in loadData, so data loads right after the view exists unless a subclass overrides a
 * link. onDestroyView undoes this: it hides the loading dialog, unsubscribes the presenter and
 * unbinds the views.
 */
package com.zenrovio.shop.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixnezo.project.parser.UserApi;
import com.ixnezo.project.ui.LoginActivity;
import com.zenrovio.blibrary_wos.dialog.DialogHelper;
import com.zenrovio.blibrary_wos.dialog.LoadingDialog;
import com.zenrovio.blibrary_wos.util.ToastUtils;
import com.zenrovio.shop.presenter.BasePresenter;

/**
 * A shop page. Its view is built by inflateView (or createContentView, createView), bound with
 * ButterKnife, then the presenter is made, initViews (initView) runs, and addLayoutListener
 * (setupLayoutListener) decides when initData (loadData) runs: by default at once.
 */
public abstract class BaseFragment extends Fragment {
    /** The logged-in account, whose id every shop request sends as uid. */
    public UserApi userManager;
    private BasePresenter basePresenter;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userManager = new UserApi(getActivity());
        // The menu is turned on only for a non-zero resource because onCreateOptionsMenu inflates
        // getMenuRes without checking it.
        setHasOptionsMenu(getMenuRes() != 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflateView(inflater, container, savedInstanceState);
        // With the default createView the view is null, so every subclass must override one of
        // inflateView, createContentView or createView.
        unbinder = ButterKnife.bind(this, view);
        // The presenter is created after binding and before initViews, so initViews can use both
        // the bound views and the presenter.
        basePresenter = createPresenter();
        initViews();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has returned, so loading starts only once views and
        // presenter exist.
        addLayoutListener();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(getMenuRes(), menu);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed here so that it does not stay open after the page's view is
        // gone.
        hideLoading();
        if (basePresenter != null) {
            // createPresenter may return null, so the null check is needed.
            basePresenter.unsubscribe();
        }
        unbinder.unbind();
    }

    protected abstract BasePresenter createPresenter();

    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createContentView(inflater, container, savedInstanceState);
    }

    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    protected void initViews() {
        initView();
    }

    protected void initView() {
    }

    protected void addLayoutListener() {
        setupLayoutListener();
    }

    protected void setupLayoutListener() {
        initData();
    }

    protected void initData() {
        loadData();
    }

    protected void loadData() {
    }

    /** The options menu of this page, 0 for none. */
    protected int getMenuRes() {
        return 0;
    }

    protected int getPageType() {
        return 0;
    }

    protected int getContentType() {
        return 0;
    }

    protected int getStartPage() {
        return 1;
    }

    protected int getFirstPage() {
        return 1;
    }

    /**
     * Requests are sent only with a network; without one the user is told.
     */
    protected boolean checkPrecondition() {
        ConnectivityManager manager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and that counts as offline,
        // as does a network that is not connected.
        boolean online = info != null && info.isConnected();
        if (!online) {
            ToastUtils.showText(getActivity(), "网络异常,请检查网络连接.");
        }
        return online;
    }

    /**
     * True when logged in; otherwise opens the login screen.
     */
    public boolean checkLogin() {
        // The caller should stop when this returns false; the login screen is opened with request
        // code 0 as a side effect.
        boolean login = userManager.isLoggedIn();
        if (!login) {
            LoginActivity.startForResult(getActivity(), 0);
        }
        return login;
    }

    public void showLoading() {
        // The dialog is made on first use and reused for later calls, so repeated showLoading
        // calls show the same dialog.
        if (loadingDialog == null) {
            loadingDialog = DialogHelper.createLoadingDialogCancelable(getActivity(), false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // When showLoading has never run there is no dialog, and this does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
