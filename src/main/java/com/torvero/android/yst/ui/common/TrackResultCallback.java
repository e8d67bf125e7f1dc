/*
 * Handles the agent-list response for startTrack. It fires onChatOpened and dismisses the loading
 * dialog, then chooses robot chat or online chat from static ServiceUserDao fields.
 */
package com.torvero.android.yst.ui.common;

import android.app.Activity;
import android.util.Log;

import com.torvero.yst.chat.BaseRemoteModel;
import com.torvero.yst.chat.ServiceUserDao;
import com.torvero.yst.util.Logger;
import com.torvero.yst.util.NetworkUtils;
import com.torvero.yst.util.ResourceUtils;
import com.torvero.yst.util.ToastUtils;

class TrackResultCallback implements BaseRemoteModel.ResultCallback {

	private final GoodsTrack.TrackCallback listener;
	private final Activity ctx;
	
	TrackResultCallback(GoodsTrack.TrackCallback listener, Activity ctx) {
		this.listener = listener;
		this.ctx = ctx;
	}
	@Override
	public void onResult(boolean rtn, Object result) {
		// Fires before routing, so any route that opens a chat fires onChatOpened a second time.
		if (listener != null) {
			listener.onChatOpened();
		}
		GoodsTrack.dismissLoading();
		// On failure without a network connection, a toast is shown. With a connection, only
		// o_c_type "q" opens the robot chat; otherwise nothing opens.
		if (!rtn) {
			Logger.logDebug(result + "");
			if (!NetworkUtils.getInstance(ctx).isConnected()) {
				ToastUtils.showToast(ctx, ctx.getResources().getString(ResourceUtils.getStringId(ctx,("yst_netclose"))));
			} else {
				Log.e("chatdebug","q"+ServiceUserDao.o_c_type);
				if("q".equals(ServiceUserDao.o_c_type))
					GoodsTrack.openRobotChat(ctx, listener);
			}
		} else {
			GoodsTrack.dismissLoading();
			Log.e("chatdebug","qq"+ServiceUserDao.o_c_type);
			// On success, mode "2" opens the robot chat, as does mode "1" with o_r_first "1".
			// Otherwise o_c_type "q" opens the robot chat and any other value goes to
			// openOnlineChat.
			if ("2".equals(ServiceUserDao.mode)) {
				GoodsTrack.openRobotChat(ctx, listener);
			} else {
				if("1".equals(ServiceUserDao.o_r_first)&&"1".equals(ServiceUserDao.mode)){
					GoodsTrack.openRobotChat(ctx, listener);
				}else{
					if("q".equals(ServiceUserDao.o_c_type))
						GoodsTrack.openRobotChat(ctx, listener);
					else
						GoodsTrack.openOnlineChat(ctx, listener);
				}
			}
		}
		
	}

}
