/*
 * A photo viewer built on SingleActivity. start packs a base URL, a list of photo URLs and the
 * selected index into the intent, and createFragment unpacks those three extras in the same order
 * for PhotoViewFragment.
 */
package com.zenrovio.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.zenrovio.shop.base.SingleActivity;
import com.zenrovio.shop.fragment.PhotoViewFragment;

import java.util.ArrayList;

public class PhotoViewActivity extends SingleActivity {

    private static final String extraPhotoBaseUrl = "extra_photo_base_url";
    private static final String extraPhotoUrls = "extra_photo_urls";
    private static final String extraPhotoPosition = "extra_photo_position";

    public static void start(Context context, String photoBaseUrl, ArrayList<String> photoUrls, int selectedPosition) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra(extraPhotoBaseUrl, photoBaseUrl);
        intent.putExtra(extraPhotoUrls, photoUrls);
        intent.putExtra(extraPhotoPosition, selectedPosition);

        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        // A missing position extra falls back to 0, the first photo, while missing URL extras
        // arrive as null.
        return PhotoViewFragment.newInstance(
                getIntent().getStringExtra(extraPhotoBaseUrl),
                getIntent().getStringArrayListExtra(extraPhotoUrls),
                getIntent().getIntExtra(extraPhotoPosition, 0)
        );
    }
}
