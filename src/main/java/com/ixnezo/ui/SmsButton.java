/*
 * Turns a button into a countdown control: startCountdown saves the label once, resets secondsLeft
 * to totalSeconds (60), disables the button and posts countdownTask on the handler. stopCountdown
 * removes pending runs of that task, re-enables the button and puts back the saved label.
 */
package com.ixnezo.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 获取校验码时使用的Button.
 * 
 */
public class SmsButton extends Button {

    private int totalSeconds = 60;
    int secondsLeft;
    private String originalText;
    Handler handler = new Handler();
    Runnable countdownTask = new SmsCountdownTask(this);

    public SmsButton(Context context) {
        super(context);
    }

    public SmsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountdown() {
        // The label is captured only on the first start, so later starts keep that first text for
        // stopCountdown to restore.
        if (originalText == null) {
            originalText = getText().toString();
        }
        secondsLeft = totalSeconds;
        handler.post(countdownTask);
        setEnabled(false);
    }

    public void stopCountdown() {
        handler.removeCallbacks(countdownTask);
        setEnabled(true);
        if (originalText != null) {
            setText(originalText);
        }
    }

}
