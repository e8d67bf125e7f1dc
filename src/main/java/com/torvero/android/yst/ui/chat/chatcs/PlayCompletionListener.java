/*
 * On playback end, logs and sets the owning AudioPlayer's state to 0, its STATE_STOPPED, so the
 * next play call loads a file again.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.media.MediaPlayer;

import com.torvero.yst.util.Logger;

class PlayCompletionListener implements MediaPlayer.OnCompletionListener {

	final AudioPlayer owner;

	PlayCompletionListener(AudioPlayer owner) {
		this.owner = owner;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		Logger.logDebug("  --play end--");

		// 停止状态
		owner.state = 0;
	}

}
