/*
 * Toggles voice playback for a chat bubble. Starting a play creates a VoicePlayer for the file
 * named in the message and turns the left view (direction 2) or the right view of the tapped row
 * into a frame animation. It then starts a timer thread that, after the message duration, posts to
 * an AnimationStopHandler, which stops playback and shows the last frame. The isPlaying flag is
 * shared with that thread, and stopHandler marks which timer is current.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.torvero.android.yst.ui.chat.messages.ChatAdapter;
import com.torvero.yst.chat2.MessageParser;
import com.torvero.yst.remote.model.ChatMessage;
import com.torvero.yst.util.ResourceUtils;

public class AudioBubblePlayer {
	VoicePlayer audioPlayer;
	AnimationDrawable animation;
	ChatAdapter.ChatViewHolder listener;
	/**
	 * Volatile because the timer thread reads it before each one-second sleep; clearing it ends
	 * that countdown early.
	 */
	volatile boolean isPlaying = false;
	/** The stop handler of the latest play; the timer of an earlier one leaves it alone. */
	AnimationStopHandler stopHandler;
	Context context;
	
	public AudioBubblePlayer(Context context) {
		this.context = context;
	}
	
	public void play(ChatMessage msg, ChatAdapter.ChatViewHolder listener) {
		this.listener = listener;
		// A tap while audio plays only stops it, and a further tap is needed to start again; the
		// listener is replaced either way, so the next play uses the views of the row tapped last.
		if (isPlaying) {
			stopPlaying();
		} else {
			isPlaying = true;
			startPlaying(msg);
		}
	}

	final void stopPlaying() {
		// The flag is cleared first so the timer loop exits; animation and audioPlayer are null
		// until the first play, hence the checks.
		isPlaying = false;
		if (animation != null) {
			if (animation.isRunning())
				animation.stop();
		}
		if (audioPlayer != null)
			audioPlayer.stop();
	}

	private void startPlaying(ChatMessage chatMsg) {
		this.audioPlayer = new VoicePlayer(context);
		audioPlayer.play(MessageParser.getAudioFileName(chatMsg.content));
		if (chatMsg.direction == 2)
			playLeft(chatMsg);
		else
			playRight(chatMsg);
	}

	private void playLeft(ChatMessage chatMsg) {
		ImageView iv = listener.leftAudio;
		iv.setImageDrawable(null);
		iv.setBackgroundResource(ResourceUtils.getAnimId(context,"yst_chat_audio_left_xml"));
		// The background just set is read back and cast, so the named resource must be an
		// animation list or the cast throws.
		animation = (AnimationDrawable) iv.getBackground();
		animation.start();
		startAnimation(iv, animation, chatMsg.duration, chatMsg.direction);
	}

	private void playRight(ChatMessage chatMsg) {
		ImageView iv = listener.rightAudio;
		iv.setImageDrawable(null);
		iv.setBackgroundResource(ResourceUtils.getAnimId(context,"yst_chat_audio_right_xml"));
		animation = (AnimationDrawable) iv.getBackground();
		animation.start();
		startAnimation(iv, animation, chatMsg.duration, chatMsg.direction);
	}

	private void startAnimation(ImageView iv, AnimationDrawable animation, int duration, int direction) {
		// 通过和线程结合 来控制 语音播放的 时间： 以及播放完之后停止动画
		stopHandler = new AnimationStopHandler(this, direction, iv);
		// stopHandler is replaced before the timer starts, so a message from an earlier timer
		// finds a different handler and does nothing.
		new AnimationTimerThread(this, duration, stopHandler).start();
	}
}
