/*
 * Form for creating or editing a delivery address. loadData reads "address", "isDefault" and
 * "isAdd" from the intent and fills the title and fields. Choosing an area opens
 * ChooseAreaActivity with request code 2, and its result sets areaName and areaCode. Submit checks
 * the input in a fixed order and sends userApi.addAddress. A new address is sent with an empty id,
 * and the default flag is sent as "1" or "0" from the checkbox.
 */
package com.ixnezo.project.ui.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnezo.project.base.BaseActivity;
import com.ixnezo.project.bean.Address;
import com.ixnezo.project.helper.TextInputUtils;
import com.ixnezo.project.ui.ChooseAreaActivity;
import com.ixnezo.util.LogOut;
import com.ixnezo.util.StringUtil;
import com.zenrovio.advertsplayer.R;

@SuppressLint("InflateParams")
public class EditAddressActivity extends BaseActivity {

    @BindView(R.id.edName)
    EditText mEdName;//收货人姓名
    @BindView(R.id.edPhone)
    EditText mEdPhone;//手机号
    @BindView(R.id.tv_address)
    TextView mTvAddress;//收货地址
    @BindView(R.id.ed_address_detail)
    EditText mEdAddressDetail;//详细地址
    @BindView(R.id.cb_default)
    CheckBox mCbDefault;//是否是默认地址

    /**
     * Null when no "address" extra was given, which is the new-address case.
     */
    private Address address;
    /**
     * Empty until an existing address fills it or an area is chosen, and submit is refused while
     * it is empty.
     */
    private String areaCode;
    private String areaName;//省 市 区 的名字
    private boolean isDefault;//是否是默认的收货地址
    private boolean isAdd;//是否是添加

    /**
     * This overload and the Fragment one put the same three extras and differ only in who receives
     * the result.
     */
    public static void start(Activity activity, Address address, boolean isDefault, boolean isAdd, int requestCode) {
        Intent intent = new Intent(activity, EditAddressActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("isDefault", isDefault);
        intent.putExtra("isAdd", isAdd);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Fragment fragment, Address address, boolean isDefault, boolean isAdd, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), EditAddressActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("isDefault", isDefault);
        intent.putExtra("isAdd", isAdd);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 初始化控件
     */
    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.user_activity_address_edit, null);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TextInputUtils.attachLeadingZeroWatcher(mEdName);

    }

    @OnClick({R.id.btnSubmit, R.id.lay_select_address})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnSubmit:
                initViews();
                break;
            case R.id.lay_select_address:
                // Request code 2 is the one onActivityResult handles.
                ChooseAreaActivity.start(activity, 2);
                break;

        }
    }

    @Override
    protected void loadData() {
        address = (Address) getIntent().getSerializableExtra("address");
        // A missing "isDefault" extra counts as true.
        isDefault = getIntent().getBooleanExtra("isDefault", true);
        isAdd = getIntent().getBooleanExtra("isAdd", false);

        // Runs after the extras are read because it depends on address, isDefault and isAdd.
        initHelpers();
    }

    @Override
    protected void initParams() {

    }

    /**
     * 设置标题并填充已有的收货地址
     */
    private void initHelpers() {

        actionBarTitle.setText(isAdd ? "添加地址" : "修改地址");

        // With no address to edit, the checkbox starts checked whatever isDefault says.
        if (address == null) {
            //没有收货地址的情况下，默认为默认收货地址
            mCbDefault.setChecked(true);
        } else {
            mCbDefault.setChecked(isDefault);
            LogOut.d(tag, "--isDefault--" + isDefault);
            // The ids are joined as they are, so a null id becomes the text "null" in the code.
            areaCode = address.sheng_id + "-" + address.shi_id + "-" + address.qu_id;
            // The names are joined with no separator, and null or "null" parts are dropped. For
            // example, parts "A", null and "C" give "AC".
            areaName = emptyIfNull(address.sheng) + emptyIfNull(address.shi) + emptyIfNull(address.qu);
            mTvAddress.setText(emptyIfNull(areaName));
            mEdAddressDetail.setText(emptyIfNull(address.address));
            mEdName.setText(emptyIfNull(address.name));
            mEdPhone.setText(emptyIfNull(address.tel));
        }
    }

    /**
     * 判断是否为null，是返回空
     */
    private String emptyIfNull(String value) {

        // Also catches the literal text "null", which can appear in string fields.
        if (TextUtils.isEmpty(value) || "null".equals(value)) {
            return "";
        }
        return value;
    }

    private void initViews() {
        String addressDetail = mEdAddressDetail.getText().toString();
        String userName = mEdName.getText().toString();
        String userPhone = mEdPhone.getText().toString();

        // Checks run in this order: name, phone, area, then detail. The first failure shows a
        // toast and nothing is sent.
        if (TextUtils.isEmpty(userName)) {
            showToast("请输入收货人的姓名");
        } else if (!StringUtil.isValidPhone(userPhone)) {
            showToast("请输入有效手机号");
        } else if (TextUtils.isEmpty(areaCode)) {
            showToast("请选择收货区域");
        } else if (TextUtils.isEmpty(addressDetail)) {
            showToast("请输入收货人的详细地址");
        } else {
            //保存收货地址
            userApi.addAddress(address == null ? "" : address.a_id, areaCode, addressDetail, userName,
                    mCbDefault.isChecked() ? "1" : "0",
                    userPhone, new EditAddressSaveCallback(this));
        }

    }

    /**
     * 选择收货区域
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 is handled, and it needs RESULT_OK with non-null data. Otherwise the
        // earlier area is kept.
        switch (requestCode) {
            case 2://选择收货区域
                if (resultCode == RESULT_OK && data != null) {
                    // Name and code are replaced together, so the label and the submitted code
                    // stay consistent.
                    areaName = ChooseAreaActivity.getResultNames(data);
                    areaCode = ChooseAreaActivity.getResultIds(data);
                    mTvAddress.setText(areaName);
                }
                break;
            default:
                break;
        }
    }
}
