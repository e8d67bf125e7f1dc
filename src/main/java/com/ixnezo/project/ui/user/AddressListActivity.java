/*
 * Shows the user's delivery addresses in a pull-to-refresh list. The list is filled from cached
 * addresses first, then from a server fetch. Setting the default resubmits an address through
 * userApi.addAddress with the flag "1". Deleting goes through userApi.deleteAddress, and the
 * action bar icon opens adding. On finish, the address whose home is "1" is looked up. Unless the
 * screen was opened in select mode, that address is saved onto the logged-in user and returned as
 * the result.
 */
package com.ixnezo.project.ui.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ixnezo.R;
import com.ixnezo.project.adapter.AddressAdapter;
import com.ixnezo.project.base.BaseRefreshListActivity;
import com.ixnezo.project.bean.Address;
import com.ixnezo.project.bean.User;
import com.ixnezo.util.DimenUtils;

import java.util.List;

/**
 * 收货地址列表
 */
@SuppressLint("InflateParams")
public class AddressListActivity extends BaseRefreshListActivity {

    /**
     * Assigned only in finish, from the adapter's current items.
     */
    private Address defaultAddress;//默认的收货地址
    /**
     * When true, finish sets no result of its own.
     */
    boolean isSelectMode = false;//是否是选择模式
    AddressAdapter addressAdapter;

    /**
     * This overload puts an "address" extra and starts for a result from the fragment, so the
     * result goes to that fragment's onActivityResult.
     */
    public static void start(Fragment fragment, Address address, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), AddressListActivity.class);
        intent.putExtra("address", address);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AddressListActivity.class), requestCode);
    }

    public static void start(Activity activity, boolean isSelectAddress, int requestCode) {
        Intent intent = new Intent(activity, AddressListActivity.class);
        intent.putExtra("isSelectAddress", isSelectAddress);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void loadData() {
        isSelectMode = getIntent().getBooleanExtra("isSelectAddress", false);
        // Items are separated by a 5dp gap, converted to pixels for the current screen.
        refreshListView.getRefreshableView().setDivider(getResources().getDrawable(R.color.GrayLighter));
        refreshListView.getRefreshableView().setDividerHeight(DimenUtils.dip2px(activity, 5));
        addressAdapter = new AddressAdapter(activity);
        refreshListView.setAdapter(addressAdapter);
        // The action listener is set before items arrive, so every row it renders is wired.
        addressAdapter.setListener(new AddressListItemActionListener(this));
        // Fills the list from the locally stored addresses before requestData requests a fresh list.
        setupAdapter();
        requestData();
        refreshListView.setOnRefreshListener(new AddressListRefreshListener(this));
    }

    @Override
    protected void setupAdapter() {
        // A null or empty cache leaves the adapter unchanged, and the server fetch fills it later.
        List<Address> addressList = userApi.getCachedAddresses();
        if (addressList != null && addressList.size() != 0) {
            addressAdapter.setItems(addressList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful child result triggers a full reload whatever its request code, so edits
        // made elsewhere show up.
        if (resultCode == RESULT_OK) {
            requestData();
        }
    }

    /**
     * 设置为默认
     */
    void setDefaultAddress(Address address, int position) {
        if (address != null) {
            // A home value of "1" marks the current default, so nothing is sent for it.
            if (address.home.equals("1")) {
                showToast("已经是默认收货地址了");
            } else {
                // Builds the area id string in the form "sheng-shi-qu", for example ids 3, 45 and
                // 678 give "3-45-678".
                String idGroup = address.sheng_id + "-" + address.shi_id + "-" + address.qu_id;
                // All of the address's existing data is resent unchanged except the default flag,
                // which becomes "1".
                userApi.addAddress(address.a_id, idGroup, address.address, address.name,
                        "1", address.tel, new AddressListReloadCallback(this));
            }
        }
    }


    /**
     * 删除地址
     */
    final void deleteAddress(Address address, final int position) {
        if (address != null) {
            // The default address is refused here, so deleting one requires making another the
            // default first.
            if (address.home.equals("1")) {
                showToast("默认地址不可以删除哦!");
            } else {
                // The row position is handed to the delete callback along with this activity.
                userApi.deleteAddress(address.a_id,new AddressListDeleteCallback(this,position));

            }
        }
    }

    @Override
    public void finish() {
        // 结束此界面时设置返回值
        defaultAddress = null;
        // The loop does not stop at the first match, so if several items have home "1", the last
        // one becomes defaultAddress.
        if (addressAdapter != null && addressAdapter.getCount() > 0) {

            for (Address address : addressAdapter.getItems()) {
                if ("1".equals(address.home)) {
                    defaultAddress = address;
                }
            }
        }

        // In select mode no result is set here and the user record is left as is.
        if (!isSelectMode) {
            Intent resultIntent = null;
            if (defaultAddress != null) {
                // 有默认地址,则更新本地用户和默认地址数据
                User user = userApi.getLoginUser();
                user.address = defaultAddress.address;
                user.address_id = defaultAddress.a_id;
                userApi.saveLoginUser(user);

                resultIntent = new Intent();
                resultIntent.putExtra("address", defaultAddress);
            }

            // With no default found, the result is RESULT_OK with null data.
            setResult(RESULT_OK, resultIntent);
        }

        // The result is set before super.finish so the caller receives it.
        super.finish();
    }

    @Override
    protected void initParams() {
        actionBarRightImage.setVisibility(View.VISIBLE);
        actionBarRightImage.setImageResource(com.zenrovio.advertsplayer.R.drawable.account_icon_tianjia);
        actionBarRightImage.setOnClickListener(new AddressListAddClickListener(this));
    }

    @Override
    protected View createHeaderView() {
        return null;
    }

    @Override
    protected void requestData() {
        // pageIndex is reset to 1 because this request always reloads the whole list.
        pageIndex = 1;
        userApi.fetchAddressList(new AddressListLoadCallback(this));//加载用户收货地址列表
    }
}
