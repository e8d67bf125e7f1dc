/*
 * Binds one message row: its title, formatted time, read state shown by text color and icon, and
 * tap and long-press handlers that report to the adapter's listener. A zp_types of "2" disables
 * the row.
 */
package com.ixnezo.project.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.Message;
import com.ixnezo.util.TimeUtil;
import com.zenrovio.advertsplayer.R;

class MessageViewHolder extends ViewBinder2<Message> {

    final MessageAdapter adapter;
    private ImageView statusIcon;
    private TextView titleView;
    private TextView dateView;
    private View itemView;

    MessageViewHolder(MessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void initViews(View view) {
        itemView = view;
        statusIcon = (ImageView) view.findViewById(R.id.img_status);
        dateView = (TextView) view.findViewById(R.id.tv_date);
        titleView = (TextView) view.findViewById(R.id.tv_content);
    }

    @Override
    public void bindItem(Message item, int position) {
        // Enabled is set on both branches because recycled row views keep the state left by their
        // previous message.
        if ("2".equals(item.zp_types)) {
            itemView.setEnabled(false);
        } else {
            itemView.setEnabled(true);
        }

        titleView.setText(item.news_title);
        //格式化消息时间
        String timeFormat = "yyyy.MM.dd HH:mm:ss";
        String timeToString = TimeUtil.getSimpleDate(item.news_time, timeFormat);
        dateView.setText(timeToString);
        //已读消息的文字设置成灰色
        if (item.have_read == 2) {
            titleView.setTextColor(adapter.context.getResources().getColor(R.color.text_gray));
            statusIcon.setImageResource(R.drawable.mytask_icon_xiaolaba);
        } else if (item.have_read == 1 || item.have_read == 0) {
            titleView.setTextColor(adapter.context.getResources().getColor(R.color.text_black));
            statusIcon.setImageResource(R.drawable.mytask_icon_xiaolaba02);
        }

        // Listeners are rebuilt on each bind so they carry this row's position and message.
        itemView.setOnLongClickListener(new MessageLongClickListener(this, position, item));

        itemView.setOnClickListener(new MessageClickListener(this, position, item));
    }
}
