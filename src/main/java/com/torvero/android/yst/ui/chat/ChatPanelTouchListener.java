/*
 * Dismisses overlay panels when they are touched, comparing the touched view's id with ids that
 * the activity resolves by name.
 */
package com.torvero.android.yst.ui.chat;

import android.view.MotionEvent;
import android.view.View;

class ChatPanelTouchListener implements View.OnTouchListener {
    final ActivityChat activity;

    ChatPanelTouchListener(ActivityChat activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches on the end-session and pf panels are consumed. Any other view returns false, so
        // its own touch handling still runs.
        boolean processed = true;
        // Ids are looked up by resource name on each touch, so a renamed layout id silently
        // matches nothing.
        if (v.getId() == activity.getResId("yst_chat_container_endsession")) {
            activity.endSessionContainer.setVisibility(View.GONE);
        } else if (v.getId() == activity.getResId("yst_chat_container_pfview")) {
            activity.pfContainer.setVisibility(View.GONE);
        } else {
            // The evaluation panel is hidden but the touch is not consumed
            if (v.getId()
                    == activity.getResId("yst_chat_container_pjview")) {
                activity.robotEvalContainer.setVisibility(View.GONE);
            }
            processed = false;
        }
        return processed;
    }
}
