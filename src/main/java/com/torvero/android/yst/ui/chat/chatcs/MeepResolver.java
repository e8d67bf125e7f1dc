/*
 * Holds a shared table from bare meep codes, meep_1 to meep_32, to bracketed display text, built
 * once in the single instance. toMeepSpannable strips the brackets from each [..] token and looks
 * up the rest here.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import java.util.HashMap;
import java.util.Map;

/**
 * 表情翻译器：表情代码 -> 表情文字。
 * 
 */
public class MeepResolver {
	
	Map<String,String> meeps;
	
	/**
	 * volatile lets the double-checked getInstance publish the filled map to other threads.
	 */
	private static volatile MeepResolver instance;
	
	private MeepResolver(){
		loadMeeps();
	}
	
	/**
	 * 表情翻译器。
	 */
	public static MeepResolver getInstance(){
		if(instance == null){
			synchronized (MeepResolver.class) {
				if(instance == null){
					instance = new MeepResolver();
				}
			}
		}
		
		return instance;
	}
	
	private void loadMeeps(){
		meeps = new HashMap<String, String>();
		// Values keep their brackets. Some, like [微笑], are also EmojiResolver codes, while others
		// such as [憨笑] are not.
		meeps.put("meep_1", "[微笑]");
		meeps.put("meep_2", "[调皮]");
		meeps.put("meep_3", "[憨笑]");
		meeps.put("meep_4", "[喜欢]");
		meeps.put("meep_5", "[笑哭]");
		meeps.put("meep_6", "[汗]");
		meeps.put("meep_7", "[皱眉]");
		meeps.put("meep_8", "[流泪]");
		meeps.put("meep_9", "[惊呆]");
		meeps.put("meep_10", "[亲亲]");
		meeps.put("meep_11", "[憧憬]");
		meeps.put("meep_12", "[抓狂]");
		meeps.put("meep_13", "[无辜]");
		meeps.put("meep_14", "[嘻嘻]");
		meeps.put("meep_15", "[斯文]");
		meeps.put("meep_16", "[黑线]");
		meeps.put("meep_17", "[呕]");
		meeps.put("meep_18", "[无语]");
		meeps.put("meep_19", "[可爱]");
		meeps.put("meep_20", "[吐舌]");
		meeps.put("meep_21", "[尴尬]");
		meeps.put("meep_22", "[得意]");
		meeps.put("meep_23", "[不屑]");
		meeps.put("meep_24", "[害羞]");
		meeps.put("meep_25", "[天使]");
		meeps.put("meep_26", "[酷毙]");
		meeps.put("meep_27", "[卖萌]");
		meeps.put("meep_28", "[晕]");
		meeps.put("meep_29", "[淡定]");
		meeps.put("meep_30", "[心伤]");
		meeps.put("meep_31", "[怒]");
		meeps.put("meep_32", "[骄傲]");
	}
	
	public void addMeep(String code, String content){
		meeps.put(code, content);
	}
	
	public String getMeepText(String code){
		return meeps.get(code);
	}
	
	public boolean hasMeep(String code){
		// A code added with a null value is reported as missing.
		return meeps.get(code) != null;
	}
}
