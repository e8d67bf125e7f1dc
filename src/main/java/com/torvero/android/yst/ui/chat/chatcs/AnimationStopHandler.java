package com.torvero.android.yst.ui.chat.chatcs;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.torvero.yst.util.ResourceUtils;

class AnimationStopHandler extends Handler {
	final AudioBubblePlayer player;
	
	private final int direction;
	private final ImageView view;

	AnimationStopHandler(AudioBubblePlayer player, int direction, ImageView view) 
	{
		this.player = player;
		
		this.direction = direction;
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		// 在这里写 停止语音动画
		// A play stopped and followed by another at once: its timer must not stop the new one.
		if (player.stopHandler != this) {
			return;
		}
		if (player.isPlaying) {
			player.stopPlaying();
		}
		// 显示当前的 播放到最后 的 状态
		if (direction == 2)
			view.setBackgroundResource(ResourceUtils.getDrawableId(player.context,"yst_chat_audio_left_3"));
		else
			view.setBackgroundResource(ResourceUtils.getDrawableId(player.context,"yst_chat_audio_right_3"));
	}
}
