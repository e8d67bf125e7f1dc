/*
 * Runnable that dismisses its LoadingDialog when run, used for delayed dismissal.
 */
package com.zenrovio.blibrary_wos.dialog;

class DismissRunnable implements Runnable {
    final LoadingDialog owner;

    DismissRunnable(LoadingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dismiss();
    }
}
