/*
 * Dismiss listener that calls b() on the owner's loading view whenever c() returns true for it,
 * covering dismissals such as cancel that bypass LoadingDialog.dismiss().
 */
package com.zenrovio.blibrary_wos.dialog;

import android.content.DialogInterface;

class LoadingDismissListener implements DialogInterface.OnDismissListener {
    final LoadingDialog owner;

    LoadingDismissListener(LoadingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (owner.loadingView.c()) {
            owner.loadingView.b();
        }
    }
}
