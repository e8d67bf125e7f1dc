// Stand-in for the Umeng feedback SDK (not rebuilt; contacts nothing): there are no replies to fetch.
package com.umeng.fb;

import android.content.Context;

public class FeedbackAgent {
    public FeedbackAgent(Context context) {
    }

    public void sync() {
    }
}
