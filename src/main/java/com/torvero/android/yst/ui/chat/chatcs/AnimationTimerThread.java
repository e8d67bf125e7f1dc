/*
 * Counts down a voice bubble's duration in one-second sleeps while the player's isPlaying flag
 * holds, then posts message 0 to the handler; an exception posts message 1 with its text.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.os.Handler;

import com.torvero.yst.util.Logger;

// 播放计时，结束后通知停止动画
class AnimationTimerThread extends Thread {
	final AudioBubblePlayer player;
	
	private final int duration;
	private final Handler handler;

    AnimationTimerThread(AudioBubblePlayer player, int duration, Handler handler) 
    {
    	this.player = player;
    	
        this.duration = duration; 
        this.handler = handler;
    }

	@Override
	public void run() {
		int i = 0;
		try {
			// Example: duration 3 allows at most three sleeps, and duration 0 posts at once; a
			// stop is noticed at the next check, up to a second late.
			while (i++ < duration && player.isPlaying) {
				// 语音时长为 秒
				Thread.sleep(1000);
			}
			handler.sendMessage(handler.obtainMessage(0, null));
		} catch (Exception e) {
			Logger.logException(e);
			handler.sendMessage(handler.obtainMessage(1,e.toString()));
		}
	}
}
