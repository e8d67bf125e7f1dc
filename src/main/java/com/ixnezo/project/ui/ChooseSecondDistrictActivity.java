/*
 * Screen listing the second-level districts of one province in a RecyclerView built in code. start
 * passes the title and province code as extras, and initView reads them and asks userApi for that
 * province's cities through ChooseSecondDistrictListener. finishWithResult sends the picked name
 * back under "secondDistrictName", which getResult reads; ChooseCityActivity consumes it for
 * request code 0.
 */
package com.ixnezo.project.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.ixnezo.project.base.BaseActivity;

/**
 * 二级地区选择页面
 */
public class ChooseSecondDistrictActivity extends BaseActivity {

	RecyclerView recyclerView;

	/**
	 * 启动
	 * @param activity 发起启动的Activity
	 * @param title 标题
	 * @param provinceCode 省份代码
	 * @param requestCode 请求码
	 */
	public static void start(Activity activity, String title, String provinceCode, int requestCode){
		Intent intent = new Intent(activity, ChooseSecondDistrictActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("provinceCode", provinceCode);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected View createContentView(){
		// The RecyclerView is the whole content view and is kept in a field so initView can give
		// it a layout manager.
		recyclerView = new RecyclerView(this);
		return recyclerView;
	}

	@Override
	protected void initView() {
		Intent intent = getIntent();
		if(null != intent){
			recyclerView.setLayoutManager(new LinearLayoutManager(this));

			String title = getIntent().getStringExtra("title");;
			if (!TextUtils.isEmpty(title)) {
				actionBarTitle.setText(title);
			}

			String provinceCode = intent.getStringExtra("provinceCode");
			// With no province code nothing is fetched and the list stays empty.
			if(!TextUtils.isEmpty(provinceCode)){
				userApi.fetchCities(provinceCode,new ChooseSecondDistrictListener(this));
			}

		}
	}

	@Override
	protected void initParams() {

	}

	@Override
	protected void loadData() {

	}

	final void finishWithResult(String secondDistrictName) {
		Intent result = new Intent();
		result.putExtra("secondDistrictName", secondDistrictName);
		setResult(RESULT_OK, result);
		finish();
	}

	public static String getResult(Intent data){
		return data.getStringExtra("secondDistrictName");
	}

}
