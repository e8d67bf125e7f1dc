/*
 * Click handler for one reply row. On click it asks the WorkReplyRequest singleton, built from the
 * adapter's context, to mark this row's reply read by its id and title.
 */
package com.torvero.android.yst.ui.help_work.list;

import android.view.View;

import com.torvero.yst.chat.WorkReplyRequest;
import com.torvero.yst.chat.model.WorkReplyInfo;

class ChildItemClickListener implements View.OnClickListener {
    private final WorkReplyInfo item;
    final WorkChildListAdapter adapter;

    ChildItemClickListener(WorkChildListAdapter adapter, WorkReplyInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        WorkReplyRequest.getInstance(adapter.context)
        .markReplyRead(item.id, item.title); 
    }
}
