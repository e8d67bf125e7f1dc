/*
 * Click listener that ignores the click, for actions that need a listener but should have no
 * effect.
 */
package com.zenrovio.shop.util;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        //empty
    }
}
