/*
 * Handles a tap on an address row: it ticks the row's default check box, then passes the row
 * position and its address, with a leading 0, to the adapter's listener.
 */
package com.ixnezo.project.adapter;

import android.view.View;

import com.ixnezo.project.bean.Address;

class AddressSelectListener implements View.OnClickListener {
    final AddressViewHolder holder;
    final int position;
    final Address address;

    AddressSelectListener(AddressViewHolder holder, int position, Address address) {
        this.holder = holder;
        this.position = position;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        holder.defaultCheck.setChecked(true);
        holder.adapter.listener.onAddressSelected(0, position, address);
    }
}
