/*
 * Supplies a ViewPager with one case page per UserItemTask, showing a picture, the date range, the
 * day and participant counts, and collect and share buttons. The adapter owns the task list;
 * setData replaces it and appendData extends it, and both call notifyDataSetChanged. Each page
 * creates its own click listeners that hold this adapter, which is how they reach its Activity
 * context and its UserApi for login checks, collection requests and the share host.
 */
package com.ixnezo.project.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnezo.project.bean.UserItemTask;
import com.ixnezo.project.parser.UserApi;
import com.ixnezo.util.TimeUtil;
import com.zenrovio.advertsplayer.R;

import java.util.ArrayList;
import java.util.List;

public class SuccessCasePagerAdapter extends PagerAdapter {
    /**
     * The click listeners use this both for getResources and as the Activity they start other
     * screens from.
     */
    Context context;
    /**
     * The collection value of the page instantiated last; only that page's icon is chosen from it.
     */
    boolean collected;

    /**
     * Never null, because setData and appendData only change its contents.
     */
    private List<UserItemTask> items = new ArrayList<UserItemTask>();

    /**
     * Shared by every page for login checks and for collection add and remove calls.
     */
    UserApi collectApi;

    public SuccessCasePagerAdapter(Context context, UserApi collectApi) {
        this.context = context;
        this.collectApi = collectApi;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Passing null empties the pager.
     */
    public void setData(List<? extends UserItemTask> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Passing null adds nothing but still notifies the pager.
     */
    public void appendData(List<? extends UserItemTask> items) {
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public UserItemTask getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * 圆角的Bitmap
     *
     * @param bitmap bitmap对象
     * @param pixels 圆角半径
     * @return bitmap
     */
    public Bitmap roundBitmap(Bitmap bitmap, int pixels, int color) {
        // The output has the same size as the source, but the source is scaled into a rectangle
        // drawn from the top-left corner that is 10 pixels narrower and 10 pixels shorter, which
        // leaves a transparent 10-pixel strip along the right and bottom. For example, a 100x80
        // bitmap is drawn into a 90x70 rounded area.
        if (bitmap != null) {
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                    bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(Color.YELLOW);
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            Rect rect = new Rect(0, 0, w, h);
            RectF rectF = new RectF(0, 0, w - 10, h - 10);
            paint.setXfermode(null);
            // The rounded rectangle is drawn first as a mask; its paint colour only decides which
            // pixels become opaque.
            canvas.drawRoundRect(rectF, pixels, pixels, paint);
            // SRC_IN keeps the bitmap only where the mask was drawn, which clips its corners to
            // the radius given by pixels.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rectF, paint);
            return output;
        } else {
            return null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final UserItemTask task = items.get(position);
        Context context = container.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating without a parent drops the layout root's params, so full-size params are set
        // by hand.
        View root = inflater.inflate(R.layout.items_home_succ_case, null);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView imageView = (ImageView) root.findViewById(R.id.igvShow);
        TextView dateText = (TextView) root.findViewById(R.id.tvDate);
        TextView daysText = (TextView) root.findViewById(R.id.tvDays);
        TextView peopleText = (TextView) root.findViewById(R.id.tvPeople);
        View collectLayout = root.findViewById(R.id.layoutCollect);
        final ImageView collectImage = (ImageView) root.findViewById(R.id.igvCollect);
        View forwardingLayout = root.findViewById(R.id.layoutForwarding);
        // set show data
        final ImageView igvRadian = (ImageView) root.findViewById(R.id.igvRadian);
        // The view stays hidden until ImageLoadListener reports that the picture has loaded, so it
        // never shows over an empty or failed image.
        igvRadian.setVisibility(View.GONE);
        com.bumptech.glide.Glide.with(context).load(task.image_240_170).centerCrop().dontAnimate().listener(new ImageLoadListener(this, igvRadian)).into(imageView);
        // The start and end times are converted to strings, TimeUtil formats each with the
        // yyyy.MM.dd pattern, and the two dates are joined with a tilde.
        dateText.setText("活动时间：" + TimeUtil.getSimpleDate("" + task.zstar_time, "yyyy.MM.dd") + "~" + TimeUtil.getSimpleDate("" + task.zend_time, "yyyy.MM.dd"));
        daysText.setText(task.days + "天");
        peopleText.setText(task.people + "人参与");

        // collection
        collected = (1 == task.collection);
        if (collected) {
            collectImage.setImageDrawable(context.getResources().getDrawable(R.drawable.home_icon_shoucng_press));
        } else {
            collectImage.setImageDrawable(context.getResources().getDrawable(R.drawable.home_icon_shoucng_n));
        }

        // The listener receives this page's collectImage so that its callbacks change this page's
        // icon.
        collectLayout.setOnClickListener(new CollectClickListener(this, task, collectImage));
        // Share
        forwardingLayout.setOnClickListener(new ShareClickListener(this, task));
        // jump to case view
        root.setOnClickListener(new SuccessCaseClickListener(this, task));
        // The root itself is returned as the page key, which isViewFromObject compares by identity
        // and destroyItem removes.
        container.addView(root);
        return root;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
