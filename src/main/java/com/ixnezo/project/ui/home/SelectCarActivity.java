/*
 * Lets the user pick cars for a task from a paged pull-to-refresh grid. It is launched either with
 * an image path, start and end times and a title, or in a display-only mode with just a title.
 * loadData reads those extras, shares its selectedCars list with the adapter and loads the first
 * page through userApi. handleListResult then replaces or appends items and decides whether more
 * pages can be pulled. submitSelectedCars checks that at least one car is chosen before it uploads
 * the image with a callback holding this activity.
 */
package com.ixnezo.project.ui.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.ixnezo.net.ResponseResult;
import com.ixnezo.project.adapter.SelectCarAdapter;
import com.ixnezo.project.base.BaseActivity;
import com.ixnezo.project.base.BaseListAdapter;
import com.ixnezo.project.bean.IndexVehicle;
import com.zenrovio.advertsplayer.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class SelectCarActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<GridView> {
    @BindView(R.id.btnSelectCar)
    Button btnSelectCar;
    @BindView(R.id.btnDesignateTask)
    Button btnDesignateTask;

    @BindView(R.id.tvShowHint)
    TextView tvShowHint;
    @BindView(R.id.gridView)
    PullToRefreshGridView refreshListView;

    protected int pageIndex = 1;
    SelectCarAdapter adapter;
    String startTime, endTime;
    /**
     * This is the same list object as adapter.selectedCars, so a selection made through either one
     * shows up in both.
     */
    List<String> selectedCars;
    private String imagePath;
    boolean onlyShowCar = false;

    @Override
    protected View createContentView() {
        View v = getLayoutInflater().inflate(R.layout.home_activity_select_car, null);
        return v;
    }

    public static void start(Activity activity, String imageUrl, String startTime, String endTime, String title) {
        Intent intent = new Intent(activity, SelectCarActivity.class);
        intent.putExtra("imagePath", imageUrl);
        intent.putExtra("zstar_time", startTime);
        intent.putExtra("zend_time", endTime);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    public static void startOnlyShowCar(Activity activity, String title, boolean onlyShowCar) {
        Intent intent = new Intent(activity, SelectCarActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("isOnlyShowCar", onlyShowCar);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Binding comes first because the view fields are null until then.
        ButterKnife.bind(this);
        refreshListView.setOnRefreshListener(this);
        refreshListView.setOnItemClickListener(new CarItemClickListener(this));

        btnSelectCar.setOnClickListener(new SelectCarClickListener(this));
        btnDesignateTask.setOnClickListener(new SelectCarNavigateClickListener(this));

    }

    @Override
    protected void loadData() {
        selectedCars = new ArrayList<>();
        startTime = getIntent().getStringExtra("zstar_time");
        endTime = getIntent().getStringExtra("zend_time");
        imagePath = getIntent().getStringExtra("imagePath");
        onlyShowCar = getIntent().getBooleanExtra("isOnlyShowCar", false);
        // Display-only mode hides the hint and the select button and shows the designate button
        // instead.
        if (onlyShowCar) {
            tvShowHint.setVisibility(View.GONE);
            btnSelectCar.setVisibility(View.GONE);
            btnDesignateTask.setVisibility(View.VISIBLE);
        }
        adapter = new SelectCarAdapter(activity, onlyShowCar);
        adapter.selectedCars = selectedCars;
        refreshListView.setAdapter(adapter);
        loadCars();
    }

    @Override
    protected void initParams() {
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            actionBarTitle.setText(title);
        }
    }

    /**
     * Removes only the first matching id, so removing a from [a, b, a] leaves [b, a]. A missing id
     * changes nothing.
     */
    void removeCar(String carId) {
        if (selectedCars == null || TextUtils.isEmpty(carId)) {
            return;
        }
        for (int i = 0; i < selectedCars.size(); i++) {
            if (carId.equals(selectedCars.get(i))) {
                selectedCars.remove(i);
                return;
            }
        }
    }

    /**
     * Duplicates are not checked, so adding an id twice stores it twice.
     */
    final void addCar(String carId) {
        if (TextUtils.isEmpty(carId)) {
            return;
        }
        if (selectedCars == null) {
            selectedCars = new ArrayList<>();
        }
        selectedCars.add(carId);
    }

    private void loadCars() {
        // In display-only launches the time extras are absent, so startTime and endTime are both
        // null here.
        userApi.fetchCars(startTime, endTime, pageIndex, new CarListCallback(this));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        // Pull-down restarts at page 1, so handleListResult replaces the grid rather than
        // appending to it.
        pageIndex = 1;
        loadCars();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        loadCars();
    }

    protected void handleListResult(ResponseResult response, BaseListAdapter<IndexVehicle> adapter,
            List<IndexVehicle> items) {
        refreshListView.onRefreshComplete();
        if (response.status.success) {
            if (pageIndex == 1) {
                adapter.setItems(items);
            } else {
                adapter.addItems(items);
            }
            // This follows the same paging rule as the task list, where 10 items mean another page
            // may exist. After page 1 returns 10, pageIndex is 2 and pull-up is enabled, while
            // fewer than 10 leaves only pull-down.
            if (items != null && items.size() == 10) {
                refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                pageIndex++;
            } else {
                refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        }
    }


    final void submitSelectedCars() {
        // With nothing selected, a toast asks the user to choose cars and no upload happens.
        if (selectedCars == null || selectedCars.size() == 0) {
            showToast("请选择指派车辆");
            return;
        }
        // Only the image upload starts here, and what follows is up to TaskCreateCallback.
        // imagePath is null in display-only launches.
        userApi.uploadImageFile(imagePath, new TaskCreateCallback(SelectCarActivity.this));

    }
}
