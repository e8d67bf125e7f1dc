/*
 * Click handler for one banner page that forwards the page's position and data item to the
 * holder's ItemClickListener.
 */
package com.zenrovio.shop.banner;

import android.content.Context;
import android.view.View;

class BannerClickListener implements View.OnClickListener {
    final ImageBannerHolder holder;
    final Context context;
    final int position;
    final Object item;

    BannerClickListener(
            ImageBannerHolder holder,
            Context context, int pos, Object item){

        this.holder = holder;
        this.context = context;
        this.position = pos;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The listener is read from the holder at click time, so one set later with setListener
        // still receives clicks. With no listener set, a click does nothing.
        if (holder.listener != null) {
            holder.listener.onItemClick(context, position, item);
        }
    }
}
