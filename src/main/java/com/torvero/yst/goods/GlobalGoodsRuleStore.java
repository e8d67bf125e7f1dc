/*
 * Keeps each user's global goods rules in the globalGoodsRule table and picks the rule that fires
 * for a view. analyseData replaces the whole rule set from a JSON array, and insertRecord skips
 * any time/num pair the user already has. Rules are looked up in two ways: by whether their num
 * divides a view count, or by the nearest time threshold. findMatchingRule combines a lookup with
 * a goods item's stored counters. On entry it tests the view count, otherwise the stay length.
 * fetchRemote does nothing, so rules arrive only through analyseData or insertRecord.
 */
package com.torvero.yst.goods;

import android.content.Context;

import com.torvero.yst.chat.BaseRemoteModel;
import com.torvero.yst.chat.goods.model.GlobalGoodsRule;
import com.torvero.yst.chat.goods.model.GoodsInfoEntity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 全局宝贝规则  存储
 *   插入(myUID,time,num,img,text,position)
 */
public class GlobalGoodsRuleStore extends BaseRemoteModel {
    /**
     * This is volatile so the double-checked locking in getInstance sees a fully built store. The
     * context of the first caller is the one kept.
     */
    private static volatile GlobalGoodsRuleStore instance;

    public GlobalGoodsRuleStore(Context context) {
        super(context, TABLE_NAME, COLUMNS);
    }

    public static GlobalGoodsRuleStore getInstance(Context context) {
        if (instance == null) {
            synchronized (GlobalGoodsRuleStore.class) {
                if (instance == null) {
                    instance = new GlobalGoodsRuleStore(context);
                }
            }
        }
        return instance;
    }
    @Override
    public void fetchRemote() throws Exception {}
    
    @Override
    public void analyseData(String result) throws JSONException {
    	// The table is emptied after the result parses as an array, so a result replaces every rule
    	// instead of merging. If the result is not a JSON array, the exception is thrown before the
    	// clear and the stored rules stay.
    	JSONArray records = new JSONArray(result);
    	clearTable();
    	for (int i = 0; i < records.length(); i++) {
			// Each element must be a JSON object; any other element throws ClassCastException
			// partway through the import.
			JSONObject contact = (JSONObject) records.get(i);
			importRecord(contact);
		}
    	
    }

	public void importRecord(JSONObject contact) throws JSONException {
		
		// opt returns null for an absent key, and ""+null is "null". A missing field is therefore
		// stored as the text "null".
		insertRecord( ""+contact.opt("time"),""+
				contact.opt("num"),""+
				contact.opt("img"),""+
				contact.opt("text"),""+
				contact.opt("position"));
	}

    public void insertRecord(String time, String num,String img, String text, String position) {
    	// A rule is deduplicated by user, time and num, so a second rule with the same pair is
    	// dropped even if its img or text differ.
    	if(!exists(time, num)){
    		insertFields(COLUMNS + " ", new Object[]{getOpenfireId(), time,num, img,text,position});
    	}
    }
    
    public static final String COLUMNS = "myUID, time,num,img,text,position";


	public static final String TABLE_NAME = "globalGoodsRule";

    public boolean exists(String time, String num) {
    	// The time and num values have their quotes doubled before being spliced into the SQL. A
    	// non-empty queryValue result means a row exists.
    	String ucl = "Select 1 from globalGoodsRule Where myUID='" + getOpenfireId() + "' and time='"+escapeSql(time)+"'" + " and num='"+escapeSql(num)+"'" ;
    	return !isEmpty(queryValue(ucl)) ;
	}

    // 转义单引号，用于拼接进SQL字符串
    private static String escapeSql(String value) {
        // Doubles each single quote, so O'Hara becomes O''Hara. A null input stays null.
        return value == null ? null : value.replace("'", "''");
    }

	/**
	 * 查找time等于该值、且num能整除次数的规则
	 * @param time 时间
	 * @param num 次数
	 * @return
	 */
	public GlobalGoodsRule findByTimeAndNum(int time,int num){
		GlobalGoodsRule rule = null;
		// A count of zero returns null at once, without querying.
		if(0 == num){
			return rule;
		}
		// Here the literal number is the argument and the bare num is the column. For num 6 the
		// filter reads "6>0 and 6 % num=0", which matches rules whose num is 1, 2, 3 or 6. A
		// negative argument matches nothing.
		String where = "myUID='"+getOpenfireId()+"' and time="+time+" and "+num+">0 and "+num+" % num=0";
		List<HashMap<String,String>> list = queryWhereOrAll(where);
		// Only the first returned row is used. The rule carries the argument values of time and
		// num, not the stored ones.
		for (HashMap<String, String> map : list) {
			String img = MapUtil.getValue(map, "img");
			String text = MapUtil.getValue(map, "text");
			String position = MapUtil.getValue(map, "position");
			rule = new GlobalGoodsRule();
			rule.time = time;
			rule.num = num;
			rule.img = img;
			rule.text = text;
			rule.position = position;
			break;
		}
		return rule;
	}
	
	/**
	 * 查找num能整除次数的规则
	 * @param num 次数
	 * @return
	 */
	public GlobalGoodsRule findByTime(int num){
		GlobalGoodsRule rule = null;
		if(0 == num){
			return rule;
		}
		// This is the same divisor filter without a time condition. Unlike findByTimeAndNum, it
		// copies the stored time and num into the rule.
		String where = "myUID='"+getOpenfireId()+"' and "+num+">0 and "+num+" % num=0";
		List<HashMap<String,String>> list = queryWhereOrAll(where);
		for (HashMap<String, String> map : list) {
			String img = MapUtil.getValue(map, "img");
			String text = MapUtil.getValue(map, "text");
			String time=MapUtil.getValue(map,"time");
			String num1 = MapUtil.getValue(map, "num");
			String position = MapUtil.getValue(map, "position");
			rule = new GlobalGoodsRule();
			rule.time = parseInt(time);
			rule.num = parseInt(num1);
			rule.img = img;
			rule.text = text;
			rule.position = position;
			break;
		}
		return rule;
	}

	/**
	 *  查找time大于等于该值的第一条规则
	 * @param time 时间
	 * @return
	 */
	public GlobalGoodsRule findNextByTime(int time){
		GlobalGoodsRule rule = null;
		// This selects the rule with the smallest time that is at least the given value. For rules
		// at 10, 30 and 60 and a time of 30, the result is 30.
		String	sql = "Select * from " + TABLE_NAME + " where myUID='"+getOpenfireId()+"' and time>="+time+" order by time limit 1";
List<HashMap<String,String>> list = queryWhere(sql);
		for (HashMap<String, String> map : list) {
			String img = MapUtil.getValue(map, "img");
			String text = MapUtil.getValue(map, "text");
			String num = MapUtil.getValue(map, "num");
			String time2 = MapUtil.getValue(map, "time");
			String position = MapUtil.getValue(map, "position");
			rule = new GlobalGoodsRule();
			rule.time = parseInt(time2);
			rule.num = parseInt(num);
			rule.img = img;
			rule.text = text;
			rule.position = position;
			break;
		}
		return rule;
	}
	

	public GlobalGoodsRule findMatchingRule(GoodsInfoEntity goodsInfo,int viewTime,int viewCount,boolean isGoIn){
		GlobalGoodsRule result = null;
		GlobalGoodsRule rule = null;
		// Entering picks a rule whose num divides viewCount. Otherwise the rule picked is the one
		// with the largest time below viewTime.
		if(isGoIn){
			rule=findByTime(viewCount);
		}else{
			rule=findPrevByTime(viewTime);
		}
		// Without goods counters no rule applies, even when a rule was found.
		if(null != rule){
			if(null != goodsInfo){
				if(isGoIn){//浏览次数是num的倍数
					 // sumTimes counts repeat entries; the visit count is one more
					 if((goodsInfo.sumTimes + 1) % rule.num == 0 && rule.num >0){
						 result = rule;
					 }
				}else{//停留秒数超过time
					 // The stay must be strictly longer than the rule time, and a rule time of 0
					 // never fires. With a rule time of 30, a diffSecond of 45 matches and 30 does
					 // not.
					 if(goodsInfo.diffSecond>rule.time && rule.time > 0)
					 {
						 result = rule;
					 }				
				}
			}
		}
		
		return result;
	}

	// 查找time小于该值的最大一条规则
	private GlobalGoodsRule findPrevByTime(int time){
		// The query uses bound arguments, and limit 1 means the loop returns on its first row.
		// With rules at 10, 30 and 60 and a time of 45, the result is the rule at 30.
		String sql = "Select * from " + TABLE_NAME + " where myUID=? and time<? order by time desc limit 1";
		for (HashMap<String, String> map : db.queryListWithArgs(sql, new String[] { getOpenfireId(), "" + time })) {
			GlobalGoodsRule rule = new GlobalGoodsRule();
			rule.time = parseInt(MapUtil.getValue(map, "time"));
			rule.num = parseInt(MapUtil.getValue(map, "num"));
			rule.img = MapUtil.getValue(map, "img");
			rule.text = MapUtil.getValue(map, "text");
			rule.position = MapUtil.getValue(map, "position");
			return rule;
		}
		return null;
	}

}
