/*
 * Delete-popup listener that forwards the confirm action to the add-work activity, which then
 * removes its image.
 */
package com.torvero.android.yst.ui.help_work;

import com.torvero.android.yst.ui.popup.DeletePopupHolder;

class ActionCallback implements DeletePopupHolder.DeleteListener {
    final ActivityAddWork activity;

    ActionCallback(ActivityAddWork activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onDelete() {
        activity.removeImage();
    }
}
