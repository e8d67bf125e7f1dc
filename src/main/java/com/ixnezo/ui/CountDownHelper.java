/*
 * Runs a 60-second countdown on a button through a main-looper Handler: start() disables the
 * button and posts a tick that writes the seconds left once a second, and finish() restores the
 * captured label and enables the button again.
 */
package com.ixnezo.ui;

import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

/**
 * 获取验证码按钮的倒计时: start() 后按钮不可用, 每秒显示剩余秒数, 60 秒后恢复原文字并可用.
 */
public class CountDownHelper {

    static final String DEFAULT_FORMAT = "重新获取(%ds)";
    static final int TOTAL_SECONDS = 60;

    final Button button;
    final Handler handler = new Handler(Looper.getMainLooper());
    String format = DEFAULT_FORMAT;
    CharSequence originalText;
    int secondsLeft;
    final Runnable tick = new CountDownTick(this);

    public CountDownHelper(Button button) {
        this.button = button;
    }

    /** 倒计时文字, 含一个 %d (剩余秒数) */
    public void setFormat(String format) {
        this.format = format;
    }

    public void setCountDownFormat(String format) {
        setFormat(format);
    }

    public void start() {
        // Dropping any pending tick first stops two tick chains from running at once when start()
        // is called mid-countdown.
        handler.removeCallbacks(tick);
        // The label is captured only on the first start, so a restart keeps the real label and not
        // a countdown text.
        if (originalText == null) {
            originalText = button.getText();
        }
        secondsLeft = TOTAL_SECONDS;
        button.setEnabled(false);
        handler.post(tick);
    }

    void finish() {
        handler.removeCallbacks(tick);
        button.setText(originalText);
        button.setEnabled(true);
    }

    static class CountDownTick implements Runnable {
        final CountDownHelper helper;

        CountDownTick(CountDownHelper helper) {
            this.helper = helper;
        }

        @Override
        public void run() {
            // Ticks show 60 down to 1, and the tick after 1 sees zero and restores the button,
            // about 60 s after start.
            if (helper.secondsLeft <= 0) {
                helper.finish();
                return;
            }
            helper.button.setText(String.format(helper.format, helper.secondsLeft));
            helper.secondsLeft--;
            helper.handler.postDelayed(this, 1000);
        }
    }
}
