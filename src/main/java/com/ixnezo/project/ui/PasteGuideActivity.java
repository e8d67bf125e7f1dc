/*
 * Shows a single long posting-guide image. The content view is a LongImageView created in code,
 * which initView fills from a bundled asset.
 */
package com.ixnezo.project.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixnezo.project.base.BaseActivity;
import com.zenrovio.blibrary_wos.LongImageView.LongImageView;

import java.io.IOException;

/**
 * 张贴说明
 * */

public class PasteGuideActivity extends BaseActivity {
    LongImageView longImageView;

    public static void start(Context context) {
        Intent intent = new Intent(context, PasteGuideActivity.class);
        context.startActivity(intent);
    }

    @Override protected View createContentView() {
        longImageView = new LongImageView(this);
        return longImageView;
    }

    @Override protected void initView() {
        try {
            // A failure to read the asset is only printed, and the screen stays open with an empty
            // view.
            longImageView.setImageFromAsset(this, "paste_guide_long_photo.jpg");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override protected void loadData() {

    }

    @Override protected void initParams() {
        // actionBarTitle comes from the base class and must already exist when initParams runs.
        actionBarTitle.setText("张贴说明");
    }
}
