/*
 * Supplies the banner widget with BannerHolder instances, each wired to an
 * IndexBannerItemClickListener that reaches the index activity through this factory.
 */
package com.ixnezo.project.ui;

import com.ixnezo.project.adapter.BannerHolder;

class IndexBannerAdapterFactory implements com.bigkoo.convenientbanner.holder.CBViewHolderCreator {
  final IndexActivity activity;

  IndexBannerAdapterFactory(IndexActivity activity) {
    this.activity = activity;
  }



  @Override
  public Object createHolder() {
    return createAdapter();
  }

  public BannerHolder createAdapter() {
    return new BannerHolder(new IndexBannerItemClickListener(this));
  }
}
