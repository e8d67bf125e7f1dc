/*
 * Forwards a tap to the owning adapter's listener as action code 1, passing the position and
 * address fixed when this listener was created for the row.
 */
package com.ixnezo.project.adapter;

import android.view.View;

import com.ixnezo.project.bean.Address;

class AddressEditListener implements View.OnClickListener {
    final AddressViewHolder owner;
    final int position;
    final Address address;

    AddressEditListener(AddressViewHolder owner, int position, Address address) {
        this.owner = owner;
        this.position = position;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        owner.adapter.listener.onAddressSelected(1, position,address);
    }
}
