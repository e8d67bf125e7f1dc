/*
 * Displays a swipeable gallery of photos whose relative paths are joined to a base URL, opening on
 * a chosen index with an "index / total" counter. initData reads the arguments set by newInstance,
 * fills photoUrls and attaches PhotoPagerAdapter. Each page loads its image with Glide and wires
 * tap and long-press listeners. When the screen started with REQUEST_SAVE_PHOTO returns RESULT_OK
 * and SavePhotoPupuActivity.saveRequested is set, the photo at position is downloaded through
 * SaveImageTarget.
 */
package com.zenrovio.shop.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import uk.co.senab.photoview.PhotoView;
import com.ixnezo.project.ui.SavePhotoPupuActivity;
import com.zenrovio.advertsplayer.R;
import com.zenrovio.shop.base.BaseFragment;
import com.zenrovio.shop.presenter.BasePresenter;

import java.io.File;
import java.util.ArrayList;

public class PhotoViewFragment extends BaseFragment {
    private static final String KEY_BASE_URLS = "arg_photo_base_urls";
    private static final String KEY_PHOTO_URLS = "arg_photo_urls";
    private static final String KEY_POSITION = "arg_photo_position";
    private static final int REQUEST_SAVE_PHOTO = 1;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tvSize)
    TextView mTvSize;
    /**
     * Prefix put in front of every entry of photoUrls when loading; it defaults to the empty
     * string when the argument is missing.
     */
    String baseUrl;
    ArrayList<String> photoUrls=new ArrayList<>();
    /**
     * Index of the photo shown first, and the one downloaded on a save result.
     */
    int position;

    public static PhotoViewFragment newInstance(String baseUrl,ArrayList<String> photoUrls,int position){
        Bundle args=new Bundle();
        args.putString(KEY_BASE_URLS,baseUrl);
        args.putStringArrayList(KEY_PHOTO_URLS,photoUrls);
        args.putInt(KEY_POSITION,position);

        PhotoViewFragment fragment=new PhotoViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_photo_view,container,false);
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    protected void initView() {
        super.initView();
        mViewPager.addOnPageChangeListener(new PhotoPageChangeListener(this));
    }

    @Override
    protected void initData() {
        super.initData();
        baseUrl = getArguments().getString(KEY_BASE_URLS, "");
        position=getArguments().getInt(KEY_POSITION);
        ArrayList<String> strings = getArguments().getStringArrayList(KEY_PHOTO_URLS);
        // Cleared before copying so repeated initData calls do not append duplicates; a missing
        // list leaves the gallery empty.
        photoUrls.clear();
        if (strings!=null){
            photoUrls.addAll(strings);
        }
        PhotoPagerAdapter adapter=new PhotoPagerAdapter();
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(position);
        // Addition runs left to right, so position 0 with three photos gives 1 first and then the
        // text "1 / 3".
        mTvSize.setText(position+1+" / "+photoUrls.size());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode!= Activity.RESULT_OK){
            return;
        }

        switch (requestCode) {
            case REQUEST_SAVE_PHOTO: {
                // saveRequested is a static flag on SavePhotoPupuActivity, read here after that
                // screen returns.
                if (SavePhotoPupuActivity.saveRequested) {
                    loadImage( baseUrl + photoUrls.get(position));
                }
            }
            break;
        }
    }
    private void loadImage(String url) {

        String urlStr = url;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            File file = new File(url);
            Uri uri = Uri.fromFile(file);
            urlStr = uri.toString();
        }

        // downloadOnly fetches the image as a file without displaying it and hands it to
        // SaveImageTarget.
        Glide.with(getActivity())
                .load(urlStr)
                .downloadOnly(new SaveImageTarget(this));
    }

    /**
     * Creates one page view per entry of photoUrls; the page view itself is the key object that
     * isViewFromObject and destroyItem work with.
     */
    class PhotoPagerAdapter extends PagerAdapter {
        final PhotoViewFragment fragment = PhotoViewFragment.this;

        @Override
        public int getCount() {
            return photoUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPageView(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public View createPageView(ViewGroup parent, int position) {
            // Inflated without a parent and added to the container by hand, because
            // instantiateItem must attach the page itself.
            View view = LayoutInflater.from(getActivity()).inflate(
                    R.layout.item_photo_view, null);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.photo_view);
            ProgressBar loadingBar = (ProgressBar) view
                    .findViewById(R.id.pb_loading);
            TextView tvHint = (TextView) view.findViewById(R.id.tv_hint);
            parent.addView(view);
            String photoUrl=photoUrls.get(position);
            // 加载图片
            if (!TextUtils.isEmpty(photoUrl)) {
                tvHint.setVisibility(View.GONE);
                // PhotoLoadListener is given the page's loading bar and hint views; an empty path
                // skips the request and shows the hint instead.
                Glide.with(parent.getContext()).load(baseUrl+photoUrl).centerCrop()
                        .listener(new PhotoLoadListener(this,loadingBar, tvHint)).into(photoView);
            } else {
                loadingBar.setVisibility(View.GONE);
                tvHint.setText("读取图片失败(图片地址为空)");
                tvHint.setVisibility(View.VISIBLE);
            }
            photoView.setOnViewTapListener(new PhotoTapListener(this));

            photoView.setOnLongClickListener(new SavePhotoLongClickListener(this, position));
            return view;
        }

    }
}
