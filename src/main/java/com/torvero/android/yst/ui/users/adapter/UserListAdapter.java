/*
 * Binds each WorkRecord to the platform's single-line list row, whose root view is itself a
 * TextView. Its content is shown with an online or offline label chosen from fromUser. The list is
 * kept by reference, so changes to it show only after notifyDataSetChanged.
 */
package com.torvero.android.yst.ui.users.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvero.yst.remote.model.WorkRecord;

import java.util.List;

/**
 * A list of service agents: each row shows the agent's name and whether the agent is online.
 */
public class UserListAdapter extends BaseAdapter {

	private final Context context;
	private final List<WorkRecord> users;

	public UserListAdapter(Context context, List<WorkRecord> users) {
		this.context = context;
		this.users = users;
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		WorkRecord user = users.get(position);
		((TextView) convertView).setText(user.content + ("1".equals(user.fromUser) ? " (在线)" : " (离线)"));
		return convertView;
	}
}
