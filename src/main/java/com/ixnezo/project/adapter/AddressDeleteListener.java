/*
 * Guards address deletion. A row whose home field is "1" only shows a toast saying the default
 * address cannot be deleted, and any other row asks for confirmation first.
 */
package com.ixnezo.project.adapter;

import android.view.View;

import com.ixnezo.project.bean.Address;
import com.ixnezo.project.helper.AlertDialogUtils;
import com.zenrovio.blibrary_wos.util.ToastUtils;

class AddressDeleteListener implements View.OnClickListener {
    final AddressViewHolder owner;
    final Address address;
    final int position;

    AddressDeleteListener(AddressViewHolder owner, Address address, int position) {
        this.owner = owner;
        this.address = address;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(address.home.equals("1")){
            ToastUtils.showText(owner.adapter.context,"默认地址不可以删除哦!");
        }else {
            // The deletion itself is reported by DeleteConfirmListener, which reads this
            // listener's position and address.
            AlertDialogUtils.showConfirmDialog(owner.adapter.context, "删除收货地址","此操作不可恢复，确认删除吗?",new DeleteConfirmListener(this));
        }
    }
}
