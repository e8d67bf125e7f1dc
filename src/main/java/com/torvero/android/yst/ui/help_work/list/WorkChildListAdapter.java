/*
 * Backs a ListView of replies. Each row shows a reply's content and date, and a click on the row
 * passes that reply to ChildItemClickListener, which marks it read. Rows are recycled through a
 * ViewHolder stored in the view tag. The listener reaches the adapter's package-level context
 * field to get its request object.
 */
package com.torvero.android.yst.ui.help_work.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvero.yst.chat.model.WorkReplyInfo;
import com.torvero.yst.util.ResourceUtils;

import java.util.List;

/**
 * 留言板列表子项适配器
 */
public class WorkChildListAdapter extends BaseAdapter {

    Context context;
    List<WorkReplyInfo> items;
    LayoutInflater inflater;

    public WorkChildListAdapter(Context context, List<WorkReplyInfo> items) {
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

    public WorkReplyInfo getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so an id names a different reply once the list changes order or
        // size.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and has its views looked up. A recycled row reuses the
        // holder saved in its tag, so findViewById runs once per row view.
        if (convertView == null) {
            convertView = inflater.inflate(
                    ResourceUtils.getLayoutId(context, "yst_activity_work_list_child_item"), null);
            holder = new ViewHolder();
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 绑定名称
        bindItemText(holder, position);
        // 点击监听
        bindClickListener(holder, position);

        return convertView;
    }

    /**
     * Non-static so getResId can use the adapter's context. View ids are found by resource name
     * rather than generated constants.
     */
    public class ViewHolder {
        public View layout;
        public TextView contentView;
        public TextView dateView;

        public void bindViews(View convertView) {
            layout = convertView.findViewById(getResId("yst_layout_list_item"));
            contentView = (TextView) convertView.findViewById(getResId("content"));
            dateView = (TextView) convertView.findViewById(getResId("txt_date"));

        }

        public int getResId(String name) {
            return ResourceUtils.getViewId(context, name);
        }
    }

    private void bindItemText(ViewHolder holder, int position) {
        WorkReplyInfo item = getItemAt(position);
        holder.contentView.setText(item.content);
        holder.dateView.setText(item.date);
    }

    private void bindClickListener(ViewHolder holder, int position) {
        WorkReplyInfo item = getItemAt(position);
        holder.layout.setClickable(true);
        // A new listener replaces the old one on every bind, so a recycled row always marks the
        // reply it now shows, not the one it showed before.
        holder.layout.setOnClickListener(new ChildItemClickListener(this,item));
    }
}
