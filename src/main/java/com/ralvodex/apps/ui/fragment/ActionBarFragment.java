/*
 * Builds a fragment view of a title bar over a body: the getLayoutResId() layout goes into the
 * body and the title comes from getData(). Left clicks reach onShow, which presses back by
 * default; right clicks reach onHide, which does nothing by default.
 */
package com.ralvodex.apps.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ralvodex.apps.ui.view.ActionBarView;
import com.ixnezo.R;

public abstract class ActionBarFragment extends BaseFragment implements ActionBarView.ActionBarCallback {

    protected ActionBarView actionBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup superView =
                (ViewGroup) inflater.inflate(R.layout.fragment_base, container, false);

        FrameLayout body = (FrameLayout) superView.findViewById(R.id.body);
        if (getLayoutResId() != 0) {
            // Inflated with superView as parent only so its layout params are resolved, then
            // attached to the body by addView.
            body.addView(inflater.inflate(getLayoutResId(), superView, false));
        }
        actionBar = (ActionBarView) superView.findViewById(R.id.actionbar_title);
        actionBar.setTitle(getData());
        actionBar.getLeftButton().setOnClickListener(new BackClickListener(this));
        actionBar.getRightButton().setOnClickListener(new RightClickListener(this));
        // Called after the default listeners are set, so an override can change the button or set
        // its own listener in their place.
        bindLeftButton(actionBar.getLeftButton());
        bindRightButton(actionBar.getRightButton());
        return superView;
    }

    @Override
    public void onShow() {
        // 默认实现等同于按下返回键
        activity.onBackPressed();
    }

    @Override
    public void bindLeftButton(Button button) {
    }

    @Override
    public void bindRightButton(Button button) {
    }

    @Override
    public void onHide() {
    }

    public void setTitle2(Object data) {
        // Only usable after onCreateView, since actionBar is null until then.
        actionBar.setTitle(data);
    }
}
