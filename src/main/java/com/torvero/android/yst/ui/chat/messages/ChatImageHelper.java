/*
 * Static helpers for chat message rows: they size voice bubbles from a duration and the screen
 * width, load message images from a local cache or download them, round or circle-crop bitmaps,
 * and format message times. Screen width and density are read once from ScreenUtils and kept in
 * static fields, so the first getScreenWidth call must get an Activity, and later calls reuse the
 * cached values. An image is looked up at the cache dir plus the file name taken from its URL. On
 * a miss an ImageDownloadThread fetches it, an ImageDownloadCallback posts the result to an
 * ImageLoadHandler, and that handler shows the cached file and calls the ImageLoadListener.
 */
package com.torvero.android.yst.ui.chat.messages;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.widget.ImageView;

import com.torvero.android.yst.ui.chat.messages.ChatAdapter.ChatViewHolder;
import com.torvero.yst.config.AppConfig;
import com.torvero.yst.util.BitmapProcessor;
import com.torvero.yst.util.DateUtil;
import com.torvero.yst.util.FileUtils;
import com.torvero.yst.util.ImageUtils;
import com.torvero.yst.util.Logger;
import com.torvero.yst.util.OperationTracker;
import com.torvero.yst.util.ResourceUtils;
import com.torvero.yst.util.ScreenUtils;

import java.io.File;
import java.util.Date;

public class ChatImageHelper {
    /**
     * Corner radius used by downloadImage when it shows an already cached file; ImageLoadHandler
     * hard-codes the same 18 after a download.
     */
    private static final int DEFAULT_RADIUS = 18;
    /**
     * Cached screen width in pixels from ScreenUtils; 0 means not read yet, and getScreenWidth
     * fills it and density together on first use.
     */
    static int bubbleMinWidth = 0;
    /**
     * Stays 1.0 until getScreenWidth has run once, so any scaling done before that uses unscaled
     * constants.
     */
    static double density = 1.0d;
    /**
     * Shared by all download threads: ImageDownloadThread calls begin with its URL before
     * downloading and end in a finally block.
     */
    static final OperationTracker<String> loadingUrls;

    static {
        loadingUrls = new OperationTracker<>();
    }

    /**
     * Sets the voice bubble width to 10 px per unit of size plus 60 px, capped at the screen width
     * minus 160 times density, and shows the size followed by two apostrophes. Example: size 5
     * gives 110 px; on a 1080 px screen at density 3 the cap is 600, so size 60 (660 px) is
     * clamped to 600.
     */
    public static void bindVoiceBubble(Context context, ChatViewHolder holder, int size) {
        int width = (size * 10) + 60;
        // getScreenWidth is evaluated before density is read in this expression, so density is
        // already initialised on the very first call.
        if (((double) width) > ((double) getScreenWidth(context)) - (160.0d * density)) {
            width = (int) (((double) getScreenWidth(context)) - (160.0d * density));
        }
        holder.voiceBubble.getLayoutParams().width = width;
        holder.voiceDuration.setText(String.valueOf(size) + "''");
        holder.voiceLabel.setText("");
    }

    /**
     * Same as bindVoiceBubble, but every constant is scaled by density and the holder's
     * scaled-view fields are used. Example: size 5 at density 3 gives 5*30 + 180 = 330 px before
     * the same cap.
     */
    public static void bindVoiceBubbleScaled(Context context, ChatViewHolder holder, int size) {
        // Called only for its side effect: it makes sure density is loaded before the width below
        // is computed from it; without it the first call would use density 1.0.
        getScreenWidth(context);
        int width = (int) ((((double) size) * (10.0d * density)) + (60.0d * density));
        if (((double) width) > ((double) getScreenWidth(context)) - (160.0d * density)) {
            width = (int) (((double) getScreenWidth(context)) - (160.0d * density));
        }
        holder.scaledVoiceBubble.getLayoutParams().width = width;
        holder.scaledVoiceDuration.setText(String.valueOf(size) + "''");
        holder.scaledVoiceLabel.setText("");
    }

    /**
     * Returns the cached screen width, reading width and density from ScreenUtils on the first
     * call only. The context is cast to Activity, so that first caller must pass an Activity; both
     * values then stay fixed for as long as the class stays loaded.
     */
    public static int getScreenWidth(Context context) {
        if (bubbleMinWidth == 0) {
            bubbleMinWidth = ScreenUtils.getInstance((Activity) context).getScreenWidth();
            density = (double) ScreenUtils.getInstance((Activity) context).getDensity();
        }
        return bubbleMinWidth;
    }

    public static void logCopy(String source, String target) {
    }

    /**
     * Shows the image for imageUrl: a null or empty URL shows defaultImage, a cached file is shown
     * with the given radius, and otherwise a download is started with no listener. The caller's
     * radius applies only to the cache hit; after a download ImageLoadHandler shows the image with
     * radius 18.
     */
    public static void loadImage(Context context, final ImageView imageView, String imageUrl, final int radius, int defaultImage) {
        if (imageUrl == null || imageUrl.length() == 0) {
            imageView.setImageResource(defaultImage);
            return;
        }
        // downloadImage builds this same path, so both methods agree on where the cached file
        // lives.
        final String picPath = AppConfig.getImageCacheDir(context) + File.separator + FileUtils.getFileName(imageUrl);
        if (new File(picPath).exists()) {
            showCachedImage(context, imageView, picPath, radius);
            return;
        }
        try {
            // Exceptions from building or starting the download are logged, and the view keeps
            // whatever it showed before.
            downloadImage(context, imageUrl, imageView, null);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Starts a background download of imageUrl into the image cache unless the file is already
     * there. On a cache hit the file is shown with DEFAULT_RADIUS if a view is given, and callback
     * is not called. On a miss the handler, created on the calling thread, later shows the image
     * if imageView is non-null and calls callback with the result.
     */
    public static void downloadImage(Context context, String imageUrl, ImageView imageView, ImageLoadListener callback) {
        String picPath = AppConfig.getImageCacheDir(context) + File.separator + FileUtils.getFileName(imageUrl);
        if (new File(picPath).exists()) {
            if (imageView != null) {
                showCachedImage(context, imageView, picPath, DEFAULT_RADIUS);
                return;
            }
            return;
        }
        new ImageDownloadThread(imageUrl, picPath, new ImageLoadHandler(imageView, context, picPath, callback)).start();
    }

    /**
     * Loads the bitmap from the path FileUtils.buildCachePath derives from filePath, not from
     * filePath itself, rounds its corners when radius is above 0 and sets it on iv. A missing
     * file, a null view or a bitmap that fails to load leaves iv unchanged.
     */
    static void showCachedImage(Context cnt, ImageView iv, String filePath, int radius) {
        String tmpPath = FileUtils.buildCachePath(cnt, filePath);
        if (new File(tmpPath).exists() && iv != null) {
            Bitmap bm = ImageUtils.loadBitmap(tmpPath);
            if (bm != null) {
                if (radius > 0) {
                    bm = BitmapProcessor.getInstance().toRoundCorner(bm, radius);
                }
                iv.setImageDrawable(BitmapProcessor.getInstance().toDrawable(bm));
            }
        }
    }

    /**
     * Formats a message timestamp as a today or yesterday label followed by HH:mm, comparing the
     * parsed date with midnight of the current day and of the day before. Older times are
     * formatted with a pattern made of the yst_monday string followed by the HH:mm text. Any parse
     * or resource failure is logged and yields an empty string.
     */
    public static String formatMessageTime(Context context, String time) {
        String res = "";
        try {
            String dateStr = DateUtil.formatDate(DateUtil.parseTime(time), "HH:mm");
            Date originDate = DateUtil.parseDate(time);
            // Midnight today, obtained by cutting the current time string down to its day and
            // parsing it back.
            Date today = DateUtil.parseDate(DateUtil.toDayString(DateUtil.currentTimeString()));
            Date yesterday = DateUtil.addDays(today, -1);
            if (originDate.getTime() >= today.getTime()) {
                return context.getResources().getString(ResourceUtils.getStringId(context, "yst_today")) + dateStr;
            }
            if (originDate.getTime() >= yesterday.getTime()) {
                return context.getResources().getString(ResourceUtils.getStringId(context, "yst_yestoday")) + dateStr;
            }
            return DateUtil.formatDate(DateUtil.parseTime(time), context.getResources().getString(ResourceUtils.getStringId(context, "yst_monday")) + dateStr);
        } catch (Exception e) {
            Logger.logError(e.toString());
            return res;
        }
    }

    /**
     * Centre-crops the bitmap to a square of its shorter side and masks it to a circle; null in
     * gives null out. Example: 200 wide by 300 high is cropped from y = 50 to a 200 by 200 square.
     */
    public static Bitmap toCircleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (height > width) {
            bitmap = Bitmap.createBitmap(bitmap, 0, (height - width) / 2, width, width);
        } else if (height < width) {
            bitmap = Bitmap.createBitmap(bitmap, (width - height) / 2, 0, height, height);
        }
        return cropCircle(bitmap, Math.min(bitmap.getWidth(), bitmap.getHeight()));
    }

    /**
     * radius is the side of the square output: the circle is centred at radius/2 with radius
     * radius/2, using integer division, so a side of 201 puts it at 100. Drawing the circle first
     * and then the source with SRC_IN keeps source pixels only where the circle was painted; the
     * rest of the ARGB_8888 target stays transparent.
     */
    private static Bitmap cropCircle(Bitmap source, int radius) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        Bitmap target = Bitmap.createBitmap(radius, radius, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        canvas.drawCircle((float) (radius / 2), (float) (radius / 2), (float) (radius / 2), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0.0f, 0.0f, paint);
        return target;
    }

    /**
     * Called with a string once a download through downloadImage finishes; ImageLoadHandler passes
     * the saved path on success and the error text on failure.
     */
    public interface ImageLoadListener {
        void onLoaded(String str);
    }
}
