/*
 * Home screen that shows a looping banner, a multi-page pager of cases and a pull-to-refresh task
 * list, and sends its buttons to login, car authentication, task creation, help and city
 * selection. onCreate builds the UserApi repository, binds the views, fills them from the
 * repository's caches and then starts network reloads through callback objects. refreshData
 * reloads three sources behind one loading dialog, which advanceBannerCounter closes once the
 * reported values total 7. pageIndex and cityName are shared state: list paging and handleResult
 * depend on pageIndex, while the title and the task search depend on cityName.
 */
package com.ixnezo.project.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixnezo.net.ResponseResult;
import com.ixnezo.project.adapter.TaskAdapter;
import com.ixnezo.project.adapter.SuccessCasePagerAdapter;
import com.ixnezo.project.base.BaseActivity;
import com.ixnezo.project.base.BaseListAdapter;
import com.ixnezo.project.base.UmengBaseActivity;
import com.ixnezo.project.bean.UserBanner;
import com.ixnezo.project.parser.UserApi;
import com.ixnezo.project.ui.home.AddTaskActivity;
import com.ixnezo.project.ui.home.CarAuthActivity;
import com.ixnezo.project.ui.home.HelpGuideActivity;
import com.ixnezo.project.ui.home.LineButtomCooperationListActivity;
import com.ixnezo.project.ui.home.SelectCarActivity;
import com.ixnezo.project.ui.home.SelectTaskWayActivity;
import com.ixnezo.project.ui.user.MyTaskListActivity;
import com.ixnezo.project.ui.user.MyVehicleActivity;
import com.zenrovio.blibrary_wos.multiviewpager.view.MultiViewPager;
import com.zenrovio.blibrary_wos.dialog.DialogHelper;
import com.zenrovio.blibrary_wos.util.ToastUtils;
import com.zenrovio.shop.view.LoopBanner;
import com.zenrovio.umengshare.R;

import java.util.Collections;
import java.util.List;

/**
 * 首页
 * 
 */
@SuppressLint("InflateParams")
public class IndexActivity extends UmengBaseActivity implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener2<ListView> {
	
	@BindView(com.zenrovio.advertsplayer.R.id.convenientBanner)
	LoopBanner mBannerLoopView;
	@BindView(com.zenrovio.advertsplayer.R.id.multi_view_pager)
	MultiViewPager mMultiViewPager;
	@BindView(com.example.youkedemo.R.id.content)
	View layContent;
	@BindView(R.id.action_bar_title)
	TextView action_bar_title;
	@BindView(com.zenrovio.advertsplayer.R.id.layoutBtnParent)
	View layoutBtnParent;
	@BindView(com.zenrovio.advertsplayer.R.id.layoutBtnParent2)
	View layoutBtnParent2;
	@BindView(com.zenrovio.advertsplayer.R.id.btnCarAuth)
	Button btnCarAuth;
	@BindView(com.zenrovio.advertsplayer.R.id.btnCarAuth2)
	Button btnCarAuth2;
	Activity activity;
	PullToRefreshListView refreshListView;
	private com.zenrovio.blibrary_wos.dialog.LoadingDialog bannerTicker;
	private String logTag = getClass().getSimpleName();
	/**
	 * Page requested by the city task search; 1 makes handleResult replace the list, and higher
	 * values make it append.
	 */
	private int pageIndex = 1;
	/**
	 * Start offset passed to fetchIndexCases; the code here only ever sets it to 1.
	 */
	int startIndex = 1;

	// 多图翻页
	SuccessCasePagerAdapter multiPagerAdapter;
	/** 是否认证车辆了 */
	boolean carAuthorized = false;
	private String cityName = "";
	private Handler handler = new Handler();
	/** 服务器接口 */
	com.ixnezo.project.parser.UserApi dataRepository;
	TaskAdapter listAdapter;
	/**
	 * Type value sent with the first vehicle search in refreshData.
	 */
	final private  int initialValue=1;

	/**
	 * Launches the home screen from any context, with no extras.
	 */
	public static void start(Context context) {
		Intent it = new Intent(context, IndexActivity.class);
		context.startActivity(it);
	}

	@Override
	protected void onCreate(Bundle s) {
		// The repository is created before initViews and loadData because the pager adapter and
		// every load use it.
		super.onCreate(s);
		setContentView(com.zenrovio.advertsplayer.R.layout.home_activity_index_content);
		activity = this;
		this.dataRepository = new UserApi(activity);
		// Counted with BaseActivity's screens; the last of them to be destroyed stops the service.
		BaseActivity.startLocationService(activity);
		this.initViews();
		this.loadData();
		
	}

	private void initViews() {
		// The header is inflated without a parent and added to the list before ButterKnife.bind,
		// which looks views up through the activity. mBannerLoopView is touched only after
		// binding.
		refreshListView = (PullToRefreshListView) findViewById(com.zenrovio.advertsplayer.R.id.listview_refresh);
		View head = this.getLayoutInflater().inflate(com.zenrovio.advertsplayer.R.layout.home_activity_index_headview, null,
				false);
		refreshListView.getRefreshableView().addHeaderView(head);
		ButterKnife.bind(this);
		this.setupListView();
		mBannerLoopView.setSizeRatio(0.507f);

		multiPagerAdapter = new SuccessCasePagerAdapter(activity, this.dataRepository);
	}

	private void loadData() {
		// loadCity runs first so fetchVehicles searches the saved city, and bindData shows the
		// cached data before refreshData's network calls return.
		this.loadCity();
		this.bindData();
		this.refreshData();
		this.scheduleAutoScroll();
	}

	private void refreshData() {
		// The loading dialog is created once and reused on later pull-downs. pageIndex goes back
		// to 1 so handleResult replaces the list instead of appending. The type values 1, 2 and 4
		// given to the three fetches add up to 7.
		if (bannerTicker == null) {
			bannerTicker = DialogHelper.createLoadingDialog(activity);
			bannerTicker.setOnDismissListener(new IndexDismissListener(this));
		}
		bannerTicker.show();
		this.pageIndex = 1;

		this.fetchVehicles(initialValue);
		this.fetchTopics(2);
		this.fetchTasks(4);
		this.updateCarAuthButtons(false);
		
	}

	void advanceBannerCounter(int v) {
		// Accumulates reported values until the total is exactly 7. For example, 1, then 4, then 2
		// gives running totals of 1, 5 and 7, which resets the counter and dismisses the dialog
		// after 1000 ms.
		this.scrollCounter += v;
		// hide the loading dialog once the reported values add up to 7
		if (this.scrollCounter == (4 + 3)) {
			this.scrollCounter = 0;
			bannerTicker.dismissDelayed(1000);
		}
	}


	@Override
	protected void onStart() {
		super.onStart();
		mBannerLoopView.startLoop();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mBannerLoopView.stopLoop();
	}

	private void setupListView() {
		// The adapter starts with setItems(null); bindData and handleResult supply the real items
		// later.
		listAdapter = new TaskAdapter(activity);
		listAdapter.setItems(null);
		refreshListView.setAdapter(listAdapter);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnScrollListener(new IndexScrollListener(this));
	}

	void setupBanner(List<UserBanner> data) {
		// Lists of two or more are reversed in place, so the caller's list changes order too.
		// Null, empty or single-item lists pass through unchanged. The indicator drawables are
		// given unfocused first, then focused.
		if (data != null && data.size() > 1) {
			Collections.reverse(data);
		}
		mBannerLoopView
			.setData(data, new IndexBannerAdapterFactory(this))
			.setPageIndicator(new int[] {com.zenrovio.advertsplayer.R.drawable.page_indicator_unfocused,
					com.zenrovio.advertsplayer.R.drawable.page_indicator_focused})
			.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
	}

	void handleLink(String url) {
		// Null or empty input shows a toast. The listed keywords open in-app screens, and any
		// other string opens as a web page titled 详情. GuideDetail opens the guide at page 5, which
		// shows only the later pages together with the help controls.
		if (TextUtils.isEmpty(url)) {
			ToastUtils.showText(activity, "网址不合法！");
		} else {
			switch (url) {
			case "GuidePage":
				LauncherGuiderActivity.start(this.activity);
				break;
			case "GuideDetail":
				LauncherGuiderActivity.startAt(this.activity, 5);
				break;
			case "CreatJob":
				AddTaskActivity.start(activity);
				break;
			case "UploadCar":
				this.handleUploadCar();
				break;
			case "PasteGuide":
				PasteGuideActivity.start(activity);
				break;
			default:
				WebViewActivity.startWithUrl(activity, "详情", url);
				break;
			}
		}
	}

	private void loadCity() {
		// updateTitle turns a null saved city into an empty string, so cityName is non-null from
		// here on.
		this.cityName = this.dataRepository.getLastChosenCity();
		this.updateTitle();
	}

	private void fetchTopics(int type) {
		this.dataRepository.fetchBanners(new IndexBannerCallback(this, type));
	}

	private void fetchTasks(int type) {
		this.dataRepository.fetchIndexCases(this.startIndex, new IndexTaskCallback(this, type));
	}

	/**
	 * 更新车辆认证按钮的状态
	 * */
	private void updateCarAuthButtons(boolean shouldHandleUploadCar) {
		// When logged out, carAuthorized is cleared and both buttons get the default label and
		// icon. Bounds are set from the drawable's minimum size because setCompoundDrawables draws
		// with the bounds it is given, and one Drawable serves both buttons. When logged in, the
		// flag travels to IndexUserCallback with the user-detail request.
		if (!dataRepository.isLoggedIn()) {
			carAuthorized = false;
			btnCarAuth.setText("车辆认证");
			btnCarAuth2.setText("车辆认证");
			Drawable icon = this.getResources().getDrawable(com.zenrovio.advertsplayer.R.drawable.home_icon_cheliangrenzheng);
			icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
			btnCarAuth.setCompoundDrawables(null, icon, null, null);
			btnCarAuth2.setCompoundDrawables(null, icon, null, null);
		} else {
			btnCarAuth.setClickable(true);
			btnCarAuth2.setClickable(true);
			dataRepository.fetchUserDetail(false, new IndexUserCallback(this,
					shouldHandleUploadCar));
		}
	}

	private void scheduleAutoScroll() {
		// Runs only for a logged-in user, 100 ms after posting; onDestroy removes the runnable if
		// it is still pending.
		if (dataRepository.isLoggedIn()) {
			DesignateTaskRunnable autoTask = new DesignateTaskRunnable(this);
			handler.postDelayed(autoTask, 100);
		}
	}

	private void fetchVehicles(int type) {
		// Searches the current city at the current pageIndex. The first load passes initialValue,
		// while pull-up and a city change pass 0.
		this.dataRepository.searchTasks(this.cityName, this.pageIndex,
				new IndexUserTaskCallback(this, type));
	}

	private void bindData() {
		// Needs listAdapter, which setupListView creates.
		listAdapter.setItems(dataRepository.getCachedIndexTasks());
		setupBanner(dataRepository.getCachedBanners());
		multiPagerAdapter.setData(dataRepository.getCachedSuccessCases());
		mMultiViewPager.setAdapter(multiPagerAdapter);
	}

	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Restarts from page 1 and reloads all sources behind the loading dialog.
		this.refreshData();
		startIndex = 1;

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Requests the next page; handleResult appends the results because pageIndex is now above
		// 1.
		this.pageIndex += 1;
		this.fetchVehicles(0);
	}
	
	protected void handleResult(ResponseResult response, BaseListAdapter adapter, List items) {
		// The refresh animation always ends, and on failure the list stays as it was. A page of
		// exactly 10 items keeps pull-up enabled (BOTH), while null or any other count leaves only
		// pull-down. For example, pages of 10, 10 and 4 items allow two pull-up loads and then
		// stop.
		refreshListView.onRefreshComplete();
        if (response.status.success) {

			if (this.pageIndex == 1) {
				adapter.setItems(items);
			} else {
				adapter.addItems(items);
			}
			if (null == items || (items.size() != 10)) {
				refreshListView.setMode(Mode.PULL_FROM_START);
			} else {
				refreshListView.setMode(Mode.BOTH);
			}

        }
	}

	int pendingCount;
	int scrollCounter;

	@Override
	@OnClick({ R.id.action_bar_title, com.ixnezo.R.id.action_bar_left_btn, com.example.youkedemo.R.id.content,
			com.zenrovio.advertsplayer.R.id.btnTaskAdd, com.zenrovio.advertsplayer.R.id.btnTaskAdd2,
			com.zenrovio.advertsplayer.R.id.btnCarShow, com.zenrovio.advertsplayer.R.id.btnCarShow2,
			com.zenrovio.advertsplayer.R.id.btnCarAuth, com.zenrovio.advertsplayer.R.id.btnCarAuth2,
			com.zenrovio.advertsplayer.R.id.btnHelpGuide, com.zenrovio.advertsplayer.R.id.btnHelpGuide2,
			com.zenrovio.advertsplayer.R.id.action_bar_right_btn })
	public void onClick(View v) {
		// Login is requested with code 0, which onActivityResult ignores, while the city picker
		// uses code 1, which it handles. From the car-auth buttons, a logged-in user with
		// carAuthorized set goes to the task list.
		switch (v.getId()) {
		case com.zenrovio.advertsplayer.R.id.action_bar_right_btn:
			LineButtomCooperationListActivity.start(activity);
			break;
		case com.zenrovio.advertsplayer.R.id.btnCarShow:
		case com.zenrovio.advertsplayer.R.id.btnCarShow2:
			SelectCarActivity.startOnlyShowCar(activity, "车辆展示", true);
			break;
		case com.zenrovio.advertsplayer.R.id.btnCarAuth:
		case com.zenrovio.advertsplayer.R.id.btnCarAuth2:
			if (!this.dataRepository.isLoggedIn()) {
				LoginActivity.startForResult(activity, 0);
			} else if(carAuthorized){
				MyTaskListActivity.start(activity);
			}else{
				CarAuthActivity.start(activity);
			}
			break;
		case com.zenrovio.advertsplayer.R.id.btnTaskAdd:
		case com.zenrovio.advertsplayer.R.id.btnTaskAdd2:
			if (!this.dataRepository.isLoggedIn()) {
				LoginActivity.startForResult(activity, 0);
			} else {
				SelectTaskWayActivity.start(activity);
			}
			break;
		case com.zenrovio.advertsplayer.R.id.btnHelpGuide:
		case com.zenrovio.advertsplayer.R.id.btnHelpGuide2:
			HelpGuideActivity.start(activity);
			break;
		case R.id.action_bar_title:
			ChooseIndexCityActivity.start(activity, "选择城市", 1);
			break;
		case com.ixnezo.R.id.action_bar_left_btn:
			finish();
			break;
		}
	}
	
	private void handleUploadCar() {
		// Unlike the car-auth buttons, this path sends an authorized user to the vehicle screen;
		// an unauthorized one triggers a user-detail request flagged true.
		if (!dataRepository.isLoggedIn()) {
			LoginActivity.startForResult(activity, 0);
		} else if(carAuthorized) {
			MyVehicleActivity.start(activity);
		} else {
			this.updateCarAuthButtons(true);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending runnables are dropped before the handler is nulled, so none runs against a
		// destroyed activity; stopping the location service pairs with the start in onCreate.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		BaseActivity.stopLocationService(activity);
	}

	@Override
	protected void onActivityResult(int request, int result, Intent data) {
		super.onActivityResult(request, result, data);
		// Null data means no city came back, so nothing changes, and choosing the current city
		// again skips the reload. A new city is saved, shown in the title and searched from page
		// 1.
		switch (request) {
		case 1:// 选择城市
			if (data != null) {
				String city = ChooseIndexCityActivity.getResult(data);
				boolean res = !cityName.equals(city);
				if (res) {
					cityName = city;
					this.dataRepository.saveLastChosenCity(cityName);
					updateTitle();
					pageIndex = 1;
					fetchVehicles(0);
				}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Only the first matching suffix is stripped, and only one character of it.
	 */
	private static final String[] regionSuffixes = {"省", "市", "县", "区"};
	/***
	 * 显示城市
	 * */
	private void updateTitle() {
		if (cityName == null) {
			cityName = "";
		}
		// For example, 广州市 ends with 市 and becomes 广州, so the title is the app name, a hyphen and
		// 广州; an empty city gives the app name followed by a bare hyphen.
		String region = cityName;
		for (String suffix : regionSuffixes) {
			if (cityName.endsWith(suffix)) {
				region = cityName.substring(0, cityName.length() - 1);
				break;
			}
		}
		action_bar_title.setText(getResources().getString(com.ixnezo.R.string.app_name) + "-" + region);
	}
}
