/*
 * Screen that lists home-page cities to choose from, with a header showing the user's current
 * city. loadData sets up the adapter and header, binds views, then calls requestData. requestData
 * shows the nationwide entry plus any cached provinces at once, and asks userApi for the home city
 * list through ChooseIndexCityListener. Item and header clicks go to
 * ChooseIndexCityItemClickListener and ChooseIndexCityLocateListener. finishWithResult returns the
 * picked name under "result", which getResult reads back.
 */
package com.ixnezo.project.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnezo.project.adapter.TextDisplayAdapter;
import com.ixnezo.project.base.BaseRefreshListActivity;
import com.ixnezo.project.bean.City;
import com.zenrovio.advertsplayer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市页面
 */
public class ChooseIndexCityActivity extends BaseRefreshListActivity {

	@BindView(R.id.tvLocationCity)
	TextView tvLocationCity;

	TextDisplayAdapter adapter;

	/**
	 * 启动
	 * @param activity 发起Activity
	 * @param title 标题
	 * @param requestCode 请求码
	 */
	public static void start(Activity activity, String title, int requestCode){
		Intent intent = new Intent(activity, ChooseIndexCityActivity.class);
		intent.putExtra("title", title);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void loadData() {
		adapter = new TextDisplayAdapter(activity);
		refreshListView.setAdapter(adapter);
		View headView = getLayoutInflater().inflate(R.layout.include_activity_choose_city_headview, null);
		refreshListView.getRefreshableView().addHeaderView(headView);
		// Must run before tvLocationCity is used on the next line and below, where it would
		// otherwise be null.
		ButterKnife.bind(this);
		tvLocationCity.setText(userApi.getCity());
		requestData();
		refreshListView.setOnItemClickListener(new ChooseIndexCityItemClickListener(this));

		tvLocationCity.setOnClickListener(new ChooseIndexCityLocateListener(this));
	}

	@Override
	protected void initParams() {
		String title = getIntent().getStringExtra("title");;
		if (!TextUtils.isEmpty(title)) {
			actionBarTitle.setText(title);
		}
	}

	@Override
	protected View createHeaderView() {
		return null;
	}

	@Override
	protected void requestData() {
		// The nationwide entry is always first. A cache of 5 provinces gives 6 rows, and a null or
		// empty cache gives 1.
		List<City> cityList = createNationwideList();
		List<City> tempList = userApi.getCachedIndexProvinces();
		if (null != tempList && tempList.size() > 0) {
			cityList.addAll(tempList);
		}
		adapter.setItems(cityList);
		userApi.fetchHomeCities(new ChooseIndexCityListener(this));
	}

	@Override
	protected void setupAdapter(){}

	@SuppressWarnings("WeakerAccess")
	@NonNull
	final List<City> createNationwideList(){
		List<City> cityList = new ArrayList<>();
		City city = new City();
		city.title = "全国";
		cityList.add(city);
		return cityList;
	}

	void finishWithResult(String cityName) {
		Intent result = new Intent();
		result.putExtra("result", cityName);
		setResult(RESULT_OK, result);
		finish();
	}

	public static String getResult(Intent data){
		return data.getStringExtra("result");
	}


}
