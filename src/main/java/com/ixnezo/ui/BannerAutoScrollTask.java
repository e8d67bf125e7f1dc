package com.ixnezo.ui;

/**
 * Turns the banner to the next page (after the last, back to the first) and runs again after
 * AUTO_SCROLL_INTERVAL.
 */
class BannerAutoScrollTask implements Runnable {

    final BannerView bannerView;

    BannerAutoScrollTask(BannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void run() {
        int count = bannerView.pager.getAdapter() == null ? 0 : bannerView.pager.getAdapter().getCount();
        if (count > 1) {
            bannerView.pager.setCurrentItem((bannerView.pager.getCurrentItem() + 1) % count, true);
        }
        bannerView.handler.postDelayed(this, BannerView.AUTO_SCROLL_INTERVAL);
    }
}
