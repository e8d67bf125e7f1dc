/*
 * On a MediaPlayer error, logs and sets the owning AudioPlayer's state to 2, its STATE_ERROR.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.media.MediaPlayer;

import com.torvero.yst.util.Logger;

class PlayErrorListener implements MediaPlayer.OnErrorListener {

	final AudioPlayer owner;

	PlayErrorListener(AudioPlayer owner) {
		this.owner = owner;
	}

	@Override
	public boolean onError(MediaPlayer mediaPlayer, int arg1, int arg2) {
		Logger.logDebug("_____play error!!!!!");
		// 播放错误状态
		owner.state = 2;
		// Returning false leaves the error unhandled, so MediaPlayer then calls the completion
		// listener, which sets the state to 0.
		return false;
	}

}
