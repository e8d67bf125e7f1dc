/*
 * Background wait that checks the activity's pendingUploads counter once per second for at most 15
 * seconds, then posts message 0 to the handler whether or not the uploads finished.
 */
package com.torvero.android.yst.ui.help_work;

import android.os.Handler;

/**
 * 等上传图片完毕，检查是否达到可发送条件
 *
 *
 */
class CountdownThread extends Thread {
    final ActivityAddWork activity;
    private final Handler handler;

    CountdownThread(ActivityAddWork activity, Handler handler) {
        super();
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        // The loop ends early once pendingUploads reaches 0; an interrupt only cuts one sleep
        // short and the loop continues.
        for (int i = 0; i < 15 && activity.pendingUploads > 0; i++) {
            try {
                Thread.sleep(1000l);// 15秒
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        handler.sendMessage(handler.obtainMessage(0, null));
    }
}
