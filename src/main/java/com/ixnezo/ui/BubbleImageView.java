/*
 * ImageView that paints its image inside a speech-bubble outline, with an arrow on the left or
 * right. The superclass never draws the image. Each setImage call turns the drawable into a
 * bitmap, updateShader wraps it in a BitmapShader, and updateMatrix gives that shader a
 * centre-crop matrix for the view size. onDraw then fills the path built by buildLeftArrowPath or
 * buildRightArrowPath with that paint. Sizes and arrow side come from XML attributes over dp
 * defaults.
 */
package com.ixnezo.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.ixnezo.R;

public class BubbleImageView extends ImageView {

    private Bitmap bitmap;
    private Rect bounds;
    private Paint paint;
    private Matrix matrix;
    private int bitmapWidth;
    private int bitmapHeight;
    private BitmapShader shader;
    private ColorFilter colorFilter;
    /**
     * Field initializers run after super(context), so getContext inside dpToPx already returns the
     * view's context.
     */
    private int bubbleAngle = dpToPx(10);
    private int arrowTop = dpToPx(40);
    private int arrowWidth = dpToPx(20);
    private int arrowHeight = dpToPx(20);
    private int arrowOffset = 0;
    /**
     * 0 puts the arrow on the left; any other value, 1 included, draws it on the right.
     */
    private int arrowLocation = ARROW_LOCATION_LEFT;

    private static final int ARROW_LOCATION_LEFT = 0;
    private static final int ARROW_LOCATION_RIGHT = 1;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    public BubbleImageView(Context context) {
        super(context);

        readAttributes(null);
    }

    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(attrs);
    }

    public BubbleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {

        if (attrs != null) {

            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BubbleImageView);

            // Each attribute falls back to the current field value, so the dp defaults stand when
            // it is absent. The int cast truncates dimensions to whole pixels.
            bubbleAngle = (int) a.getDimension(R.styleable.BubbleImageView_bubble_angle, bubbleAngle);
            arrowHeight = (int) a.getDimension(R.styleable.BubbleImageView_bubble_arrowHeight, arrowHeight);
            arrowOffset = (int) a.getDimension(R.styleable.BubbleImageView_bubble_arrowOffset, arrowOffset);
            arrowTop = (int) a.getDimension(R.styleable.BubbleImageView_bubble_arrowTop, arrowTop);
            arrowWidth = (int) a.getDimension(R.styleable.BubbleImageView_bubble_arrowWidth, arrowWidth);
            arrowLocation = a.getInt(R.styleable.BubbleImageView_bubble_arrowLocation, arrowLocation);

            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // paint exists only after updateShader has seen a non-null bitmap. Since super.onDraw is
        // not called, nothing is drawn before that.
        if (getDrawable() != null && paint != null) {

            // The bubble fills the area inside the padding, in view-local coordinates.
            RectF rect = new RectF(getPaddingLeft(),
                    getPaddingTop(),
                    getRight() - getLeft() - getPaddingRight(),
                    getBottom() - getTop() - getPaddingBottom());

            Path pathToDraw = new Path();

            if (arrowLocation == ARROW_LOCATION_LEFT) {
                buildLeftArrowPath(rect, pathToDraw);
            } else {
                buildRightArrowPath(rect, pathToDraw);
            }

            canvas.drawPath(pathToDraw, paint);
        }
    }

    /**
     * arcTo angles run clockwise from three o'clock, so starts of 270, 0, 90 and 180 with a 90°
     * sweep give the top-right, bottom-right, bottom-left and top-left quarter arcs, each inside a
     * box 2 * bubbleAngle square. The right-hand corners sit arrowWidth in from the edge to leave
     * room for the arrow.
     */
    public void buildRightArrowPath(RectF rect, Path pathToDraw) {

        pathToDraw.moveTo(bubbleAngle, rect.top);
        pathToDraw.lineTo(rect.width(), rect.top);
        pathToDraw.arcTo(
                new RectF(rect.right - bubbleAngle * 2 - arrowWidth, rect.top,
                        rect.right - arrowWidth, rect.top + bubbleAngle * 2),
                270,
                90
        );
        // The arrow's base runs down the inner edge from arrowTop to arrowTop + arrowHeight, and
        // its tip touches rect.right at arrowTop - arrowOffset. With the default offset of 0 the
        // tip is level with the base's upper end.
        pathToDraw.lineTo(rect.right - arrowWidth, arrowTop);
        pathToDraw.lineTo(rect.right, arrowTop - arrowOffset);
        pathToDraw.lineTo(rect.right - arrowWidth, arrowTop + arrowHeight);
        pathToDraw.lineTo(rect.right - arrowWidth, rect.height() - bubbleAngle);
        pathToDraw.arcTo(
                new RectF(rect.right - bubbleAngle * 2 - arrowWidth,
                        rect.bottom - bubbleAngle * 2, rect.right - arrowWidth, rect.bottom),
                0,
                90
        );
        pathToDraw.lineTo(rect.left, rect.bottom);
        pathToDraw.arcTo(
                new RectF(rect.left, rect.bottom - bubbleAngle * 2, rect.left + bubbleAngle * 2, rect.bottom),
                90,
                90
        );
        pathToDraw.lineTo(rect.left, rect.top);
        pathToDraw.arcTo(
                new RectF(rect.left, rect.top, rect.left + bubbleAngle * 2, rect.top + bubbleAngle * 2),
                180,
                90);
        pathToDraw.close();
    }

    /**
     * Mirror of buildRightArrowPath: the left-hand corners and straight edge are moved arrowWidth
     * to the right, and the arrow is drawn on the way back up the left side.
     */
    public void buildLeftArrowPath(RectF rect, Path pathToDraw) {

        pathToDraw.moveTo(bubbleAngle + arrowWidth, rect.top);
        pathToDraw.lineTo(rect.width(), rect.top);
        pathToDraw.arcTo(
                new RectF(rect.right - bubbleAngle * 2,
                        rect.top, rect.right, rect.top + bubbleAngle * 2),
                270,
                90
        );
        pathToDraw.lineTo(rect.right, rect.top);
        pathToDraw.arcTo(
                new RectF(rect.right - bubbleAngle * 2,
                        rect.bottom - bubbleAngle * 2, rect.right, rect.bottom),
                0,
                90
        );
        pathToDraw.lineTo(rect.left + arrowWidth, rect.bottom);
        pathToDraw.arcTo(
                new RectF(rect.left + arrowWidth,
                        rect.bottom - bubbleAngle * 2, rect.left + bubbleAngle * 2 + arrowWidth, rect.bottom),
                90,
                90
        );
        pathToDraw.lineTo(rect.left + arrowWidth, arrowTop + arrowHeight);
        // The tip sits on rect.left, arrowOffset above arrowTop. Example: arrowTop 40, arrowOffset
        // 10 and arrowHeight 20 put the tip at y 30 while the base spans 40 to 60.
        pathToDraw.lineTo(rect.left, arrowTop - arrowOffset);
        pathToDraw.lineTo(rect.left + arrowWidth, arrowTop);
        pathToDraw.lineTo(rect.left + arrowWidth, rect.top);
        pathToDraw.arcTo(
                new RectF(rect.left + arrowWidth, rect.top,
                        rect.left + bubbleAngle * 2 + arrowWidth, rect.top + bubbleAngle * 2),
                180,
                90
        );
        pathToDraw.close();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The crop matrix depends on the view size, so the shader is rebuilt whenever the size
        // changes.
        updateShader();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = drawableToBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        bitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    private Bitmap drawableToBitmap(Drawable drawable) {

        Bitmap bitmap = null;

        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {

            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;

            return bitmapDrawable.getBitmap();
        }

        try {

            Bitmap created;
            if (drawable instanceof ColorDrawable
                    || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                // ColorDrawable and other drawables report no intrinsic size, so a 1x1 bitmap is
                // used and the shader matrix stretches it.
                created = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
            } else {
                created = Bitmap.createBitmap(
                        drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(),
                        BITMAP_CONFIG
                );
            }

            Canvas canvas = new Canvas(created);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            bitmap = created;

        } catch (OutOfMemoryError outOfMemoryError) {
            // no bitmap when memory runs out
        }

        // Null when createBitmap ran out of memory; updateShader then leaves the previous shader
        // and paint in place.
        return bitmap;
    }

    private void updateShader() {

        if (bitmap != null) {

            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // A new Paint is made on each call, so the stored colour filter has to be applied
            // again here.
            paint = new Paint();

            if (colorFilter != null) {
                paint.setColorFilter(colorFilter);
            }

            paint.setAntiAlias(true);
            paint.setShader(shader);

            bitmapHeight = bitmap.getHeight();
            bitmapWidth = bitmap.getWidth();

            updateMatrix();

            invalidate();
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Stored and applied through updateShader, and super is not called.
        colorFilter = cf;
        // With no bitmap yet, the filter is only stored until the next updateShader applies it.
        updateShader();
    }

    /**
     * Centre-crop: the bitmap is scaled by the larger of the two view-to-bitmap ratios so it
     * covers the whole view, then centred, so the overflowing axis gets a negative shift.
     */
    private void updateMatrix() {

        matrix = new Matrix();
        matrix.set(null);

        bounds = new Rect(
                0,
                0,
                getRight() - getLeft(),
                getBottom() - getTop()
        );

        float scale = 0;
        float dx = 0;
        float dy = 0;

        // Compares aspect ratios by cross-multiplying. Example: a 200x100 bitmap in a 100x100 view
        // gives 20000 > 10000, so scale = 100 / 100 = 1 and dx = (100 - 200) * 0.5 = -50, which
        // crops 50 px from each side.
        if (bitmapWidth * bounds.height() > bounds.width() * bitmapHeight) {
            scale = (float) bounds.height() / (float) bitmapHeight;
            dx = (bounds.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = (float) bounds.width() / (float) bitmapWidth;
            dy = (bounds.height() - bitmapHeight * scale) * 0.5f;
        }

        matrix.setScale(scale, scale);
        // Adding 0.5 and casting rounds positive offsets, but the cast truncates toward zero, so
        // -50 becomes (int) -49.5 = -49.
        matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));

        shader.setLocalMatrix(matrix);
    }

    private int dpToPx(int dp) {
        // Scales by display density and truncates: 10 dp at density 1.5 gives 15 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }
}
