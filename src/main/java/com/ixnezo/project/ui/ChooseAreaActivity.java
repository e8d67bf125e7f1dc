/*
 * Three-step area picker. Each step first shows the cached list through TextDisplayAdapter, then
 * asks UserApi for a fresh one, with a listener for that level. Tapping a chosen-name label hides
 * it and the labels below it, then reloads that level. initHelpers returns the joined names and
 * hyphen-joined ids with RESULT_OK.
 */
package com.ixnezo.project.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnezo.project.adapter.TextDisplayAdapter;
import com.ixnezo.project.base.BaseActivity;
import com.ixnezo.project.bean.ItemDisplay;
import com.zenrovio.advertsplayer.R;

/**
 * 选择省市区: province, then city, then district; the chosen names show above the list, and
 * tapping one of them goes back to that step.
 */
@SuppressLint("InflateParams")
public class ChooseAreaActivity extends BaseActivity {

	/**
	 * Bound by ChooseAreaActivity$$ViewBinder; tapping a label steps back to its level.
	 */
	@BindView(R.id.tvProvice)
	TextView tvProvice;
	@BindView(R.id.tvCity)
	TextView tvCity;
	@BindView(R.id.tvArea)
	TextView tvArea;

	TextDisplayAdapter adapter;
	/** 0 province, 1 city, 2 district, 3 done */
	int level;
	/**
	 * initHelpers reads all three, so each must be set before it runs. onClick's city and district
	 * cases need selectedProvince and selectedCity respectively.
	 */
	ItemDisplay selectedProvince;
	ItemDisplay selectedCity;
	ItemDisplay selectedArea;

	public static void start(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, ChooseAreaActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	/** The chosen province, city and district names, joined. */
	public static String getResultNames(Intent data) {
		return data.getStringExtra("names");
	}

	/** The chosen ids as "sheng_id-shi_id-qu_id". */
	public static String getResultIds(Intent data) {
		return data.getStringExtra("ids");
	}

	@Override
	protected View createContentView() {
		return getLayoutInflater().inflate(R.layout.pub_activity_choose_area, null);
	}

	@Override
	protected void initView() {
		ButterKnife.bind(this);
		actionBarTitle.setText("选择地区");
		adapter = new TextDisplayAdapter(activity);
		ListView listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ChooseAreaItemClickListener(this));
	}

	@Override
	protected void loadData() {
		// Back at the province level; onClick's province case relies on this to restart the whole
		// choice.
		level = 0;
		// The cached provinces show at once, so the list isn't blank while fetchProvinces runs;
		// ChooseAreaProvinceListener gets the fetched reply.
		adapter.setItems(userApi.getCachedProvinces());
		userApi.fetchProvinces(new ChooseAreaProvinceListener(this));
	}

	@Override
	protected void initParams() {
	}

	/**
	 * The same cache-then-fetch pattern for one province's cities; the caller sets level.
	 */
	void loadCities(String provinceId) {
		adapter.setItems(userApi.getCachedCities(provinceId));
		userApi.fetchCities(provinceId, new ChooseAreaCityListener(this));
	}

	void loadAreas(String cityId) {
		adapter.setItems(userApi.getCachedAreas(cityId));
		userApi.fetchAreas(cityId, new ChooseAreaDistrictListener(this));
	}

	/** Finishes with the three chosen names and ids. */
	void initHelpers() {
		Intent result = new Intent();
		// Names are joined with no separator, so "A", "B" and "C" give "ABC".
		result.putExtra("names", selectedProvince.getDisplayName() + selectedCity.getDisplayName()
				+ selectedArea.getDisplayName());
		// Ids are joined by hyphens, so 11, 1101 and 110101 give "11-1101-110101".
		result.putExtra("ids", selectedProvince.getItemId() + "-" + selectedCity.getItemId() + "-"
				+ selectedArea.getItemId());
		setResult(RESULT_OK, result);
		finish();
	}

	@Override
	@OnClick({ R.id.tvProvice, R.id.tvCity, R.id.tvArea })
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// The province case goes through loadData, which also sets level back to 0.
		case R.id.tvProvice:
			tvProvice.setVisibility(View.GONE);
			tvCity.setVisibility(View.GONE);
			tvArea.setVisibility(View.GONE);
			loadData();
			break;
		case R.id.tvCity:
			tvCity.setVisibility(View.GONE);
			tvArea.setVisibility(View.GONE);
			level = 1;
			// Reloads from the province already chosen, so selectedProvince must be set.
			loadCities(selectedProvince.getItemId());
			break;
		case R.id.tvArea:
			tvArea.setVisibility(View.GONE);
			level = 2;
			loadAreas(selectedCity.getItemId());
			break;
		}
	}
}
