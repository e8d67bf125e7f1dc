/*
 * Backs the top-level ListView. Each row shows an AttachmentInfo title plus a red dot, and a click
 * opens the child reply list for that item through WorkItemClickListener. Row views are recycled
 * with a ViewHolder kept in the view tag, and the click listener reads the adapter's context
 * field.
 */
package com.torvero.android.yst.ui.help_work.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvero.yst.remote.model.AttachmentInfo;
import com.torvero.yst.util.ResourceUtils;

import java.util.List;

/**
 * 留言板列表适配器
 */
public class WorkListAdapter extends BaseAdapter {

	Context context;
	List<AttachmentInfo> items;
	LayoutInflater inflater;

	public WorkListAdapter(Context context, List<AttachmentInfo> items) {
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	public AttachmentInfo getItemAt(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only new rows are inflated and looked up. Recycled rows take their holder back from the
		// tag.
		if (convertView == null) {
			convertView = inflater.inflate(ResourceUtils.getLayoutId(context, "yst_activity_work_list_item"), null);
			holder = new ViewHolder();
			holder.bindViews(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 绑定名称
		bindItemText(holder, position);
		// 点击监听,跳转详细信息界面
		bindClickListener(holder, position);

		return convertView;
	}

	public class ViewHolder {
		public View layout;
		public TextView titleView;
		public View redCircle;

		public void bindViews(View convertView) {
			layout = convertView.findViewById(getResId("yst_layout_list_item"));
			titleView = (TextView) convertView.findViewById(getResId("title"));
			redCircle = convertView.findViewById(getResId("red_circle"));
		}

		public int getResId(String name) {
			return ResourceUtils.getViewId(context, name);
		}
	}

	private void bindItemText(ViewHolder holder, int position) {
		AttachmentInfo item = getItemAt(position);
		holder.titleView.setText(item.title);
		// The red dot shows only when mime is exactly the string "1". Null, "0" or any other value
		// hides it with GONE. Both branches set it, so a recycled row never keeps the previous
		// row's dot.
		if ("1".equals(item.mime)) {
			holder.redCircle.setVisibility(View.VISIBLE);
		} else {
			holder.redCircle.setVisibility(View.GONE);
		}
	}

	private void bindClickListener(ViewHolder holder, int position) {
		AttachmentInfo item = getItemAt(position);
		holder.layout.setClickable(true);
		// Rebound each time so a recycled row opens the item now at this position.
		holder.layout.setOnClickListener(new WorkItemClickListener(this,item));
	}
}
