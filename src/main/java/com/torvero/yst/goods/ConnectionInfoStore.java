/*
 * Builds the parameters for a "newCon" request from saved preferences, visit statistics and
 * per-goods viewing counters, then passes them to executeRequest. analyseData later saves the
 * userPhoto from the JSON reply back into preferences, and the next fetchRemote reads it as the
 * user image. fetchRemote first settles the order: a caller-set order that has a goods id is kept,
 * otherwise the order is rebuilt from the GOODS_* preference keys. The user fields are reloaded
 * from the user_* keys on every call. The goods counters come from this store's own
 * GoodsInfoStore.
 */
package com.torvero.yst.goods;

import android.content.Context;

import com.torvero.yst.chat.BaseRemoteModel;
import com.torvero.yst.chat.OpenfireRegisterRequest;
import com.torvero.yst.chat.goods.model.OrderInfo;
import com.torvero.yst.chat.storage.LocalStorage;
import com.torvero.yst.config.AppConfig;
import com.torvero.yst.util.Logger;
import com.torvero.yst.util.NetworkUtils;
import com.torvero.yst.util.PrefUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 连接信息 存储
 *   
 */
public class ConnectionInfoStore extends BaseRemoteModel {
	/**
	 * Kept across calls and never cleared, so a key the current call does not write keeps the
	 * value from an earlier call.
	 */
	public Map<String,String> params = new HashMap<String,String>();
    
    LocalStorage visitRecorder;
    
    GoodsInfoStore goodsInfoStore ;
    
    public ConnectionInfoStore(Context context) {
        super(context, TABLE_NAME, COLUMNS);
        
        visitRecorder=LocalStorage.getInstance(context);
        
        goodsInfoStore = new GoodsInfoStore(context);
    }
    
    @Override
    public void fetchRemote() throws Exception {
    	// A missing order, or one with an empty goods id, is replaced from the GOODS_*
    	// preferences. A caller-supplied order with a goods id keeps its goods fields as given.
    	if(null==order|| isEmpty(order.goodsId)){
    		 order = new OrderInfo();
    		 order.goodsId = PrefUtil.getString(context, KEY_GOODS_ID, "");
    		 order.goodsTitle = PrefUtil.getString(context, KEY_GOODS_TITLE, "");
    		 order.goodsImg = PrefUtil.getString(context, KEY_GOODS_IMG, "");
    		 order.goodsPrice = PrefUtil.getString(context, KEY_GOODS_PRICE, "");
    	}
		 // The user fields are refreshed even when the order is kept, so preference edits made
		 // since the last call are picked up. A key that is absent reads as an empty string.
		 order.userName = PrefUtil.getString(context, KEY_USER_NAME, "");
		 order.userImage = PrefUtil.getString(context, KEY_USER_IMAGE, "");
		 order.callNumber = PrefUtil.getString(context, KEY_USER_CALL_NUMBER, "");
		 order.qq = PrefUtil.getString(context, KEY_USER_QQ, "");
		 order.email = PrefUtil.getString(context, KEY_USER_EMAIL, "");
		 order.text = PrefUtil.getString(context, KEY_USER_TEXT, "");
    	
		params.put("action", "newCon");
		params.put("viIden", AppConfig.viIden);
		
		params.put("comId", AppConfig.comId);
		params.put("guestId", getOpenfireId());
		// Unix time in seconds, using integer division, so 1234567890 ms becomes "1234567".
		params.put("actionTime", ""+(System.currentTimeMillis()/1000));
		
		
		params.put("appTitle", getUid());
		params.put("appName", getDeviceId());
		
		
		
		OpenfireRegisterRequest  info = null;
		// If building the request or reading a getter throws, the error is only logged. brand,
		// phoneModel and phoneSize then keep whatever an earlier call stored, or stay absent.
		try {
			info = new OpenfireRegisterRequest(context);
			params.put("brand", info.getBrand());
			params.put("phoneModel", info.getModel());
			params.put("phoneSize", info.getPhoSize());
		} catch (Exception e) {
			Logger.logException(e);
		}
		
		String nickName = getNickName() ;
		
		params.put("nickName", nickName);
		
		
		// The first time this runs, getInTime saves the current time. Later calls reuse that saved
		// value, so inTime stays fixed for the install.
		String inTime = getInTime();
		
		params.put("inTime", inTime);
		
		params.put("viTime", ""+visitRecorder.getVisitTime());
		params.put("viSum", ""+visitRecorder.getVisitSum());
		
		params.put("phoneLocation", visitRecorder.getPhoneLocation());
		
		
		params.put("goodsId", order.goodsId);
		params.put("goodsTitle", order.goodsTitle);
		params.put("goodsPrice", order.goodsPrice);
		params.put("goodsImg", order.goodsImg);
		// Each of these is 0 when the goods has no row for the current user, because the getters
		// map an empty query result to 0.
		params.put("goodsViTime", goodsInfoStore.getDiffSecond(order.goodsId)+"");
		params.put("goodsViSumTime", goodsInfoStore.getSumSecond(order.goodsId)+"");
		params.put("goodsViSum", goodsInfoStore.getSumTimes(order.goodsId)+"");
		
		
		params.put("netCon", getNetworkType());
		params.put("userPhoto", order.userImage);
		params.put("userName", order.userName);
		params.put("callNumber", order.callNumber);
		params.put("email", order.email);
		params.put("qq", order.qq);
		params.put("text", order.text);
		
		logInfo("newCon Params: "+params);
		// analyseData reads the reply that comes back from this request.
		executeRequest(params);
    }
    
    private String getNetworkType() {
		// Any connection that is neither Wi-Fi nor 3G is reported as "2g".
		return NetworkUtils.getInstance(context).isWifiConnected()?"wifi":(NetworkUtils.getInstance(context).is3GNetwork()?"3g":"2g");
	}


	@Override
	protected void analyseData(String result) throws JSONException {
		// A reply that is not a JSON object throws JSONException here, before anything is stored.
		JSONObject contact = new JSONObject(result);
		String photo = contact.optString("userPhoto");
		logInfo("登入信息:");
		// optString yields an empty string for a missing key. In that case the saved image is left
		// unchanged and the whole result is logged as a failure.
		if(isNotEmpty(photo+"")){
			PrefUtil.putString(context, KEY_USER_IMAGE, photo+"");
		}else{
			logError( "执行失败,result="+result);
		}
	}

    private String getNickName() {
    	String 	nickName = PrefUtil.getString(context, "nickName","");
		return nickName;
	}
	
	/**
	 * The value is written only when no value is stored yet. Every later call returns that first
	 * timestamp, in seconds.
	 */
	private String getInTime() {
		String 	inTime = PrefUtil.getString(context, "inTime","");
		if(isEmpty(inTime)){
			inTime=""+System.currentTimeMillis()/1000;
			PrefUtil.putString(context, "inTime", inTime);
		}
		return inTime;
	}
	
	/**
	 * These are passed with TABLE_NAME to the base constructor.
	 */
	public static final String COLUMNS = 
    "myUID,openfireId, viIden, comId, appId, actionTime,"+
	"brand, nickName, inTime,viTime, viSum, phoneModel, phoneSize, phoneLocation, "+
    "userPhoto,goodsTitle, goodsPrice, goodsImg, netCon, "+
    "userName, callNumber,email, qq, text, modifyDate";
	public static final String TABLE_NAME = "conn_info";

    public static final String KEY_ORDER_ID = "ORDER_ID";
	public static final String KEY_ORDER_TITLE = "ORDER_TITLE";
  	public static final String KEY_ORDER_IMG = "ORDER_IMG";
  	public static final String KEY_ORDER_PRICE = "ORDER_PRICE";
  	public static final String KEY_ORDER_TIME = "ORDER_TIME";
  	public static final String KEY_GOODS_ID = "GOODS_ID";
  	public static final String KEY_GOODS_TITLE = "GOODS_TITLE";
  	public static final String KEY_GOODS_IMG = "GOODS_IMG";
  	public static final String KEY_GOODS_PRICE = "GOODS_PRICE";
  	
  	
  	public static final String KEY_USER_NAME = "user_userName";
  	public static final String KEY_USER_IMAGE = "user_image";
  	public static final String KEY_USER_CALL_NUMBER = "user_callNumber";
  	public static final String KEY_USER_EMAIL = "user_email";
  	public static final String KEY_USER_QQ = "user_qq";
  	public static final String KEY_USER_TEXT = "user_text";
  	
    /**
     * A caller may set this before fetchRemote to report a specific goods item.
     */
    public OrderInfo order;
	
}
