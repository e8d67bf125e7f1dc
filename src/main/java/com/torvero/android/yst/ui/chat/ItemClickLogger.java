/*
 * Prints the position and row id of each tapped chat item to standard output, and does nothing
 * else.
 */
package com.torvero.android.yst.ui.chat;

import android.view.View;
import android.widget.AdapterView;

class ItemClickLogger implements AdapterView.OnItemClickListener {
    final ActivityChat activity;

    ItemClickLogger(ActivityChat activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
        System.out.println(">>>>>setOnItemClickListener/pos=" + pos + ",arg3=" + id);
    }
}
