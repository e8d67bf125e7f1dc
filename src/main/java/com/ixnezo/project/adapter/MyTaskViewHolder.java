/*
 * Binds one task row: title, start date, price in yuan per vehicle, days and cover image. It also
 * sets a status line whose source field depends on whether the task is the user's own. Tap and
 * long-press handlers are attached on each bind and read the adapter's type to choose what to do.
 */
package com.ixnezo.project.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.UserItemTask;
import com.ixnezo.util.TimeUtil;
import com.zenrovio.advertsplayer.R;

class MyTaskViewHolder extends ViewBinder2<UserItemTask> {
    ImageView statusIcon;
    ImageView coverImage;
    TextView titleView;
    TextView statusView;
    TextView priceView;
    TextView daysView;
    TextView dateView;
    View itemView;
    final MyTaskAdapter adapter;

    MyTaskViewHolder(MyTaskAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void initViews(View view) {

        itemView = view;

        statusIcon = (ImageView) view.findViewById(R.id.igvStatus);
        coverImage = (ImageView) view.findViewById(R.id.img_cover);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        statusView = (TextView) view.findViewById(R.id.tvStatus);
        daysView = (TextView) view.findViewById(R.id.tv_days);
        priceView = (TextView) view.findViewById(R.id.tv_price);
        dateView = (TextView) view.findViewById(R.id.tv_date);
    }

    @Override
    public void bindItem(UserItemTask item, int position) {
        titleView.setText(item.title);
        dateView.setText(TimeUtil.getSimpleDate("" + item.zstar_time, "yyyy.MM.dd"));
        priceView.setText(item.price + "元/车");

        // Glide caches on disk with DiskCacheStrategy.ALL and shows the banner placeholder until
        // the cover loads.
        Glide.with(adapter.context).
                load(item.image).
                centerCrop().
                diskCacheStrategy(DiskCacheStrategy.ALL).
                placeholder(R.drawable.banner_placeholder).
                into(coverImage);

        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
        // between own and other tasks.
        if (item.isMyTask) {
            statusIcon.setVisibility(View.VISIBLE);
            statusView.setText(item.state);
        } else {
            statusIcon.setVisibility(View.INVISIBLE);
            statusView.setText(item.strte_state);
        }

        daysView.setText("" + item.days);

        // This runs after the branch above so that in type 1 lists the icon stays hidden even for
        // the user's own tasks.
        if (adapter.type == 1) {
            statusIcon.setVisibility(View.INVISIBLE);
        }

        // Listeners are rebuilt per bind so they hold this row's item.
        itemView.setOnLongClickListener(new TaskLongClickListener(this, item));

        itemView.setOnClickListener(new TaskClickListener(this, item));
    }


}
