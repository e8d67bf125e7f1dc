/*
 * Main screen with a navigation drawer. onCreate binds views, clears the stored login when the
 * server host identity changes, opens the guide after an app upgrade, fades out the splash image,
 * wires the toolbar and drawer, and adds the index fragment once. onResume reloads the drawer
 * header whenever the current account id differs from lastUserId, which refreshUserInfo or
 * UserSubscriber set. Drawer entries other than settings go through checkLogin, which opens the
 * login screen instead of acting when no user is logged in.
 */
package com.zenrovio.shop.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ixnezo.project.parser.CacheStore;
import com.ixnezo.project.parser.UserApi;
import com.ixnezo.project.ui.LauncherGuiderActivity;
import com.ixnezo.project.ui.LoginActivity;
import com.ixnezo.project.ui.SettingsActivity;
import com.ixnezo.project.ui.user.MyDataActivity;
import com.ixnezo.project.ui.user.MyMessageActivity;
import com.ixnezo.project.ui.user.MyWalletActivity;
import com.ixnezo.util.DeviceUtil;
import com.zenrovio.advertsplayer.R;
import com.zenrovio.blibrary_wos.util.ToastUtils;
import com.ixnezo.project.base.UmengBaseActivity;
import com.zenrovio.shop.fragment.ShopIndexFragment;
import com.torvero.android.yst.ui.common.GoodsTrack;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopIndexActivity extends UmengBaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    @BindView(R.id.iv_user_portrait)
    ImageView mIvUsrPortrait;

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;


    Activity activity;
    UserApi userManager;

    /**
     * Window, in milliseconds, within which a second back press exits.
     */
    private static final long EXIT_DELAY_TIME = 2 * 1000;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show it.
     */
    private long mExitTime = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, ShopIndexActivity.class);
        context.startActivity(intent);
    }

    /**
     * The "exit" extra is read by finishIfExit in onCreate, which finishes the newly started
     * instance.
     */
    public static void startAndExit(Context context) {
        Intent intent = new Intent(context, ShopIndexActivity.class);
        intent.putExtra("exit", true);
        context.startActivity(intent);
    }

    private void finishIfExit() {
        Intent intent = getIntent();
        if (intent != null && intent.getBooleanExtra("exit", false)) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() only marks the activity to close, so the setup below still runs for this
        // instance.
        finishIfExit();

        setContentView(R.layout.activity_shop_index_drawer);
        // Must follow setContentView so the bound ids exist in the inflated layout; the steps
        // below use mDrawerLayout and the header views.
        ButterKnife.bind(this);
        activity = this;
        // userManager must exist before setupSplash, which reads and updates the stored host and
        // login.
        userManager = new UserApi(this);

        setupSplash();
        initToolbar();
        setToolbarTitle();
        initNavigation();
        addIndexFragment();

    }

    private void setupSplash() {
        // The server this build talks to; the "app.host" property points runs and tests elsewhere.
        String host = System.getProperty("app.host", "http://203.0.113.10/app.php/");
        String identity = userManager.identity(host);

        // A changed server host invalidates the stored login
        if (!identity.equals(userManager.getHost())) {
            // The login is cleared before the new host is stored, whenever the identity derived
            // from host differs from the stored value.
            userManager.logout();
        }
        userManager.setHost(host);

        ImageView splash = (ImageView) findViewById(R.id.iv_splash);
        PackageInfo mPackageInfo = DeviceUtil.getMPackageInfo(this);
        int savedCode = new CacheStore(this).getSavedVersionCode();
        // Show the guide after a version upgrade
        if (savedCode < mPackageInfo.versionCode) {
            LauncherGuiderActivity.start(this);
        }

        // The splash waits 500 ms, fades to transparent over 500 ms, and then HideAnimatorListener
        // sets it GONE.
        ViewCompat.animate(splash).alpha(0f).setStartDelay(500).setDuration(500).setListener(new HideAnimatorListener(this)).start();
    }

    protected void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(activity, this.mDrawerLayout, toolbar, 0, 0);
        if (this.mDrawerLayout != null) {
            // As a drawer listener, the toggle keeps the toolbar icon in step while the drawer
            // slides; syncState below sets its initial state.
            this.mDrawerLayout.addDrawerListener(toggle);
        }
        toggle.syncState();
    }

    private void setToolbarTitle() {
        TextView tvToolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        tvToolbarTitle.setText("首页");
    }

    private void initNavigation() {
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);
    }

    private void addIndexFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);

        // After a recreation the fragment manager restores the fragment already in the container,
        // so returning here avoids stacking a second index fragment.
        if (fragment != null) {
            return;
        }

        ShopIndexFragment indexFragment = ShopIndexFragment.newInstance();
        if (indexFragment != null) {
            fragmentManager.beginTransaction().add(R.id.fragment_container, indexFragment).commit();
        }
    }

    String lastUserId;

    /**
     * When logged in, UserOnSubscribe loads the user and UserSubscriber shows it, setting
     * lastUserId on success. When logged out, placeholders are shown and lastUserId is set at
     * once.
     */
    private void refreshUserInfo() {
        if (userManager.isLoggedIn()) {
            // subscribeOn runs the lookup on the io scheduler; observeOn delivers the user on the
            // main thread, where views may be changed.
            Observable.create(new UserOnSubscribe(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserSubscriber(this));
        } else {
            mIvUsrPortrait.setImageResource(R.drawable.pub_img_empty_user);
            mTvUserName.setBackgroundResource(R.drawable.btn_huoqu_n);
            mTvUserName.setText("登录/注册");

            // Recording the id here keeps onResume from repeating this until the account id
            // changes.
            lastUserId = userManager.getAccountId();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Push is resumed and the alias rebound only when push is stopped and a user is logged in.
        if (JPushInterface.isPushStopped(activity) && userManager.isLoggedIn()) {
            JPushInterface.resumePush(activity);
            userManager.bindJPushAlias();
        }
        // TextUtils.equals treats two nulls as equal. Any other difference triggers a refresh; for
        // example, a null lastUserId with an account id now present reloads the header.
        if (!TextUtils.equals(lastUserId, userManager.getAccountId())) {
            refreshUserInfo();
        }
    }

    @Override
    public void onBackPressed() {
        // An open left drawer takes the back press and is closed instead of exiting.
        if (this.mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            this.mDrawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            // Example: a first press at 10000 ms with mExitTime 0 gives 10000 > 2000, so the hint
            // shows and mExitTime becomes 10000. A press at 11500 then exits, while one at 12500
            // shows the hint again.
            if ((System.currentTimeMillis() - mExitTime) > EXIT_DELAY_TIME) {
                ToastUtils.showText(getApplicationContext(), "再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                super.onBackPressed();
            }
        }
    }

    @OnClick(R.id.rl_user_info)
    public void onClick(View view) {
        // Only rl_user_info is wired to this handler by the binder; other ids fall through and are
        // ignored.
        switch (view.getId()) {
            case R.id.rl_user_info:
                openUserData();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Unknown ids return false, telling NavigationView the item was not handled; known ids
        // return true even when checkLogin blocks the action.
        boolean handled = true;
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.menu_nv_my_info:
                openUserData();
                break;
            case R.id.menu_nv_my_wallet:
                if (checkLogin()) {
                    MyWalletActivity.start(activity);
                }
                break;
            case R.id.menu_nv_my_join:
                if (checkLogin()) {
                    MyJoinedListActivity.startJoinedList(this);
                }
                break;
            case R.id.menu_nv_my_collection:
                if (checkLogin()) {
                    MyCollectionListActivity.startCollectionList(this);
                }
                break;
            case R.id.menu_nv_notify:
                if (checkLogin()) {
                    MyMessageActivity.start(activity);
                }
                break;
            case R.id.menu_nv_get_help:
                if (checkLogin()) {
                    GoodsTrack.startTrack(activity, null);
                }
                break;
            case R.id.menu_nv_setting:
                // Settings opens without the login check.
                SettingsActivity.start(activity);
                break;
            default:
                handled = false;
                break;
        }

        return handled;
    }

    private void openUserData() {
        if (checkLogin()) {
            MyDataActivity.start(activity);
        }
    }

    /**
     * Returns the login state; when logged out it also starts LoginActivity with request code 0,
     * and callers then skip their action.
     */
    private boolean checkLogin() {
        boolean login = userManager.isLoggedIn();
        if (!login) {
            LoginActivity.startForResult(activity, 0);
        }
        return login;
    }
}
