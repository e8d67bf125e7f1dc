/*
 * Static entry points that record the product a user is viewing, choose which prompt or chat
 * screen to open, and manage one shared loading dialog. saveGoodsInfo stores product and user
 * fields and remembers the product id in a static field, and openGoodsChat later consumes that id
 * once. startTrack ties the flow together: it shows the dialog and asks ServiceUserDao for agents
 * with a TrackResultCallback, which dismisses the dialog and routes to openOnlineChat or
 * openRobotChat. It then schedules a record upload after one second and, gated by RunTimeGate over
 * a 60-minute window, a track post after two seconds. All state is static, so every screen shares
 * the same product id and dialog.
 */
package com.torvero.android.yst.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.torvero.android.yst.AppContext;
import com.torvero.android.yst.ui.chat.ActivityChat;
import com.torvero.android.yst.ui.help_work.ActivityAddWork;
import com.torvero.yst.chat.ServiceUserDao;
import com.torvero.yst.chat.ServiceUserDao.ResponseType;
import com.torvero.yst.goods.ConnectionInfoStore;
import com.torvero.yst.goods.GlobalGoodsRuleStore;
import com.torvero.yst.goods.GoodsInfoStore;
import com.torvero.yst.goods.GoodsRuleStore;
import com.torvero.yst.chat.goods.model.GlobalGoodsRule;
import com.torvero.yst.chat.goods.model.GoodsInfoEntity;
import com.torvero.yst.chat.goods.model.GoodsRuleEntity;
import com.torvero.yst.chat.goods.model.OrderInfo;
import com.torvero.yst.remote.model.WorkRecord;
import com.torvero.yst.util.DateUtil;
import com.torvero.yst.util.LoadingDialog;
import com.torvero.yst.util.Logger;
import com.torvero.yst.util.PrefUtil;
import com.torvero.yst.util.ResourceUtils;
import com.torvero.yst.util.RunTimeGate;
import com.torvero.yst.util.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GoodsTrack {

	/**
	 * Set by saveGoodsInfo and cleared by openGoodsChat; while it is null, openGoodsChat only logs
	 * an error.
	 */
	private static String goodsId;
	private static LoadingDialog loadingDialog;
	/**
	 * Context that created loadingDialog; a call from a different context makes showLoading build
	 * a new dialog.
	 */
	private static Context loadingOwner;
	
	/**
	 * Writes the same user_* keys as saveGoodsInfo, except that user_image is left unchanged.
	 */
	public static void saveUserInfo(Context ctx,String userName,String callNumber,String email,String qq,String text) {
		PrefUtil.putString(ctx,"user_userName", userName);
		PrefUtil.putString(ctx,"user_callNumber", callNumber);
		PrefUtil.putString(ctx,"user_email", email);
		PrefUtil.putString(ctx,"user_qq", qq);
		PrefUtil.putString(ctx,"user_text", text);
	}

	
	public static void saveGoodsInfo(Context ctx, String goodsId, String goodsTitle, String goodsPrice, String goodsImg,String userName,String userImage,String callNumber,String email,String qq,String text) {
		GoodsTrack.goodsId = goodsId;
		
		GoodsInfoStore.getInstance(ctx).recordGoodsEntry(goodsId, goodsTitle, goodsPrice, goodsImg);
		
		PrefUtil.putString(ctx,"GOODS_ID", goodsId);
		PrefUtil.putString(ctx,"GOODS_TITLE", goodsTitle);
		PrefUtil.putString(ctx,"GOODS_PRICE", goodsPrice);
		PrefUtil.putString(ctx,"GOODS_IMG", goodsImg);
		
		PrefUtil.putString(ctx,"user_userName", userName);
		PrefUtil.putString(ctx,"user_image", userImage);
		PrefUtil.putString(ctx,"user_callNumber", callNumber);
		PrefUtil.putString(ctx,"user_email", email);
		PrefUtil.putString(ctx,"user_qq", qq);
		PrefUtil.putString(ctx,"user_text", text);
		
		// A per-product rule takes precedence. Only when none exists is the global store asked,
		// using the product's elapsed seconds and visit count. The matched rule is not used here.
		if (GoodsRuleStore.getInstance(ctx).exists(goodsId)) {
			GoodsRuleStore.getInstance(ctx).findMatchingRule(goodsId, true);
		} else {
			GoodsInfoEntity goods = GoodsInfoStore.getInstance(ctx).getGoods(goodsId);
			// A product the store does not know ends the method after the preferences have been
			// written.
			if (goods == null) return;
			int time = goods.diffSecond;
			// The count here is sumTimes + 1, so sumTimes 2 is passed as 3, while openGoodsChat
			// passes sumTimes unchanged and false instead of true.
			int num = goods.sumTimes + 1;
			GlobalGoodsRuleStore.getInstance(ctx).findMatchingRule(goods, time, num, true);
		}
	}
	
	
	/**
	 * ctx must be an Activity, because a matched rule is shown through a cast to Activity.
	 */
	public static void openGoodsChat(Context ctx) {
		if(goodsId == null) {
			Logger.logError("mGoodId is null!!!!!!!!!!!");
		} else {
			String gid = goodsId;
			// Runs before the lookups, so any change it makes to the stored product is visible to
			// getGoods and the rule matchers.
			GoodsInfoStore.getInstance(ctx).updateDuration(gid);
			GoodsRuleEntity goodsRule = GoodsRuleStore.getInstance(ctx).findMatchingRule(gid, false);
			if (goodsRule != null) {
				GoodsRulePrompt.show((Activity)ctx, goodsRule.text, goodsRule.img, goodsRule.position);
			} else {
				GoodsInfoEntity goods = GoodsInfoStore.getInstance(ctx).getGoods(gid);
				if (goods == null) return;
				
				int time = goods.diffSecond;
				int num = goods.sumTimes;
				GlobalGoodsRule globalRule = GlobalGoodsRuleStore.getInstance(ctx).findMatchingRule(goods, time, num, false);
				if (globalRule != null) {
					GoodsRulePrompt.show((Activity)ctx, globalRule.text, globalRule.img, globalRule.position);
				}
			}
			// Cleared whether or not a prompt was shown, so a second call without a new
			// saveGoodsInfo only logs an error. The early return for an unknown product skips this
			// line and leaves the id set.
			goodsId = null;
		}
	}
	
	/**
	 * Hands the order to a new ConnectionInfoStore and loads it; OpenChatTask passes null.
	 * PostResultCallback only logs the outcome.
	 */
	public static void uploadTrackRecord(Context ctx, OrderInfo orderInfo) {
		ConnectionInfoStore store = new ConnectionInfoStore(ctx);
		store.order = orderInfo;
		store.loadData(new PostResultCallback());
	}
	
	/**
	 * Joins entries as key=value separated by commas and skips null keys. Known keys get a label
	 * added to the key and a unit added to the value, and viTime also gets a leading space. Output
	 * order follows the map's iteration order.
	 */
	public static String buildTrackParams(Map<String, String> record) {
		StringBuilder trackParams = new StringBuilder("");
        Iterator<Map.Entry<String, String>> it = record.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> mEntry = it.next();
            if (mEntry.getKey() != null)
            {
                String tempKey = mEntry.getKey().toString();
                String tempValue = mEntry.getValue();
                // A 10-character inTime is parsed as a long, and its formatted date is appended
                // after ">>". A non-numeric 10-character value makes parseLong throw
                // NumberFormatException.
                if ("inTime".equals(tempKey) && tempValue.length()==10)
                	tempValue+=">>"+DateUtil.formatDate(DateUtil.toDate(Long.parseLong(tempValue)));
                if("viTime".equals(tempKey))
                {
                	tempKey=" "+tempKey+"程序访问时长";
                	tempValue+="秒";
                }
                if("viSum".equals(tempKey))
                {
                	tempKey+="程序访问总次数";
                	tempValue+="次";
                }
                if("goodsViTime".equals(tempKey))
                {
                	tempKey+="商品访问时长";
                	tempValue+="秒";
                }
                if("goodsViSumTime".equals(tempKey))
                {
                	tempKey+="商品访问总时长";
                	tempValue+="秒";
                }
                if("goodsViSum".equals(tempKey))
                {
                	tempKey+="商品访问总次数";
                	tempValue+="次";
                }
                trackParams.append(","+tempKey+"="+tempValue); 
            }
        }
        String ret = trackParams.toString();
        // Drops the leading comma. An empty map, or one with only null keys, gives an empty
        // string.
        return (ret == null || ret.length() <= 1)?"":ret.substring(1);
	}
	
	/**
	 * Reuses one dialog per context. The first call for a context creates it, and later calls
	 * from the same context only change the message. stateid takes effect only when the dialog is
	 * created.
	 */
	public static void showLoading(Context ctx, String message, int stateid) {
		if (loadingDialog == null || loadingOwner != ctx) {
			loadingDialog = LoadingDialog.create(ctx, message, true, null, stateid);
			loadingOwner = ctx;
		} else {
			loadingDialog.setMessage(message);
		}
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}
	
	public static void dismissLoading() {
		// The reference is cleared only when the dialog was showing. Otherwise the next
		// showLoading from the same context reuses the hidden dialog.
		if(loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.cancel();
			loadingDialog = null;
			loadingOwner = null;
		}
	}
	
	/**
	 * Handler() binds to the calling thread's Looper, so this must run on a thread that has one,
	 * such as the main thread. The dialog is shown before the agent request so that
	 * TrackResultCallback has a dialog to dismiss.
	 */
	public static void startTrack(Activity ctx, TrackCallback callback) {
		AppContext.getInstance(ctx).init();
		if (callback != null) {
			callback.onPrepare();
		}
		
		// Empty message and state id 0; a dialog already held for this Activity keeps the state id
		// it was created with.
		showLoading(ctx, "", 0);
		
		ServiceUserDao csu = new ServiceUserDao(ctx);
		csu.loadData(new TrackResultCallback(callback, ctx));
		openGoodsChat(ctx);
		
		new Handler().postDelayed(new OpenChatTask(ctx), 1000);
		
		// The track post is scheduled only when isWithinMinutesFor returns false for the key
		// goods_track_post with 60 minutes.
		if (!RunTimeGate.isWithinMinutesFor(ctx, "goods_track_post", 60)) {
			new Handler().postDelayed(new TrackPostTask(ctx), 2000);
		}
	}
	
	
	
	/**
	 * Reads the first page of agents and routes the user. With no agent whose fromUser is "1", it
	 * opens ActivityAddWork. Otherwise the static responseType chooses one of three routes: a
	 * direct chat with the first listed agent, the robot chat, or a random pick after three
	 * seconds.
	 */
	public static void openOnlineChat(Activity ctx, TrackCallback callback) {
		
		List<WorkRecord> users = new ServiceUserDao(ctx).queryPage(0);
			
		// An empty list shows a toast before opening ActivityAddWork; a non-empty list with no
		// available agent opens it without the toast.
		if (users.size() == 0) {
			ToastUtils.showToast(ctx, ctx.getResources().getString(ResourceUtils.getStringId(ctx,("yst_noonlineusers"))));
			ctx.startActivity(new Intent(ctx, ActivityAddWork.class));
		} else {
			if (!hasAvailableAgent(users)) {
				ctx.startActivity(new Intent(ctx,ActivityAddWork.class));
				return;
			}
			
			if (ResponseType.CHAT == ServiceUserDao.responseType) {
			
				// CHAT mode takes the first entry as returned, whatever its fromUser value.
				WorkRecord csu = users.get(0);
				Logger.logDebug("打开聊天界面..." + csu);
				Intent intent = new Intent(ctx,ActivityChat.class);
				// The record's title, content, reply and replyTime fill the no, name, img and tell
				// extras; RandomChatTask uses the same mapping.
				intent.putExtra("no", csu.title);
				intent.putExtra("name", csu.content);
				intent.putExtra("img", csu.reply);
				intent.putExtra("tell", csu.replyTime);
				intent.putExtra("online", "1");
				ctx.startActivity(intent);
				if (callback != null) {
					callback.onChatOpened();
				}
			
			} else if (ResponseType.TIPS == ServiceUserDao.responseType){
				
				openRobotChat(ctx, callback);
				
			} else {
				// State id 1 takes effect only if no dialog is held for this Activity.
				// RandomChatTask dismisses the dialog when it runs.
				showLoading(ctx, "", 1);
				List<WorkRecord> tmp = new ArrayList<WorkRecord>();
				// tmp cannot be empty here, because hasAvailableAgent has already found at least
				// one entry with fromUser "1".
				for(int i=0;i<users.size();i++){
					if("1".equals(users.get(i).fromUser))
				 		 tmp.add(users.get(i));
				}
				new Handler().postDelayed(new RandomChatTask(tmp, ctx), 3000);
			}
		}
	}
	
	/**
	 * Opens the chat screen with placeholder extras and fires onChatOpened; TrackResultCallback
	 * also calls this.
	 */
	protected static void openRobotChat(Context ctx, TrackCallback callback) {
		Logger.logDebug("robot>>>打开聊天界面...");
		Intent intent = new Intent(ctx,ActivityChat.class);
		intent.putExtra("no", "loading...");
		intent.putExtra("name", "loading...");
		intent.putExtra("img", "loading...");
		intent.putExtra("tell", "loading...");
		intent.putExtra("online", "1");
		ctx.startActivity(intent);
		if (callback != null) {
			callback.onChatOpened();
		}
	}
	
	/**
	 * True when any entry has fromUser "1", and false for an empty list. The loop keeps going
	 * after the first match.
	 */
	protected static boolean hasAvailableAgent(List<WorkRecord> serviceList){
 		  boolean flag = false;
 		  for(WorkRecord service: serviceList){
 			 if("1".equals(service.fromUser))
 				 flag = true;
 		 }
 		  return flag;
		  
	}
	
	public static void saveOrderInfo(Context ctx, String orderId, String orderTime, String orderTitle, String orderPrice, String orderImg) {
		PrefUtil.putString(ctx,"ORDER_ID", orderId);
		PrefUtil.putString(ctx,"ORDER_TIME", orderTime);
		PrefUtil.putString(ctx,"ORDER_TITLE", orderTitle);
		PrefUtil.putString(ctx,"ORDER_PRICE", orderPrice);
		PrefUtil.putString(ctx,"ORDER_IMG", orderImg);
	}
	
	/**
	 * Blanks the order keys rather than removing them, so later reads see empty strings.
	 */
	public static void clearOrderInfo(Context ctx) {
		PrefUtil.putString(ctx,"ORDER_ID", "");
		PrefUtil.putString(ctx,"ORDER_TIME", "");
		PrefUtil.putString(ctx,"ORDER_TITLE", "");
		PrefUtil.putString(ctx,"ORDER_PRICE", "");
		PrefUtil.putString(ctx,"ORDER_IMG", "");
	}
	
	
	/**
	 * onPrepare runs in startTrack before the dialog is shown. onChatOpened is fired from
	 * openOnlineChat, openRobotChat and TrackResultCallback, so a single flow can fire it twice.
	 */
	public interface TrackCallback {
		
		void onPrepare();
		
		void onChatOpened();
		
	}
	
	/**
	 * True for null, for an empty string, or for the text "null" in any letter case; a string of
	 * only spaces counts as non-empty.
	 */
	public static boolean isEmpty(String str) {
		if ("null".equalsIgnoreCase(str) || "".equals(str) || null == str) {
			return true;
		} else {
			return false;
		}
	}
}
