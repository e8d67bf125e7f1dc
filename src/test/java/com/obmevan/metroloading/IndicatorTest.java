/*
 * Draws one Indicator in transform mode 1 onto a natively rendered 20 x 20 bitmap, then checks
 * that the Paint it was given ends with the set colour and alpha.
 */
package com.obmevan.metroloading;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IndicatorTest {

    @Test
    public void aFadingIndicatorKeepsItsAlphaWhenItsColourIsTransformed() {
        Paint paint = new Paint();
        Indicator indicator = new Indicator(paint);
        indicator.setTransformMode(1);
        indicator.setColor(0xFF3366CC);
        indicator.setAlpha(100);
        indicator.setWidth(10);
        indicator.setHeight(10);
        indicator.draw(new Canvas(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        // Masking off the top byte compares RGB only, since the alpha of 100 replaces the colour's
        // 0xFF.
        assertEquals(0x3366CC, paint.getColor() & 0xFFFFFF);
        assertEquals(100, paint.getAlpha());
    }
}
