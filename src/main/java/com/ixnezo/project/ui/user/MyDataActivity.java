/*
 * Shows the user's profile and lets the user edit it. The screen inflates its layout, binds views
 * through ButterKnife, and fetches the user detail from userApi again on every resume. onClick
 * routes taps on the six bound rows by view id, either to other screens or to a gender dialog.
 * Screens started with a request code report back through onActivityResult, which updates the
 * shown avatar, nickname or address, so each request code must match between the start call and
 * the switch.
 */
package com.ixnezo.project.ui.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixnezo.project.base.BaseActivity;
import com.ixnezo.project.bean.Address;
import com.ixnezo.project.ui.ModifyPassordActivity;
import com.ixnezo.project.ui.TakePhotoActivity;
import com.ixnezo.project.ui.home.CarAuthActivity;
import com.ixnezo.util.LogOut;
import com.zenrovio.advertsplayer.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 个人资料
 */
@SuppressLint("InflateParams")
public class MyDataActivity extends BaseActivity {
    @BindView(R.id.igvHeadPortrait)
    CircleImageView igvHeadPortrait;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tv_my_vehicle)
    TextView mTvMyVehicle;

    /**
     * These are constant variables because they serve as case labels in onActivityResult, and each
     * one must stay distinct.
     */
    private final int requestAddress = 1;
    private final int requestPhoto = 2;
    private final int requestNickName = 3;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyDataActivity.class));
    }

    @Override
    protected View createContentView() {
        // Inflated with no parent, so the root view's layout parameters from the XML are not
        // applied here; the lint warning about this is suppressed on the class.
        return getLayoutInflater().inflate(R.layout.user_activity_my_data, null);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after the screens started below finish,
        // so the user detail is requested again each time.
        userApi.fetchUserDetail(true, new UserInfoCallback(this));
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initParams() {
        actionBarTitle.setText("我的资料");
    }

    @Override
    @OnClick({R.id.layoutHeadPortail, R.id.layoutName, R.id.layoutSex, R.id.layoutAddress, R.id.layoutChangePassword, R.id.fl_my_vehicle})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.layoutAddress:
                AddressListActivity.start(activity, requestAddress);
                break;
            case R.id.layoutHeadPortail:
                TakePhotoActivity.start(activity, requestPhoto, true);
                break;
            case R.id.layoutName:
                ModifyNikeNameActivity.start(activity, requestNickName);
                break;
            case R.id.layoutChangePassword:
                ModifyPassordActivity.start(activity);
                break;
            case R.id.layoutSex:
                showSexDialog();
                break;
            case R.id.fl_my_vehicle:
                // Which screen opens depends on the label currently shown; any other text makes
                // this tap do nothing.
                if (mTvMyVehicle.getText().equals("我的车辆")) {
                    MyVehicleActivity.start(activity);
                } else if (mTvMyVehicle.getText().equals("认证车辆")) {
                    CarAuthActivity.start(activity);
                }
                break;
        }
    }

    private void showSexDialog() {
        // The first item is preselected each time, whatever tvSex currently shows; the listener is
        // given the items array along with the activity.
        final String[] items = new String[]{"男", "女"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("性别")
                .setSingleChoiceItems(items, 0, new ChoiceClickListener(this, items)).setNegativeButton("取消", new DismissDialogListener(this)).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case requestPhoto:
                    if (data != null) {
                        String path = TakePhotoActivity.getPhotoPath(data);
                        if (!TextUtils.isEmpty(path)) {
                            Glide.with(activity).load("file://" + path).into(igvHeadPortrait);
                            userApi.uploadUserImage(path, new MyDataCallback(this));
                        }
                    }
                    break;
                case requestNickName:
                    String nikeName = data.getStringExtra("nikeName");
                    tvName.setText(nikeName);
                    break;
                case requestAddress:
                    if (data != null) {
                        // The Serializable extra is cast directly to Address, and its address
                        // field supplies the shown text.
                        String address = ((Address) data.getSerializableExtra("address")).address;
                        LogOut.d(tag, address);
                        tvAddress.setText(address);
                    }
                    break;
            }
        }
    }
}
