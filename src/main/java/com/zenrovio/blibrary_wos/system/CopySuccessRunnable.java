/*
 * Reports a finished copy by passing the thread's target file to its callback's onSuccess on the
 * UI thread.
 */
package com.zenrovio.blibrary_wos.system;

class CopySuccessRunnable implements Runnable {
    final CopyThread thread;

    CopySuccessRunnable(CopyThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.callback.onSuccess(thread.target);
    }
}
