/*
 * Fills the address section of TaskOkApplyActivity when an address request returns. Nothing
 * happens at start, and a failed or empty result leaves the stored address and the three text
 * views as they were.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.Address;

/**
 * 地址加载的处理类
 */
class AddressLoadCallback implements ResultCallback<Address> {
    final TaskOkApplyActivity activity;

    AddressLoadCallback(TaskOkApplyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onStart() {}

    @Override
    public void finish(ResponseResult<Address> result) {
        // Both checks are needed, because a successful status can still come with no data.
        if(result.status.success&&result.data!=null){
            activity.address = result.data;
            activity.tvAddress.setText(activity.address.address);
            activity.tvName.setText(activity.address.name);
            activity.tvPhone.setText(activity.address.tel);
        }
    }
}
