/*
 * Shows the user's car-ads tasks in the shared task row layout and chooses the screen for a tap
 * from the order id. BaseItemAdapter asks createItemView and createViewHolder for each row. The
 * holder looks up its views in initView and fills them in bind. The click handler is set again on
 * every bind, so a recycled row always opens the task it currently shows.
 */
package com.zenrovio.carads.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnezo.project.ui.user.MyLaunchTaskInfoActivity;
import com.ixnezo.project.ui.user.MyTaskInfoActivity;
import com.zenrovio.advertsplayer.R;
import com.zenrovio.carads.bean.MyCarAdsTaskListData.InfoBean.UserTaskIfo;
import com.zenrovio.shop.adapter.BaseItemAdapter;

/**
 * The user's car-ads tasks: those the user published (no order id) open the publisher's view,
 * those the user takes part in (with an order id) open the task at work.
 */
public class TaskListAdapter extends BaseItemAdapter<UserTaskIfo> {
    final Context context;

    public TaskListAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View createItemView(LayoutInflater inflater, Context context, ViewGroup parent) {
        return inflater.inflate(R.layout.item_car_ads_task, parent, false);
    }

    @Override
    protected BaseViewHolder<UserTaskIfo> createViewHolder(View itemView) {
        return new Holder(itemView);
    }

    class Holder extends BaseViewHolder<UserTaskIfo> {
        ImageView image;
        TextView title;
        TextView price;
        TextView days;
        TextView state;

        Holder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View view) {
            image = (ImageView) view.findViewById(R.id.iv_task_image);
            title = (TextView) view.findViewById(R.id.tv_task_title);
            price = (TextView) view.findViewById(R.id.tv_task_price);
            days = (TextView) view.findViewById(R.id.tv_task_days);
            state = (TextView) view.findViewById(R.id.tv_task_state);
        }

        @Override
        public void bind(final UserTaskIfo data, int position) {
            title.setText(data.getTitle());
            // The price gets a yuan sign in front and the days a 天 suffix. A null value from a
            // getter would be shown as the text null.
            price.setText("¥" + data.getPrice());
            days.setText(data.getDays() + "天");
            state.setText(data.getState());
            loadImage(image, data.getImage_240_170());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TextUtils.isEmpty treats a null o_id and an empty one alike, so both open
                    // the publisher's screen.
                    if (TextUtils.isEmpty(data.getO_id())) {
                        // It is started for a result with request code 0, so context must be an
                        // Activity; any other Context makes this cast throw ClassCastException.
                        MyLaunchTaskInfoActivity.startForResult((Activity) context, data.getP_id(), 0);
                    } else {
                        // A task with an order id opens MyTaskInfoActivity for the same p_id.
                        MyTaskInfoActivity.start(context, data.getP_id());
                    }
                }
            });
        }
    }
}
