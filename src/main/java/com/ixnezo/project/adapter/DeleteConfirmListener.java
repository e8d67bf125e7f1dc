/*
 * Dialog button handler that reports a confirmed deletion as action code 2, with the address and
 * position held by the delete listener, when the adapter has a listener.
 */
package com.ixnezo.project.adapter;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final AddressDeleteListener owner;

    DeleteConfirmListener(AddressDeleteListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.owner.adapter.listener != null) {
            owner.owner.adapter.listener.onAddressSelected(2, owner.position, owner.address);
        }

    }
}
