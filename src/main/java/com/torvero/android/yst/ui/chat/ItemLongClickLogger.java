/*
 * Prints the position and row id of each long-pressed chat item to standard output.
 */
package com.torvero.android.yst.ui.chat;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickLogger implements AdapterView.OnItemLongClickListener {
    final ActivityChat activity;

    ItemLongClickLogger(ActivityChat activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int pos, long id) {
        System.out.println(">>>>>setOnItemLongClickListener/pos=" + pos + ",arg3=" + id);
        // Returning false leaves the long press unconsumed, so other handling for it can still
        // run.
        return false;
    }
}
