/*
 * A TextView that puts a constant prefix, read from the fixedText attribute, in front of any text
 * that is set. It stores the set text on its own, so getVariedText returns it without the prefix.
 */
package com.zenrovio.blibrary_wos.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zenrovio.blibrary_wos.R;

/**
 * Shows a fixed text (attribute fixedText) in front of the text that is set; getVariedText gives
 * the set text alone.
 */
public class FixedTextView extends TextView {
    private CharSequence fixedText;
    private CharSequence variedText;

    public FixedTextView(Context context) {
        this(context, null);
    }

    public FixedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FixedTextView, defStyleAttr, 0);
        fixedText = array.getText(R.styleable.FixedTextView_fixedText);
        array.recycle();
        // TextView's constructor has already called setText while fixedText was still null,
        // leaving variedText with the layout's text. variedText has no initialiser, so that value
        // survives, and this call sets it again with the prefix.
        setText(variedText);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // null becomes empty. With a prefix of "Price: ", setText(null) shows just "Price: ", and
        // getVariedText returns "".
        variedText = text == null ? "" : text;
        super.setText(fixedText == null ? variedText : TextUtils.concat(fixedText, variedText), type);
    }

    public CharSequence getVariedText() {
        return variedText;
    }
}
