/*
 * Delayed job that dismisses the shared loading dialog and opens the chat screen with one agent
 * picked at random from the given list.
 */
package com.torvero.android.yst.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.torvero.android.yst.ui.chat.ActivityChat;
import com.torvero.yst.remote.model.WorkRecord;

import java.util.List;
import java.util.Random;

class RandomChatTask implements Runnable{
	
	/**
	 * Raw list whose elements are cast to WorkRecord when read; openOnlineChat passes only entries
	 * whose fromUser is "1".
	 */
	private final List users;
	private final Activity ctx;
	
	RandomChatTask(List users, Activity ctx) {
		this.users = users;
		this.ctx = ctx;
	}

	@Override
	public void run() {
		GoodsTrack.dismissLoading();
		Random rand = new Random();//定义随机类
		Log.e("chatdebug", "size:"+users.size());
		int selectedPosition = 0;
		// With one entry the index stays 0. With n entries, nextInt picks from 0 to n-1, so 3
		// agents give 0, 1 or 2. An empty list makes get(0) throw IndexOutOfBoundsException.
		if(users.size()>1){
			selectedPosition = rand.nextInt(users.size());
		}
	    // The extras use the same mapping as openOnlineChat's direct chat, so the chat screen
	    // receives the same fields from either path.
	    Intent intent = new Intent(ctx,ActivityChat.class);
	    intent.putExtra("no", ((WorkRecord)users.get(selectedPosition)).title);
	    Log.e("chatdebug","userPhoto："+((WorkRecord)users.get(selectedPosition)).reply);
	    intent.putExtra("name", ((WorkRecord)users.get(selectedPosition)).content);
	    intent.putExtra("img", ((WorkRecord)users.get(selectedPosition)).reply);
	    intent.putExtra("tell", ((WorkRecord)users.get(selectedPosition)).replyTime);
	    intent.putExtra("online", "1");
	    ctx.startActivity(intent);
		
	}

}
