/*
 * Shows the images of one case page in a grid. The page id travels in the "p_id" extra, loadData
 * creates the adapter once and attaches it to the grid, then requests the page's case cars and
 * hands the reply to a callback.
 */
package com.ixnezo.project.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnezo.project.adapter.PublicImageAdapter;
import com.ixnezo.project.base.BaseActivity;
import com.zenrovio.advertsplayer.R;

public class SuccessCaseShow2Activity extends BaseActivity {
    @BindView(R.id.gridView)
    GridView gridView;
    private String pageId;
    PublicImageAdapter adapter;

    public static void start(Activity activity, String pageId) {
        Intent intent = new Intent(activity, SuccessCaseShow2Activity.class);
        intent.putExtra("p_id", pageId);
        activity.startActivity(intent);
    }

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.home_activity_success_case_show2, null);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {
        // getStringExtra yields null when the launching intent carried no "p_id", and that null is
        // passed on to the request as is.
        pageId = getIntent().getStringExtra("p_id");
        // The adapter is created and attached only on the first load, so a later loadData reuses
        // it and only repeats the request.
        if (adapter == null) {
            adapter = new PublicImageAdapter(activity, 3);
            gridView.setAdapter(adapter);
        }
        // The callback is built with this activity, so the reply can reach the adapter and grid
        // set up above.
        userApi.fetchCaseCars(pageId, new SuccessCaseImagesCallback(this));
    }

    @Override
    protected void initParams() {

    }
}
