/*
 * Stores one display rule per goods item and user in the goodsRule table, and decides whether that
 * rule fires for the goods item's recorded views. analyseData inserts each JSON object without
 * clearing the table. A goods item that already has a rule keeps its first one, and insertRecord
 * drops later rules for it. findMatchingRule loads the rule with findByGoodsId and the counters
 * from the GoodsInfoStore singleton. On entry it compares the visit count with num, otherwise it
 * compares the last stay in seconds with time.
 */
package com.torvero.yst.goods;

import android.content.Context;

import com.torvero.yst.chat.BaseRemoteModel;
import com.torvero.yst.chat.goods.model.GoodsInfoEntity;
import com.torvero.yst.chat.goods.model.GoodsRuleEntity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 宝贝规则  存储
 *   insertRecord(String id, String time, String num,String img, String text, String position)
 */
public class GoodsRuleStore extends BaseRemoteModel {
    public static final String COLUMNS = "myUID, goodsId, time,num,img,text, position";
    /**
     * This is volatile for the double-checked locking in getInstance.
     */
    private static volatile GoodsRuleStore instance;

    public GoodsRuleStore(Context context) {
        super(context, TABLE_NAME, COLUMNS);
    }

    public static GoodsRuleStore getInstance(Context context) {
        if (instance == null) {
            synchronized (GoodsRuleStore.class) {
                if (instance == null) {
                    instance = new GoodsRuleStore(context);
                }
            }
        }
        return instance;
    }
    
    @Override
    public void fetchRemote() throws Exception {}

    @Override
    public void analyseData(String result) throws JSONException {
    	// A result that is not a JSON array throws before any row is written. Rows imported before
    	// a bad element stay in the table.
    	JSONArray records = new JSONArray(result);
    	for (int i = 0; i < records.length(); i++) {
			JSONObject contact = (JSONObject) records.get(i);
			importRecord(contact);
		}
    	
    }



	public void importRecord(JSONObject contact) throws JSONException {
		
		// Absent keys come through opt as null and are stored as the text "null".
		insertRecord(""+contact.opt("goodsId"),""+contact.opt("time"),""+
				contact.opt("num"),""+
				contact.opt("img"),""+
				contact.opt("text"),""+
				contact.opt("position"));
	}

    public void insertRecord(String id, String time, String num,String img, String text, String position) {
    	// Deduplication is by goods id alone, so a new rule for a goods item that already has one
    	// is ignored, not updated.
    	if(!exists(id)){
    		insertFields(COLUMNS + " ", new Object[]{getOpenfireId(), id,time,num, img,text,position});
    	}
    }


	public static final String TABLE_NAME = "goodsRule";
    
    public boolean exists(String id) {
    	String ucl = "Select 1 from " + TABLE_NAME + " Where myUID='" + getOpenfireId() + "' and goodsId='"+escapeSql(id)+"' " ;
        return !isEmpty(queryValue(ucl)) ;
	}
	
	public GoodsRuleEntity findByGoodsId(String goodsId) {
		GoodsRuleEntity rule = null;
		// Only the first matching row is used. The result is null when the goods item has no rule
		// for the current user.
		List<HashMap<String,String>> list = queryWhereOrAll("myUID='"+getOpenfireId()+"' and goodsId='"+escapeSql(goodsId)+"'");
		for (HashMap<String, String> map : list) {
			String time = MapUtil.getValue(map, "time");
			String num = MapUtil.getValue(map, "num");
			String img = MapUtil.getValue(map, "img");
			String text = MapUtil.getValue(map, "text");
			String position = MapUtil.getValue(map, "position");
			rule = new GoodsRuleEntity();
			rule.goodsId = goodsId;
			rule.time = parseInt(time);
			rule.num = parseInt(num);
			rule.img = img;
			rule.text = text;
			rule.position = position;
			break;
		}
		return rule;
	}

	/**
	 * 按宝贝的浏览次数或停留秒数判断其规则是否命中
	 */
	public GoodsRuleEntity findMatchingRule(String goodsId,boolean isGoIn){
		GoodsRuleEntity result = null;
		GoodsRuleEntity rule = findByGoodsId(goodsId);
		if(null != rule){
			// The counters come from the shared GoodsInfoStore. A goods item without a recorded
			// row yields no match.
			GoodsInfoEntity goodsInfo = GoodsInfoStore.getInstance(context).getGoods(goodsId);
			if(null != goodsInfo){
    			if(isGoIn){//浏览次数是num的倍数
    				 // num must be positive before the modulo is taken. sumTimes counts repeat
    				 // entries, so the visit count is sumTimes + 1: with num 3 the third visit
    				 // (sumTimes 2) matches and the first does not.
    				 if(rule.num >0 && (goodsInfo.sumTimes + 1) % rule.num == 0){
    					 result = rule;
    				 }
    			}else{//停留秒数超过time
    				 // The stay must strictly exceed the rule time, and a rule time of 0 never
    				 // fires. With a rule time of 20, a diffSecond of 21 matches.
    				 if(goodsInfo.diffSecond>rule.time && rule.time > 0)
    				 {
						 result = rule;
    				 }				
    			}
			}
		}
		
		return result;
	}

    // 转义单引号，用于拼接进SQL字符串
    private static String escapeSql(String value) {
        // Doubles each single quote so the value can sit inside a quoted SQL literal. A null input
        // stays null.
        return value == null ? null : value.replace("'", "''");
    }

}
