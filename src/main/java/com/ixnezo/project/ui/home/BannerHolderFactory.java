/*
 * Supplies the banner library with holders for the success case screen. Each holder gets its own
 * click listener, which reaches the host activity through this factory.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.project.adapter.BannerHolder;

class BannerHolderFactory implements com.bigkoo.convenientbanner.holder.CBViewHolderCreator {
    final SuccessCaseShowActivity host;


    @Override
    public Object createHolder() {
        // Delegates to createAdapter, so each call builds a new BannerHolder instead of sharing
        // one.
        return createAdapter();
    }

    public BannerHolder createAdapter() {
        return new BannerHolder(new BannerItemClickListener(this));
    }

    BannerHolderFactory(SuccessCaseShowActivity host) {
        this.host = host;
    }
}
