/*
 * Screen listing areas to pick from, with a header row showing the user's current city. loadData
 * builds the adapter, adds and binds the header, shows cached areas through setupAdapter, then
 * asks userApi for a fresh list in requestData. Tapping the header city, or getting an OK back
 * from the request-code-0 child screen, ends the screen with the chosen name under the key
 * "result", which callers read with getResult.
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
import butterknife.OnClick;

import com.ixnezo.project.adapter.TextDisplayAdapter;
import com.ixnezo.project.base.BaseRefreshListActivity;
import com.ixnezo.project.bean.StatesAndTerritories;
import com.zenrovio.advertsplayer.R;
import com.zenrovio.blibrary_wos.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市页面
 */
public class ChooseCityActivity extends BaseRefreshListActivity {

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
		Intent intent = new Intent(activity, ChooseCityActivity.class);
		intent.putExtra("title", title);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void loadData() {
		adapter = new TextDisplayAdapter(activity);
		refreshListView.setAdapter(adapter);
		View headView = getLayoutInflater().inflate(R.layout.include_activity_choose_city_headview, null);
		refreshListView.getRefreshableView().addHeaderView(headView);
		// Binding must come before the setText below, since tvLocationCity is null until bound.
		ButterKnife.bind(this);
		String locationState = userApi.getCity();
		tvLocationCity.setText(locationState);
		// An empty or null city still goes into the header; the toast only tells the user no
		// location is known.
		if (TextUtils.isEmpty(locationState)) {
			ToastUtils.showText(this, "暂时定位不到您的位置");
		}
		setupAdapter();
		requestData();
		refreshListView.setOnItemClickListener(new ChooseCityItemClickListener(this));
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

		userApi.fetchCityList(new ChooseCityStatesListener(this));
	}

	@Override
	@OnClick({ R.id.tvLocationCity})
	public void onClick(View view){
		super.onClick(view);
		switch (view.getId()){
			case R.id.tvLocationCity:
				// The header text is returned as is, so an empty location yields an empty result.
				finishWithResult(tvLocationCity.getText().toString());
				break;
			default:
				break;
		}
	}

	@Override
	protected void setupAdapter(){
		List<StatesAndTerritories> cityList = createNationwideList();
		List<StatesAndTerritories> tempList = userApi.getCachedCityList();
		// The nationwide entry always comes first. Example: a cache of 3 areas gives 4 rows, while
		// a null or empty cache gives only the nationwide row.
		if (null != tempList && tempList.size() != 0) {
			cityList.addAll(tempList);
			adapter.setItems(cityList);
		} else {
			adapter.setItems(cityList);
		}
	}

	@SuppressWarnings("WeakerAccess")
	@NonNull
	final List<StatesAndTerritories> createNationwideList(){
		List<StatesAndTerritories> cityList = new ArrayList<>();
		StatesAndTerritories state = new StatesAndTerritories();
		state.title = "全国";
		cityList.add(state);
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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 0:
					// Request code 0 carries a ChooseSecondDistrictActivity result, whose name is
					// passed straight back to this screen's caller.
					String cityName = ChooseSecondDistrictActivity.getResult(data);
					finishWithResult(cityName);
					finish();
					break;
				default:
					break;
			}
		}
	}
}
