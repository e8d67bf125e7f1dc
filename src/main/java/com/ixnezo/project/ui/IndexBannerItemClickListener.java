/*
 * Routes a banner tap to the index activity's handleLink with the tapped item's banner_url; the
 * context and position arguments go unused.
 */
package com.ixnezo.project.ui;

import android.content.Context;

import com.ixnezo.project.adapter.BannerHolder;
import com.ixnezo.project.bean.UserBanner;

class IndexBannerItemClickListener implements BannerHolder.OnBannerClickListener {
  final IndexBannerAdapterFactory parent;

  IndexBannerItemClickListener(IndexBannerAdapterFactory bannerAdapterFactory) {
    this.parent = bannerAdapterFactory;
  }

  @Override
  public void onBannerClick(Context context, int position, UserBanner item) {
    parent.activity.handleLink(item.banner_url);
  }
}
