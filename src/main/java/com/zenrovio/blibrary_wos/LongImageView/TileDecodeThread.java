/*
 * Decodes one horizontal band of the image off the UI thread and hands the bitmap back through the
 * view's handler. Each thread reads its own stream with a region decoder and scales the band to
 * the view width when needed. It then posts a SetBitmapTask and, in every case, reports to its
 * owner, whose shared counter closes the stream of the last finished tile.
 */
package com.zenrovio.blibrary_wos.LongImageView;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.os.Handler;
import android.widget.ImageView;

import com.zenrovio.blibrary_wos.system.image.BitmapUtils;

import java.io.IOException;
import java.io.InputStream;

class TileDecodeThread extends Thread {
    final LongImageView owner;
    final InputStream stream;
    final Rect region;
    final BitmapFactory.Options options;
    final float scale;
    final Handler handler;
    final ImageView target;
    final int tileCount;

    TileDecodeThread(LongImageView owner, InputStream stream, Rect region,
                        BitmapFactory.Options options, float scale, Handler handler, ImageView target, int tileCount) {
        this.owner = owner;
        this.stream = stream;
        this.region = region;
        this.options = options;
        this.scale = scale;
        this.handler = handler;
        this.target = target;
        this.tileCount = tileCount;
    }

    @Override
    public void run() {
        try {
            // If creating the decoder throws an IOException, the exception is printed and no
            // bitmap is posted, so this tile stays empty.
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(stream, false);

            Bitmap result;
            try {
                result = decoder.decodeRegion(region, options);
            } finally {
                // Each thread decodes a single region, so the decoder is released right after that
                // one call.
                decoder.recycle();
            }
            // A scale of exactly 1 means the band already matches the view width, so no scaled
            // copy is made.
            if (scale != 1.0f) {
                result = BitmapUtils.scale(result, scale, scale);
            }
            handler.post(new SetBitmapTask(this, result));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike, so a failed tile still counts as finished.
            owner.closeEvery(stream, tileCount);
        }

    }
}
