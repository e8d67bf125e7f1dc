/*
 * Shows the start image in a bare ImageView, launches ShopIndexActivity and finishes at once, so
 * this screen leaves the back stack and back from the index screen does not return here.
 */
package com.zenrovio.shop.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.zenrovio.advertsplayer.R;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        this.setContentView(imageView);
        imageView.setBackgroundResource(R.drawable.start_default);
        ShopIndexActivity.start(this);
        finish();

    }
}
