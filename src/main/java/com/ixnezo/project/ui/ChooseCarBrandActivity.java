/*
 * Three-step car model picker: brand, sub-brand, version. Its labels are found and wired by hand
 * in initView instead of through a binder. Each step shows the cached list through
 * TextDisplayAdapter, then asks UserApi for a fresh one, with a listener for that step.
 * initHelpers returns the space-joined names and hyphen-joined ids with RESULT_OK.
 */
package com.ixnezo.project.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnezo.project.adapter.TextDisplayAdapter;
import com.ixnezo.project.base.BaseActivity;
import com.ixnezo.project.bean.ItemDisplay;
import com.zenrovio.advertsplayer.R;

/**
 * 选择车型: brand, then sub-brand, then version; the chosen names show above the list, and
 * tapping one of them goes back to that step.
 */
@SuppressLint("InflateParams")
public class ChooseCarBrandActivity extends BaseActivity {

	/**
	 * Assigned in initView, so they are null before it runs. Each label has its own listener that
	 * steps back to that level.
	 */
	TextView tvCarBrand;
	TextView tvCarBrandTwo;
	TextView tvCarBrandThree;

	TextDisplayAdapter adapter;
	/** 0 brand, 1 sub-brand, 2 version */
	int level;
	/**
	 * initHelpers reads all three, so each must be set before it is called.
	 */
	ItemDisplay selectedBrand;
	ItemDisplay selectedSubBrand;
	ItemDisplay selectedVersion;

	public static void start(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, ChooseCarBrandActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	/** The chosen brand, sub-brand and version names. */
	public static String getResultNames(Intent data) {
		return data.getStringExtra("names");
	}

	/** The chosen ids as "brand-brand_two-version". */
	public static String getResultIds(Intent data) {
		return data.getStringExtra("ids");
	}

	@Override
	protected View createContentView() {
		return getLayoutInflater().inflate(R.layout.pub_activity_choose_car_brand, null);
	}

	@Override
	protected void initView() {
		actionBarTitle.setText("选择车型");
		// Looked up only after the content view exists; this class does not use Butter Knife.
		tvCarBrand = (TextView) findViewById(R.id.tvCarBrand);
		tvCarBrandTwo = (TextView) findViewById(R.id.tvCarBrandTwo);
		tvCarBrandThree = (TextView) findViewById(R.id.tvCarBrandThree);
		tvCarBrand.setOnClickListener(new ChooseCarBrandResetListener(this));
		tvCarBrandTwo.setOnClickListener(new ChooseCarBrandTwoClickListener(this));
		tvCarBrandThree.setOnClickListener(new ChooseCarVersionClickListener(this));
		adapter = new TextDisplayAdapter(activity);
		ListView listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ChooseCarBrandItemClickListener(this));
	}

	@Override
	protected void loadData() {
		// The cached brands show at once and the listener gets the fetched list; unlike the area
		// picker, this does not reset level.
		adapter.setItems(userApi.getCachedCarBrands());
		userApi.fetchCarBrands(new ChooseCarBrandResultListener(this));
	}

	@Override
	protected void initParams() {
	}

	/**
	 * loadSubBrands and loadVersions use the same cache-then-fetch pattern, keyed by the parent's
	 * id.
	 */
	void loadSubBrands(String brandId) {
		adapter.setItems(userApi.getCachedCarBrandTwo(brandId));
		userApi.fetchCarBrandTwo(brandId, new ChooseCarBrandTwoResultListener(this));
	}

	void loadVersions(String subBrandId) {
		adapter.setItems(userApi.getCachedCarVersions(subBrandId));
		userApi.fetchCarVersions(subBrandId, new ChooseCarVersionResultListener(this));
	}

	/** Finishes with the three chosen names and ids. */
	void initHelpers() {
		Intent result = new Intent();
		// Names are joined with single spaces, so "A", "B" and "C" give "A B C".
		result.putExtra("names", selectedBrand.getDisplayName() + " " + selectedSubBrand.getDisplayName()
				+ " " + selectedVersion.getDisplayName());
		// Ids are joined by hyphens, so 5, 52 and 520 give "5-52-520", the form getResultIds
		// documents.
		result.putExtra("ids", selectedBrand.getItemId() + "-" + selectedSubBrand.getItemId() + "-"
				+ selectedVersion.getItemId());
		setResult(RESULT_OK, result);
		finish();
	}
}
