/*
 * Confirmation screen shown after a designation succeeds. Its only action is btnOk, which returns
 * the user to the index through IndexNavigator.openIndex.
 */
package com.ixnezo.project.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnezo.project.base.BaseActivity;
import com.ixnezo.project.helper.IndexNavigator;
import com.zenrovio.advertsplayer.R;

/**
 * 指派成功
 */
public class DesignateSuccessActivity extends BaseActivity {
    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.home_activity_designate_success, null);
    }

    public static void start(Activity context) {
        context.startActivity(new Intent(context, DesignateSuccessActivity.class));
    }

    @Override
    protected void initView() {
        // Binding here makes btnOk's click reach onClick.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initParams() {

    }

    @Override
    @OnClick(R.id.btnOk)
    public void onClick(View v) {
        // The base class sees the click before btnOk is handled.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnOk:
                IndexNavigator.openIndex(activity);
                break;
            default:
                break;
        }
    }
}
