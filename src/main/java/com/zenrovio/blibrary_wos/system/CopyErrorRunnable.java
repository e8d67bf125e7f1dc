/*
 * Delivers a copy thread's IOException to its callback's onError; CopyThread posts it onto the UI
 * thread.
 */
package com.zenrovio.blibrary_wos.system;

import java.io.IOException;

class CopyErrorRunnable implements Runnable {
    final CopyThread thread;
    final IOException error;

    CopyErrorRunnable(CopyThread thread, IOException error) {
        this.thread = thread;
        this.error = error;
    }

    @Override
    public void run() {
        thread.callback.onError(error);
    }
}
