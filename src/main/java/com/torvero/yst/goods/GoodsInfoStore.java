/*
 * Records, per user, how often and how long each goods item has been viewed in the GoodsInfo
 * table, and reads those counters back. recordGoodsEntry marks an entry. A new goods item gets a
 * row with sumTimes 0; for a known one, sumTimes is incremented and inTime is reset to now.
 * updateDuration measures from the inTime of the last entry and stores that stay as diffSecond and
 * adds it to sumSecond. All per-user queries key on getOpenfireId. This class overrides it to load
 * the logged-in user lazily into the shared AppConfig.loginUser.
 */
package com.torvero.yst.goods;

import android.content.Context;

import com.torvero.yst.chat.BaseRemoteModel;
import com.torvero.yst.chat.goods.model.GoodsInfoEntity;
import com.torvero.yst.chat.storage.LocalStorage;
import com.torvero.yst.chat2.ConnectionManager;
import com.torvero.yst.config.AppConfig;
import com.torvero.yst.database.PageSqlBuilder;
import com.torvero.yst.util.DateUtil;
import com.torvero.yst.util.Logger;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 宝贝信息表
 */
public class GoodsInfoStore extends BaseRemoteModel {
/**
 * This supplies the pId written into each new row.
 */
LocalStorage visitRecorder;
    private static volatile GoodsInfoStore instance;

    public GoodsInfoStore(Context context) {
        super(context, TABLE_NAME, COLUMNS);
        visitRecorder=LocalStorage.getInstance(context);
    }

    /**
     * This is a double-checked singleton; the context from the first call is the one kept.
     */
    public static GoodsInfoStore getInstance(Context context) {
        if (instance == null) {
            synchronized (GoodsInfoStore.class) {
                if (instance == null) {
                    instance = new GoodsInfoStore(context);
                }
            }
        }
        return instance;
    }
    @Override
    public void fetchRemote() throws Exception {
    }

    public void recordGoodsEntry(String id, String title, String price,String img) {
    	// The row is keyed by the current user plus the goods id. Title, price and image are
    	// written only when the row is first created.
    	if(exists(id)){
    		updateVisit(id);
    	}else{
	    	String uid=getOpenfireId();
			// firstTime and inTime both get the current time in milliseconds. diffSecond and
			// sumSecond start at 1, and sumTimes starts at 0, so the visit count sumTimes + 1 is
			// 1.
			insertFields("myUID,pId, goodsId, goodsTitle,goodsPrice,goodsImg, "+
					"modifyDate, firstTime, inTime,diffSecond,sumSecond,sumTimes ",
			new Object[]{uid,visitRecorder.getPId(), id,title,price,img ,
			DateUtil.formatDate(new Date()),System.currentTimeMillis(),System.currentTimeMillis(), 1,1,0
			});
    	}
    }

	private void updateVisit(String id) {
		// The same timestamp goes into inTime, outTime and lastTime, so the next updateDuration
		// measures the stay from this entry. An SQL failure is logged, not thrown.
		long newInTime=System.currentTimeMillis();
		String modifyDate=DateUtil.formatDate(new Date());
		Object[] sqlArgs = new Object[]{newInTime,newInTime,newInTime,modifyDate,getOpenfireId(),id};
		try {
			execSqlWithArgs("Update "+TABLE_NAME+" set sumTimes=sumTimes+1,"+
				" inTime=?,outTime=?,lastTime=?,"+
				" modifyDate=?  " +
				" Where myUID=? and goodsId=? ", sqlArgs);
		} catch (Exception e) {
			Logger.logException(e);
		}
	}
	

	public void updateDuration(String id){
		long outTime = System.currentTimeMillis();
		// This reads 0 when the user has no row for the goods.
		long inTime= getInTime(id);
		// Integer division drops the milliseconds: an inTime of 1000000 and an outTime of 1045500
		// give 45 seconds.
		long tempSecond=(outTime-inTime)/1000;
		String modifyDate=DateUtil.formatDate(new Date());
		
		// A negative span, such as one caused by the clock moving backwards, leaves the row
		// untouched.
		if(tempSecond>=0){
			Object[] sqlArgs = new Object[]{tempSecond,tempSecond,outTime,outTime,modifyDate,getOpenfireId(),id};
			try {
				// diffSecond is replaced by the latest stay, while sumSecond accumulates every
				// stay.
				execSqlWithArgs("Update "+TABLE_NAME+" set diffSecond=?, sumSecond=sumSecond+?," +
						" outTime=?,lastTime=?," +
						" modifyDate=?  " +
						" Where myUID=? and goodsId=? ", sqlArgs);
			} catch (Exception e) {
				Logger.logException(e);
			}
		}
	}
	
	public long getInTime(String id){
	    String value = queryValue( "Select inTime from "+TABLE_NAME+" Where myUID='"+getOpenfireId()+
	    		"' and goodsId='"+escapeSql(id)+"'");
	    // An empty result gives 0. Non-numeric text makes Long.valueOf throw
	    // NumberFormatException, and the same rule holds for the three getters below.
	    return isEmpty(value) ? 0 : Long.valueOf(value);
	}
	
	public long getDiffSecond(String id){
	    String value = queryValue( "Select diffSecond from "+TABLE_NAME+" Where myUID='"+getOpenfireId()+
	    		"' and goodsId='"+escapeSql(id)+"'");
	    return isEmpty(value) ? 0 : Long.valueOf(value);
	}
	
	public long getSumSecond(String id){
	    String value = queryValue( "Select sumSecond from "+TABLE_NAME+" Where myUID='"+getOpenfireId()+
	    		"' and goodsId='"+escapeSql(id)+"'");
	    return isEmpty(value) ? 0 : Long.valueOf(value);
	}
	
	
	public long getSumTimes(String id){
	    String value = queryValue( "Select sumTimes from "+TABLE_NAME+" Where myUID='"+getOpenfireId()+
	    		"' and goodsId='"+escapeSql(id)+"'");
	    return isEmpty(value) ? 0 : Long.valueOf(value);
	}
	
	@Override
	protected String getOpenfireId() {
		// The user is cached in the static AppConfig.loginUser, so once it is set this method
		// returns it directly. It falls back to the saved username only while that field is empty,
		// and the result may still be empty.
		if(isEmpty(AppConfig.loginUser)){
			AppConfig.loginUser = ConnectionManager.getInstance(context).getSavedUsername();
			if(isEmpty(AppConfig.loginUser)){
				logError( "登录用户还没始化好! ");
			}else{
				// Once a user is known, rows stored earlier with an empty myUID are reassigned to
				// that user.
				updateUserId(AppConfig.loginUser);
			}
		}
		return AppConfig.loginUser ;
	}

	private void updateUserId(String uid) {
		  final String sql="Update "+ TABLE_NAME+" set myUID='"+uid+"' Where myUID=''";
		  try{
			  execSql(sql);
		  }catch( Exception e ){
			  Logger.logException(e);
		  }
	}

	public JSONArray listGoodsJson(int pageNo,int pageSize) throws JSONException {
		JSONArray jsonArray = new JSONArray();
		// The builder receives an empty condition and "_id desc" ordering, so each page lists the
		// most recently inserted rows first.
		PageSqlBuilder builder=new PageSqlBuilder(TABLE_NAME, "_id", "","_id desc",pageSize);
		final String sql=builder.buildPageSql(pageNo);
		List<HashMap<String,String>> goodsList=queryWhere( sql);
		for (HashMap<String, String> map : goodsList) {
			String id=MapUtil.getValue(map, "goodsId");
			String title=MapUtil.getValue(map, "goodsTitle");
			String goodsPrice=MapUtil.getValue(map, "goodsPrice");
			String imgSrc=MapUtil.getValue(map, "goodsImg");
			String lastTime=MapUtil.getValue(map, "lastTime");
			String firstTime=MapUtil.getValue(map, "firstTime");
			String viSum = MapUtil.getValue(map, "sumSecond");
			String inSum = MapUtil.getValue(map, "sumTimes");
			// sumTimes counts repeat entries, so inSum is sumTimes + 1. It falls back to 1 when
			// sumTimes is empty or not a number.
			int intInSum = 1;
			try {
				intInSum = Integer.valueOf(inSum) +1;
			} catch (Exception e ) {}

			JSONObject goodsJson=new JSONObject();
			goodsJson.put("id", id);
			goodsJson.put("title", title);
			goodsJson.put("goodsPrice", goodsPrice);
			goodsJson.put("imgSrc", imgSrc);
			goodsJson.put("firstTime", firstTime);
			goodsJson.put("lastTime", lastTime);
			goodsJson.put("viSum", viSum);
			goodsJson.put("inSum", intInSum+"");
			jsonArray.put(goodsJson);
		}
		return jsonArray;
	}
	
	public GoodsInfoEntity getGoods(String id){
		GoodsInfoEntity result =null;
		String sql = "Select * from "+TABLE_NAME+
				" Where myUID='"+getOpenfireId()+"' and goodsId='"+escapeSql(id)+"'";
		List<HashMap<String,String>> goodsList = queryWhere(sql);
		// The result stays null when no row matches. If several rows match, the last one wins.
		for (HashMap<String, String> map : goodsList) {
			String title=MapUtil.getValue(map, "goodsTitle");
			String goodsPrice=MapUtil.getValue(map, "goodsPrice");
			String imgSrc=MapUtil.getValue(map, "goodsImg");
			String firstTime=MapUtil.getValue(map, "firstTime");
			String lastTime=MapUtil.getValue(map, "lastTime");
			String inTime=MapUtil.getValue(map, "inTime");
			String outTime=MapUtil.getValue(map, "outTime");
			String diffSecond=MapUtil.getValue(map, "diffSecond");
			String sumSecond=MapUtil.getValue(map, "sumSecond");
			String sumTimes=MapUtil.getValue(map, "sumTimes");
			result = new GoodsInfoEntity();
			result.goodsId = id;
			result.goodsTitle = title;
			result.goodsPrice = goodsPrice;
			result.goodsImg = imgSrc;
			// An empty or unparseable timestamp becomes 0.
			result.firstTime = parseLongOrZero(firstTime);
			result.lastTime = parseLongOrZero(lastTime);
			result.inTime = parseLongOrZero(inTime);
			result.outTime = parseLongOrZero(outTime);
			result.diffSecond = parseInt(diffSecond);
			result.sumSecond = parseInt(sumSecond);
			result.sumTimes = parseInt(sumTimes);
		}
		return result;
	}
	
    /**
     * Returns 0 for empty input. A parse error is logged and also gives 0.
     */
    private long parseLongOrZero(String param) {
		long val=0;
		if(!isEmpty(param)){
			try {
				val = Long.parseLong(param);
			} catch (Exception e) {
				logException(e);
			}
		}
		return val;
	}
	/***
     * 查询宝贝总数
     * @return
     */
    public int countGoods(){
    	String ucl = "Select count(1) from " + TABLE_NAME;

        String intVal = queryValue(ucl);
        // An empty result returns 1, not 0. The count query has no user condition.
        if(isEmpty(intVal)){
        	return 1;
        }else{
        	return Integer.valueOf(intVal);
        }
    }

    /**
     * These are passed with TABLE_NAME to the base constructor.
     */
    public static final String COLUMNS =
    "myUID,pId, goodsTitle,goodsPrice,goodsImg, modifyDate, "+
	"goodsId, firstTime, lastTime, inTime, outTime, diffSecond, sumSecond,sumTimes";
	public static final String TABLE_NAME = "GoodsInfo";
    public boolean exists(String id) {
    	// A non-empty queryValue result means the user already has a row for this goods id.
    	String ucl = "Select 1 from " + TABLE_NAME + " Where myUID='" + getOpenfireId() + "' and goodsId='"+escapeSql(id)+"'";
        return !isEmpty(queryValue(ucl)) ;
	}

    // 转义单引号，用于拼接进SQL字符串
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

}
