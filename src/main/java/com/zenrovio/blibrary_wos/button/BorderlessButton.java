/*
 * A text view that acts as a clickable button with centered content, plus a helper that converts
 * dp values to pixels for subclasses.
 */
package com.zenrovio.blibrary_wos.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.zenrovio.blibrary_wos.text.FixedTextView;

public class BorderlessButton extends FixedTextView{

    public BorderlessButton(Context context) {
        this(context, null);
    }

    public BorderlessButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so init() runs exactly once per instance.
     */
    public BorderlessButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        setClickable(true);
        setGravity(Gravity.CENTER);
    }

    /**
     * 将dp转化为像素
     */
    protected int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // The cast truncates toward zero; with density 2.75, dpToPx(3) computes 8.25 and returns
        // 8.
        return (int) (dp * density);
    }
}
