/*
 * Auto-scrolling image banner: a ViewPager fed by the inner BannerPagerAdapter, with a
 * CirclePageIndicator bound to the pager. init inflates the layout, wires the three together and
 * posts autoScrollTask on a Handler after AUTO_SCROLL_INTERVAL. setData and onDetachedFromWindow
 * cancel that post, and setData posts it again, so a data change restarts the delay. Each page is
 * an image view showing either a drawable resource or a URL loaded through the Universal Image
 * Loader singleton.
 */
package com.ixnezo.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixnezo.R;
import com.ixnezo.model.BannerItem;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ClickableViewAccessibility")
public class BannerView extends RelativeLayout {

    /**
     * Delay in milliseconds before autoScrollTask runs, used for the post in init and for each
     * repost in setData.
     */
    public static final int AUTO_SCROLL_INTERVAL = 5000;

    ViewPager pager;
    private BannerPagerAdapter adapter;
    Handler handler;
    /**
     * One instance per view, so removeCallbacks matches the same object that was posted.
     */
    Runnable autoScrollTask = new BannerAutoScrollTask(this);

    public CirclePageIndicator indicator;

    public BannerView(Context context) {
        super(context);
        init(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.fragment_image_pager, this);
        pager = (ViewPager) view.findViewById(R.id.pager);
        adapter = new BannerPagerAdapter();
        pager.setAdapter(adapter);

        indicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
        // The no-argument Handler binds to the calling thread's Looper, so the view must be built
        // on a thread that has one, normally the main thread.
        handler = new Handler();
        handler.postDelayed(autoScrollTask, AUTO_SCROLL_INTERVAL);
        indicator.setViewPager(pager);
    }

    public void setIndicatorColors(int selectColor, int unselectColor, boolean fades,
                                   boolean snap) {
        indicator.setFillColor(selectColor);
        indicator.setPageColor(unselectColor);
        indicator.setSnap(snap);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this the pending task could still run after the view has left the window.
        handler.removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }

    public void setData(List<? extends BannerItem> items) {
        // Cancelling first keeps repeated setData calls from stacking the posts made here.
        handler.removeCallbacks(autoScrollTask);

        adapter.setItems(items);

        // The indicator shows only with two or more items; a null, empty or single-item list hides
        // it with GONE.
        if (items != null && items.size() > 1)
            indicator.setVisibility(VISIBLE);
        else
            indicator.setVisibility(GONE);

        handler.postDelayed(autoScrollTask, AUTO_SCROLL_INTERVAL);
    }

    /**
     * 设置 item 点击监听
     */
    public void setOnItemClickListener(OnBannerItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    /**
     * 设置图片加载选项
     */
    public void setDisplayImageOptions(com.nostra13.universalimageloader.core.DisplayImageOptions options) {
        // Options set here replace the createSimple default that createItemView would otherwise
        // install on first use.
        if (adapter != null)
            adapter.displayOptions = options;
    }

    /**
     * item 点击监听器
     */
    public interface OnBannerItemClickListener {
        void onItemClick(BannerItem item, int position);
    }

    public void setCurrentItem(int position) {
        if (indicator != null)
            indicator.setCurrentItem(position);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener paramOnPageChangeListener) {
        if (indicator != null)
            indicator.setOnPageChangeListener(paramOnPageChangeListener);
    }

    class BannerPagerAdapter extends PagerAdapter {

        /**
         * The adapter's own list. setItems copies the caller's elements into it, so later edits to
         * the caller's list do not reach the pager until setItems is called again.
         */
        List<BannerItem> items = new ArrayList<BannerItem>();

        private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;
        OnBannerItemClickListener itemClickListener;

        public void setOnItemClickListener(OnBannerItemClickListener listener) {
            this.itemClickListener = listener;
        }

        public void setItems(List<? extends BannerItem> items) {
            this.items.clear();
            if (items != null)
                this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createItemView(container, position);
        }

        public View createItemView(final ViewGroup container, final int position) {
            final BannerItem item = items.get(position);
            ImageView imageView = new ImageViewTouch(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            imageView.setOnClickListener(new BannerItemClickListener(this, position));
            if (displayOptions == null) {
                displayOptions = com.nostra13.universalimageloader.core.DisplayImageOptions.createSimple();
            }
            // A positive resource id wins over the URL, and with neither the page stays blank.
            // Example: resource 0 with a non-null URL loads the URL.
            if (item.getResource() > 0) {
                imageView.setBackgroundResource(item.getResource());
            } else if (item.getUrl() != null) {
                ImageLoader.getInstance().displayImage(item.getUrl(), imageView,
                        displayOptions);
            }
            // PagerAdapter expects instantiateItem to add the page to the container itself. The
            // view is also returned as the key that isViewFromObject compares by identity.
            container.addView(imageView, LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager drop and rebuild every page after
            // notifyDataSetChanged, so the list that setItems installs replaces the old pages.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
