package com.ixnezo.ui;

/**
 * One tick a second: shows the seconds left on the button, and ends the countdown at zero.
 */
class SmsCountdownTask implements Runnable {

    final SmsButton button;

    SmsCountdownTask(SmsButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        if (button.secondsLeft <= 0) {
            button.stopCountdown();
            return;
        }
        button.setText(String.format(CountDownHelper.DEFAULT_FORMAT, button.secondsLeft));
        button.secondsLeft--;
        button.handler.postDelayed(this, 1000);
    }
}
