/*
 * Forwards a tap to the owning adapter's listener as action code 3, with the position and address
 * captured at construction, so each row reports its own item.
 */
package com.ixnezo.project.adapter;

import android.view.View;

import com.ixnezo.project.bean.Address;

class AddressDefaultListener implements View.OnClickListener{

    final AddressViewHolder owner;
    final int position;
    final Address address;

    AddressDefaultListener(AddressViewHolder owner, int position, Address address) {
        this.owner = owner;
        this.position = position;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        owner.adapter.listener.onAddressSelected(3, position,address);
    }
}
