/*
 * Shows a list of photos in a swipeable full-screen pager, and downloads an image once the user
 * confirms a save in SavePhotoPupuActivity. Callers hand the photos over through the static
 * photoList field, set by start or startWithCover. Only the starting index travels in the intent,
 * so photoList must be set before onCreate runs, and it is shared by every instance.
 * PhotoPagerAdapter builds one PhotoView per page and loads each path with Glide. When request
 * code 1 returns RESULT_OK and saveRequested is true, loadImage downloads pendingPath into a
 * PhotoSaveTarget.
 */
package com.ixnezo.project.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.senab.photoview.PhotoView;
import com.ixnezo.project.bean.IPhoto;
import com.ixnezo.project.bean.PublicImage;
import com.zenrovio.advertsplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览
 * 
 */
public class PhotoViewActivity extends FragmentActivity {
	
	public static final String EXTRA_POSITION = "img_position";
	
	/**
	 * The list goes into the static field instead of the intent, so a later call replaces the list
	 * that any open viewer's adapter reads.
	 */
	public static void start (Context context, int position, List<? extends IPhoto> photos) {
		Intent intent = new Intent(context, PhotoViewActivity.class);
		intent.putExtra(EXTRA_POSITION, position);
		photoList = photos;
		context.startActivity(intent);
	}
	
	/**
	 * A null or empty cover opens nothing. Otherwise the cover is wrapped in a one-item
	 * PublicImage list and shown at index 0.
	 */
	public static void startWithCover(Context context, String cover) {
		if (!TextUtils.isEmpty(cover)) {
			List<PublicImage> photos = new ArrayList<PublicImage>();
			PublicImage photo = new PublicImage();
			photo.cover = cover;
			photos.add(photo);
			start(context, 0, photos);
		}
	}

    private int position;

    public static List<? extends IPhoto> photoList;
	
	@BindView(R.id.pb_loading)
	ProgressBar mPbLoading;
	Activity activity;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pub_activity_photo_view);
		activity = this;
		ButterKnife.bind(this);
		ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
		// A missing extra falls back to the first page.
		position = getIntent().getIntExtra(EXTRA_POSITION, 0);
		if (photoList != null && photoList.size() > 0) {
			viewPager.setAdapter(new PhotoPagerAdapter());
			// The counter and the jump happen only for more than one photo and an in-range
			// position. For example, position 2 of 5 shows "3 / 5" and opens page 2, while a
			// single photo leaves tvSize unset on page 0.
			if (position >= 0 
					&& position < photoList.size() && photoList.size() > 1) {
				tvSize.setText(position + 1 + " / " + photoList.size());
				viewPager.setCurrentItem(position);
			}
		}
		
		// The listener is attached even when no adapter was set because the list was null or
		// empty.
		viewPager.addOnPageChangeListener(new PhotoPageChangeListener(this));
	}

	class PhotoPagerAdapter extends PagerAdapter {

		final PhotoViewActivity photoViewActivity = PhotoViewActivity.this;

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = createPage(container, position);
			return view;
		}

		@Override
		public int getCount() {
			// Reads the static list on every call, so it yields 0 while no list is set.
			return photoList != null ? photoList.size() : 0;
		}

		public View createPage(ViewGroup container, int position) {
			// The shared progress bar is shown for every page built, even when the photo is null
			// or its path is empty and no load starts.
			mPbLoading.setVisibility(View.VISIBLE);
			IPhoto photo = photoList.get(position);
			PhotoView imageView = new PhotoView(container.getContext());

			// The view added here is also the page key, which isViewFromObject compares by
			// identity and destroyItem removes.
			container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

			if (photo != null) {
				String url = photo.getPhotoPath();
				if (!TextUtils.isEmpty(url)) {
					com.bumptech.glide.Glide.with(activity).load(url)
					.centerCrop()
					.listener(new PhotoLoadListener(this))
					.into(imageView);
				}
			}
			
			imageView.setOnViewTapListener(new PhotoTapListener(this));
			
			// photo may be null here, since the null check above guards only the image load.
			imageView.setOnLongClickListener(new PhotoLongClickListener(this, photo));
			
			return imageView;

		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
	
	@BindView(R.id.tvSize)
	TextView tvSize;
	
	String pendingPath;
	
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	
    	// A cancelled or failed result is ignored for every request code.
    	if (resultCode != RESULT_OK) {
    		return ;
    	}
    	
    	switch (requestCode) {
    	case 1: // 保存图片
    		// saveRequested is a static flag on the confirm activity: reset in its onCreate and
    		// set only by its Save button.
    		if (SavePhotoPupuActivity.saveRequested) {
    			loadImage(pendingPath);
    		}
    		break;
    	}

    }
    
    private void loadImage(String path) {
    	if (!path.startsWith("http://") && !path.startsWith("https://")) {
    		Uri uri = Uri.fromFile(new File(path));
    		path = uri.toString();
    	}
    	// downloadOnly fetches the image file without showing it anywhere, handing the result to
    	// PhotoSaveTarget.
    	com.bumptech.glide.Glide.with(activity).load(path)
    	.downloadOnly(new PhotoSaveTarget(this));
    }

}
