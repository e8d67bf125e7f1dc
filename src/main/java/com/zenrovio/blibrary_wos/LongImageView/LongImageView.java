package com.zenrovio.blibrary_wos.LongImageView;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zenrovio.blibrary_wos.system.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * A vertical scroll view that shows a tall image as a column of stacked ImageView tiles, each tile
 * decoded on its own thread.
 */
public class LongImageView extends ScrollView {
    private Context context;
    private LinearLayout container;
    private boolean pendingLoad;
    private int viewWidth;
    private int viewHeight;
    private InputStream imageStream;

    /**
     * Counts the calls to closeEvery, one per finished tile thread.
     */
    int closedCount;

    public LongImageView(Context context) {
        this(context, null);
    }

    public LongImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LongImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        if (pendingLoad && imageStream != null) {
            decodeInTiles(imageStream);
            pendingLoad = false;
        }
    }

    private void decodeInTiles(InputStream is) {
        // A stream reads through once, so the image is read into memory here and every tile
        // thread decodes from its own stream over these bytes.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = is.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeQuietly(is);
        }
        byte[] data = bytes.toByteArray();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);

        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;

        // Tiles are scaled to the view width: a 2160 px wide image in a 1080 px view gives scale
        // 0.5.
        float scale = ((float) viewWidth) / imageWidth;
        if (imageWidth > viewWidth) {
            options.inSampleSize = Math.round(imageWidth / viewWidth);
        } else {
            options.inSampleSize = 1;
        }

        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        // An image shorter than the view still needs one tile
        int tileCount = Math.max(1, ((int) (imageHeight * scale)) / viewHeight);
        // Tile height is in source pixels: 9000 px tall at scale 0.5 in a 1500 px view gives
        // 4500/1500 = 3 tiles of 3000 px.
        int tileHeight = imageHeight / tileCount;

        Handler handler = getHandler();

        // Each ImageView is added before its thread starts, so tiles keep top-to-bottom order
        // whatever order the threads finish in.
        for (int i = 0; i < tileCount; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView);
            Rect rect = new Rect(0, tileHeight * i, imageWidth, tileHeight * (i + 1));
            // Every thread gets its own stream and the same options object.
            // The region comes back already downsampled by inSampleSize, so only the rest is scaled.
            float tileScale = ((float) viewWidth) / (imageWidth / options.inSampleSize);
            new TileDecodeThread(this, new ByteArrayInputStream(data), rect, options, tileScale, handler, imageView, tileCount).start();
        }
    }

    // Counts the finished tile threads; the last one closes its stream (the tile streams are in
    // memory, so the others need no closing)
    synchronized void closeEvery(Closeable c, int count) {
        closedCount++;
        // With 3 tiles, the third call closes its stream.
        if (closedCount % count == 0) {
            FileUtils.closeQuietly(c);
        }
    }

    public void setImageFromAsset(Context context, String assetName) throws IOException {
        AssetManager am = context.getAssets();
        InputStream is  = am.open(assetName);
        setImageInputStream(is);
    }

    public void setImageInputStream(InputStream is) {
        // Before the first layout viewWidth is 0, so the stream is kept until onSizeChanged.
        if (viewWidth > 0) {
            decodeInTiles(is);
        } else {
            this.imageStream = is;
            pendingLoad = true;
        }
    }
}
