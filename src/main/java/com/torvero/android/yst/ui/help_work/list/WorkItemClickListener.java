/*
 * Click handler for one top-level row. It starts ActivityWorkListChild from the adapter's context,
 * passing the row's id as "pid" and its title as "title". The row's url and size fields travel
 * under the extras "content" and "date".
 */
package com.torvero.android.yst.ui.help_work.list;

import android.content.Intent;
import android.view.View;

import com.torvero.android.yst.ui.help_work.ActivityWorkListChild;
import com.torvero.yst.remote.model.AttachmentInfo;

class WorkItemClickListener implements View.OnClickListener {
    private final AttachmentInfo item;
    final WorkListAdapter adapter;

    WorkItemClickListener(WorkListAdapter adapter, AttachmentInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(adapter.context, ActivityWorkListChild.class);
        intent.putExtra("pid", item.id);
        intent.putExtra("title", item.title);
        intent.putExtra("content", item.url);
        intent.putExtra("date", item.size);
        adapter.context.startActivity(intent);
    }
}
