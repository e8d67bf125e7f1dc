package com.ixnezo.project.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.ixnezo.project.base.BaseListAdapter;
import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.Address;
import com.zenrovio.advertsplayer.R;

/**
 * 收货地址列表; each row reports its actions to the listener set with setListener.
 */
public class AddressAdapter extends BaseListAdapter<Address> {

    OnAddressSelectedListener listener;

    public AddressAdapter(Context context) {
        super(context);
    }

    public void setListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected ViewBinder2<Address> createHolder() {
        return new AddressViewHolder(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_address;
    }

    /**
     * Null, empty and the literal "null" all become "".
     */
    String emptyIfNull(String value) {
        if (TextUtils.isEmpty(value) || "null".equals(value)) {
            return "";
        }
        return value;
    }

    public interface OnAddressSelectedListener {
        /**
         * @param action 0 set default, 1 edit, 2 delete, 3 select
         */
        void onAddressSelected(int action, int position, Address address);
    }
}
