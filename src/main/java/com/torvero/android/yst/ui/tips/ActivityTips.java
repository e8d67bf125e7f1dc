/*
 * Shows a tip screen with a message and/or a remote image laid over a blurred copy of a saved
 * screenshot file, and closes when the background, small image or call button is tapped. onCreate
 * reads the extras, may fire a remind request, positions the small image box, starts the image
 * load and blurs the background. ImageLoadCallback swaps the text for the picture once it loads,
 * and SetBackgroundRunnable applies the blur on the view's queue. A static showing flag allows one
 * instance at a time, and ownsShowing lets only the instance that set the flag clear it in
 * onDestroy.
 */
package com.torvero.android.yst.ui.tips;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvero.yst.config.AppConfig;
import com.torvero.yst.chat.BaseRemoteModel;
import com.torvero.yst.chat.RemindRequest;
import com.torvero.yst.util.BlurUtil;
import com.torvero.yst.util.ImageLoader;
import com.torvero.yst.util.ImageUtils;
import com.torvero.yst.util.Logger;
import com.torvero.yst.util.ResourceUtils;
import com.torvero.yst.util.ScreenUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 提示框。<br/>
 * 1、背景是截屏模糊后的效果<br/>
 */
public class ActivityTips extends Activity implements View.OnClickListener {

    /**
     * Read by loadImage and by ImageLoadCallback, so it must be found before showSmallImage runs.
     */
    TextView titleView;
    ImageLoader imageLoader;
    /**
     * True only for the instance that set showing. A duplicate that finished at once leaves the
     * flag to the instance still on screen.
     */
    private boolean ownsShowing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (showing) {
            Logger.logError("ActivityTips is showing,close it!");
            finish();
        } else {
            try {
                showing = true;
                ownsShowing = true;
                setContentView(ResourceUtils.getLayoutId(this, "yst_activity_tips"));
                String kind = getIntent().getStringExtra("kind");
                String msg = getIntent().getStringExtra("msg");
                String img = getIntent().getStringExtra("img");
                // Appending "" turns a missing extra into the string "null".
                String pos = getIntent().getStringExtra("pos") + "";
                // Kind "1" requests the "register" reminder and "2" the "remind" one, with no
                // callback, so their results are not used here. Other kinds send nothing.
                if ("1".equals(kind)) {
                    RemindRequest.getInstance(this).loadRemind(
                            "register",
                            (BaseRemoteModel.ResultCallback) null);
                } else if ("2".equals(kind)) {
                    RemindRequest.getInstance(this).loadRemind(
                            "remind",
                            (BaseRemoteModel.ResultCallback) null);
                }
                Logger.logDebug("________activityTips>>>>kind=" + kind
                        + ",msg="
                        + msg
                        + ",img="
                        + img
                        + ",pos="
                        + pos);
                // isEmpty also treats the text "null" as empty. With neither message nor image
                // there is nothing to show, so the flag is cleared before finishing.
                if (isEmpty(msg) && isEmpty(img)) {
                    showing = false;
                    finish();
                } else {
                    RelativeLayout imgLayout = (RelativeLayout) findViewById(ResourceUtils
                            .getViewId(this, "layout_small_bg"));
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgLayout.getLayoutParams();
                    // "1" pins the box to the top and "3" to the bottom. Any other value,
                    // including "null", adds no rule and keeps the layout's position.
                    if ("1".equals(pos)) {
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    } else if ("3".equals(pos)) {
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    }
                    imgLayout.setLayoutParams(layoutParams);
                    findViewById(ResourceUtils.getViewId(this, "layout_full_img"))
                            .setOnClickListener(this);
                    titleView = (TextView) findViewById(ResourceUtils.getViewId(this,
                            "yst_title"));
                    if (!isEmpty(msg)) {
                        titleView.setText(msg);
                    } else {
                        titleView.setText("");
                    }
                    ImageView v2 = (ImageView) findViewById(ResourceUtils.getViewId(this,
                            "layout_small_img"));
                    if (!isEmpty(img)) {
                        showSmallImage(v2, msg, img);
                    }
                    v2.setOnClickListener(this);
                    // Hidden here. ImageLoadCallback makes it visible only after a bitmap arrives.
                    v2.setVisibility(View.GONE);
                    showBlurredBackground((ImageView) findViewById(ResourceUtils.getViewId(this,
                            "layout_full_img")),
                            (ImageView) findViewById(ResourceUtils.getViewId(this,
                                    "img_before")));

                    Button callBtn = (Button) findViewById(ResourceUtils.getViewId(this,
                            "yst_btn_call"));
                    callBtn.setOnClickListener(this);
                }
            } catch (Exception e) {
                // Any failure during setup is logged, and the activity stays open with whatever
                // views were already set up.
                Logger.logException(e);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Shared by every instance in the process. It is set in onCreate and cleared by onClick, by
     * the empty-content branch and by the owning instance's onDestroy.
     */
    private static boolean showing = false;

    private void saveScreenshot() {
        Bitmap bitmap = captureDecorView(this);
        if (bitmap == null) {
            Logger.logError("截屏>>>>没办法窃取屏幕到图片!!!!!!!!");
            File img = new File(AppConfig.getAppDir(this) + SCREENSHOT_PATH);
            if (img.exists()) {
                img.deleteOnExit();
            }
        } else {
            saveBitmap(bitmap, AppConfig.getAppDir(this) + SCREENSHOT_PATH);
        }
    }

    private static void saveBitmap(Bitmap bitmap, String fullTargetPath) {
        try {
            FileOutputStream fos = new FileOutputStream(
                    fullTargetPath);
            if (null != fos) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 20, fos);
                fos.flush();
                fos.close();
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    /**
     * 获取指定Activity的屏幕快照（仅使用 decorView.getDrawingCache() 方式）
     */
    private Bitmap captureDecorView(Activity pActivity) {
        View decorView = pActivity.getWindow().getDecorView();
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        return decorView.getDrawingCache();
    }

    /**
     * 获取指定Activity的屏幕快照
     */
    private static Bitmap captureScreen(Activity pActivity) {
        View decorview = pActivity.getWindow().getDecorView();

        decorview.setDrawingCacheEnabled(true);
        decorview.buildDrawingCache();

        Bitmap bmp = decorview.getDrawingCache();

        if (bmp == null) {
            Logger.logError("Error:获取指定Activity的截屏 Faile!!!!!!!!!!!!!");
            return null;
        }

        Bitmap retBmp = null;

        Rect outRect = new Rect();
        pActivity.getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(outRect);

        // Get the height of Status Bar
        int statusBarHeight = outRect.top;
        Log.i("TAG", "" + statusBarHeight);

        retBmp = Bitmap.createBitmap(bmp, 0, statusBarHeight,
                pActivity.getWindowManager().getDefaultDisplay()
                        .getWidth(),
                pActivity.getWindowManager().getDefaultDisplay()
                        .getHeight() - statusBarHeight);

        decorview.destroyDrawingCache();
        return retBmp;
    }

    private void showBlurredBackground(View target, ImageView imgBefore) {
        String screenshotpath = AppConfig.getAppDir(this) + SCREENSHOT_PATH;
        File screenshotFile = new File(screenshotpath);
        // Without the screenshot file, or if it cannot be decoded, the background is left as the
        // layout defines it.
        if (!screenshotFile.exists()) {
            Logger.logError("没找到截屏文件:" + screenshotpath);
        } else {
            Bitmap preview = ImageUtils.loadBitmapSampled(screenshotpath,
                    ScreenUtils.getInstance(this).getScreenWidth());
            if (preview == null) {
                Logger.logError("没办法把图片转成bitmap:" + screenshotpath);
            } else {
                applyBlurBackground(target, preview);
                if (imgBefore != null) {
                    // Alpha 100 of 255 leaves the overlay's background about 39% opaque over the
                    // blur.
                    imgBefore.getBackground().setAlpha(100);
                }
            }
        }
    }

    /**
     * 把bitmap模糊化处理并设置到target上作为背景
     */
    private void applyBlurBackground(View target, Bitmap bgBitmap) {
        final Bitmap blurred = BlurUtil.blur(this, bgBitmap, 12);
        if (blurred == null) {
            Logger.logError("BlurUtil.fastblur 处理图片后为null！！！！！！！！！");
        } else {
            final BitmapDrawable drawable = new BitmapDrawable(blurred);
            // Posted to the target view so the drawable is applied on the UI thread from the
            // view's message queue.
            target.post(new SetBackgroundRunnable(this, target, drawable));
        }
    }

    public static final String SCREENSHOT_PATH = "/screen.png";

    @Override
    public void onClick(View v) {
        // Every view registered with this listener closes the tip. The flag is cleared here as
        // well as in onDestroy.
        showing = false;
        finish();
    }

    /**
     * Treats null, "" and the literal text "null" in any case as empty, matching the "null" that
     * string concatenation produces for a missing extra.
     */
    private boolean isEmpty(String data) {
        return (null == data || "".equals(data) || "null"
                .equalsIgnoreCase(data));
    }

    private void reserved() {
    }

    @Override
    public void onDestroy() {
        if (ownsShowing) {
            showing = false;
        }
        // Releases bitmaps held by the image loader, if one was created.
        cancelLoading();
        super.onDestroy();
    }

    private void showSmallImage(ImageView imageView, String msg, String url) {
        if (imageLoader == null) {
            // The loader is created once per activity. Its max size is three fifths of the screen
            // width, e.g. 1080 px gives 648.
            int maxSize = (int) (ScreenUtils.getInstance(this).getScreenWidth() * 3.0 / 5.0);
            imageLoader = new ImageLoader(this);
            imageLoader.setMaxSize(maxSize);
            imageLoader.setCompress(false);
        }
        loadImage(url,
                msg, imageView);
    }

    public void cancelLoading() {
        if (imageLoader != null) {
            imageLoader.recycleBitmaps();
        }
    }

    public void loadImage(String url, String msg, ImageView imageView) {
        // Shows the message first, so text is visible while the image loads or if it fails.
        titleView.setText(msg);
        imageLoader.loadBitmap(url, new ImageLoadCallback(this,imageView,msg));
    }

}
