/*
 * When its dialog is dismissed, sets the activity result to RESULT_OK and finishes, so the screen
 * that started this activity receives an OK result.
 */
package com.zenrovio.shop.fragment;

import android.app.Activity;
import android.content.DialogInterface;

class PayCompleteDismissListener implements DialogInterface.OnDismissListener {
    final OrderPayFragment fragment;

    PayCompleteDismissListener(OrderPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

        fragment.getActivity().setResult(Activity.RESULT_OK);
        fragment.getActivity().finish();
    }
}
