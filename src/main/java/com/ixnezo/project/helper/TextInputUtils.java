/*
 * Input helpers for amount fields. Two watchers registered here rewrite an EditText as the user
 * types, and two checks test an amount string. formatDecimal and stripLeadingZero call setText
 * from inside onTextChanged, which fires the watcher again on the new text until nothing more
 * changes.
 */
package com.ixnezo.project.helper;

import android.text.TextUtils;
import android.widget.EditText;

public class TextInputUtils {
    /**
     * 保留两位小数点
     */
    public static void attachDecimalWatcher(EditText editText) {
        editText.addTextChangedListener(new DecimalTextWatcher(editText));
    }

    public static void formatDecimal(EditText editText, CharSequence s) {
        if (!s.toString().trim().equals("")) {

            if (s.toString().contains(".")) {
                // Counts the digits after the dot and cuts any beyond two. For example, "1.234"
                // becomes "1.23" with the cursor at the end.
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3);
                    editText.setText(s);
                    editText.setSelection(editText.getText().length());
                }
            }
            // A leading dot gets a zero in front, so ".5" becomes "0.5" with the cursor after the
            // dot.
            if (s.toString().trim().substring(0, 1).equals(".")) {
                s = "0" + s;
                editText.setText(s);
                editText.setSelection(2);
            }

            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                // A zero that is not followed by a dot keeps only the zero, so "05" becomes "0".
                if (!s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);

                }
            }

        }

    }

    /**
     * Only these exact strings are rejected, so "0.000" or "00" return true.
     */
    public boolean isValidAmount(String amount) {
        if (!amount.equals("") && !amount.equals("0") && !amount.equals("0.") && !amount.equals(".") && !amount.equals("0.0")
                && !amount.equals("0.00"))
            return true;
        return false;
    }

    public static boolean isNonZeroNumber(String s) {
        if (!TextUtils.isEmpty(s)) {
            try {
                // Any string Double accepts counts, such as "1e3". "0.00" and text that cannot be
                // parsed return false.
                double d = Double.valueOf(s);
                return d != 0.0;
            } catch (Exception e) {
                //ignore

            }
        }
        return false;
    }

    public static void stripLeadingZero(EditText editText, CharSequence s) {
        if (!s.toString().trim().equals("")) {
            if (s.toString().startsWith("0")) {
                // Drops one leading zero per call, so "05" becomes "5". If the result is empty, as
                // with "0", the cursor goes to 0; otherwise it goes to position 1, not the end.
                editText.setText(s.subSequence(1, s.length()));
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    editText.setSelection(0);
                } else {
                    editText.setSelection(1);
                }
            }
        }
    }


    public static void attachLeadingZeroWatcher(EditText editText) {
        editText.addTextChangedListener(new LeadingZeroTextWatcher(editText));
    }
}
