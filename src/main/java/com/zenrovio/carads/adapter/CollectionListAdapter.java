/*
 * Shows each collected car-ads task in the shared task row layout and opens TaskInfoActivity for
 * the task's p_id when a row is tapped. BaseItemAdapter asks createItemView for the row and
 * createViewHolder for its holder. The holder looks up its views in initView and fills them in
 * bind for each position.
 */
package com.zenrovio.carads.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnezo.project.parser.UserApi;
import com.ixnezo.project.ui.home.TaskInfoActivity;
import com.zenrovio.advertsplayer.R;
import com.zenrovio.carads.bean.MyCarAdsCollectionListData.InfoBean.LaunchBean;
import com.zenrovio.shop.adapter.BaseItemAdapter;

/**
 * The car-ads tasks the user collected; a tap opens the task.
 */
public class CollectionListAdapter extends BaseItemAdapter<LaunchBean> {
    final Context context;
    final UserApi userManager;

    public CollectionListAdapter(Context context, UserApi userManager) {
        this.context = context;
        this.userManager = userManager;
    }

    @Override
    protected View createItemView(LayoutInflater inflater, Context context, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so that the layout's root params are applied.
        return inflater.inflate(R.layout.item_car_ads_task, parent, false);
    }

    @Override
    protected BaseViewHolder<LaunchBean> createViewHolder(View itemView) {
        return new Holder(itemView);
    }

    class Holder extends BaseViewHolder<LaunchBean> {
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
        public void bind(final LaunchBean data, int position) {
            title.setText(data.getTitle());
            // The price gets a yuan sign in front and the days a 天 suffix. Values are concatenated
            // as returned, so a null price would show as ¥null.
            price.setText("¥" + data.getPrice());
            days.setText(data.getDays() + "天");
            state.setText(data.getState());
            // loadImage comes from the base holder and is given the 240x170 image field of the
            // task.
            loadImage(image, data.getImage_240_170());
            // A new listener is set on every bind, replacing the one left from the item this
            // recycled row showed before. data is final, so the click opens the task bound now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TaskInfoActivity.start(context, data.getP_id());
                }
            });
        }
    }
}
