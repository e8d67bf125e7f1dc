/*
 * Holds one shared lookup table from bracketed emoji codes typed in chat text, such as [微笑], to
 * drawable resource names emoji_1 through emoji_133. The table is filled once when the single
 * instance is built. FaceImageConverter.toFaceSpannable queries it with each [..] substring it
 * finds. Lookups need the exact key with its brackets, and codes may be added or replaced later
 * through addEmoji.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import java.util.HashMap;
import java.util.Map;

public class EmojiResolver {
	
	/**
	 * Keys include the square brackets. Values are resource names, not IDs, and are resolved by
	 * name when text is rendered.
	 */
	Map<String, String> emojis;

	/**
	 * volatile so that the double-checked creation in getInstance publishes a fully loaded map to
	 * other threads.
	 */
	private static volatile EmojiResolver instance;
	
	private EmojiResolver(){
		loadEmojis();
	}
	
	public static EmojiResolver getInstance(){
		// The first check skips the lock once the instance exists. The second check inside the
		// lock stops two threads that both saw null from each building a table.
		if(instance == null){
			synchronized (EmojiResolver.class) {
				if(instance == null){
					instance = new EmojiResolver();
				}
			}
		}
		return instance;
	}
	
	private void loadEmojis(){
		// A fresh map on each load, with entries put in the numeric order of their resource names.
		emojis = new HashMap<String, String>();
		emojis.put("[哈哈]", "emoji_1");
		emojis.put("[微笑]", "emoji_2");
		emojis.put("[开心]", "emoji_3");
		emojis.put("[嘻嘻]", "emoji_4");
		emojis.put("[眨眼]", "emoji_5");
		emojis.put("[色]", "emoji_6");
		emojis.put("[飞吻]", "emoji_7");
		emojis.put("[亲亲]", "emoji_8");
		emojis.put("[调皮]", "emoji_9");
		emojis.put("[吐舌]", "emoji_10");
		emojis.put("[尴尬]", "emoji_11");
		emojis.put("[嘿嘿]", "emoji_12");
		emojis.put("[思考]", "emoji_13");
		emojis.put("[害羞]", "emoji_14");
		emojis.put("[生气]", "emoji_15");
		emojis.put("[愁]", "emoji_16");
		emojis.put("[纠结]", "emoji_17");
		emojis.put("[伤心]", "emoji_18");
		emojis.put("[笑哭]", "emoji_19");
		emojis.put("[流泪]", "emoji_20");
		emojis.put("[感冒]", "emoji_21");
		emojis.put("[尴尬汗]", "emoji_22");
		emojis.put("[恶寒]", "emoji_23");
		emojis.put("[汗]", "emoji_24");
		emojis.put("[惊]", "emoji_25");
		emojis.put("[惊呆]", "emoji_26");
		emojis.put("[生气了]", "emoji_27");
		emojis.put("[怒]", "emoji_28");
		emojis.put("[抓狂]", "emoji_29");
		emojis.put("[好吃]", "emoji_30");
		emojis.put("[病了]", "emoji_31");
		// ASCII keys such as this one and [OK] are case-sensitive, so [xxd] or [ok] finds nothing.
		emojis.put("[XXD]", "emoji_32");
		emojis.put("[恶魔]", "emoji_33");
		emojis.put("[奸笑]", "emoji_34");
		emojis.put("[宝宝]", "emoji_35");
		emojis.put("[女人]", "emoji_36");
		emojis.put("[天使]", "emoji_37");
		emojis.put("[外星人]", "emoji_38");
		emojis.put("[便便]", "emoji_39");
		emojis.put("[星星]", "emoji_40");		
		emojis.put("[睡觉]", "emoji_41");
		emojis.put("[嘴唇]", "emoji_42");
		emojis.put("[强]", "emoji_43");
		emojis.put("[弱]", "emoji_44");
		emojis.put("[OK]", "emoji_45");
		emojis.put("[耶]", "emoji_46");
		emojis.put("[拜托]", "emoji_47");
		emojis.put("[鼓掌]", "emoji_48");
		emojis.put("[肌肉]", "emoji_49");
		emojis.put("[跳舞]", "emoji_50");
		emojis.put("[夫妇]", "emoji_51");
		emojis.put("[女士帽]", "emoji_52");
		emojis.put("[高跟鞋]", "emoji_53");
		emojis.put("[长靴]", "emoji_54");
		emojis.put("[衬衫]", "emoji_55");
		emojis.put("[裙子]", "emoji_56");
		emojis.put("[比基尼]", "emoji_57");
		emojis.put("[手提包]", "emoji_58");
		emojis.put("[丝带]", "emoji_59");
		emojis.put("[雨伞]", "emoji_60");
		emojis.put("[口红]", "emoji_61");
		emojis.put("[心]", "emoji_62");
		emojis.put("[心碎]", "emoji_63");
		emojis.put("[戒指]", "emoji_64");
		emojis.put("[钻石]", "emoji_65");
		emojis.put("[脚印]", "emoji_66");
		emojis.put("[猪]", "emoji_67");
		emojis.put("[章鱼]", "emoji_68");
		emojis.put("[鲸鱼]", "emoji_69");
		emojis.put("[樱花]", "emoji_70");
		emojis.put("[郁金香]", "emoji_71");		
		emojis.put("[好运]", "emoji_72");
		emojis.put("[玫瑰]", "emoji_73");
		emojis.put("[向日葵]", "emoji_74");
		emojis.put("[叶子]", "emoji_75");
		emojis.put("[棕榈树]", "emoji_76");
		emojis.put("[月亮]", "emoji_77");
		emojis.put("[太阳]", "emoji_78");
		emojis.put("[云]", "emoji_79");
		emojis.put("[闪电]", "emoji_80");
		emojis.put("[下雨]", "emoji_81");
		emojis.put("[龙卷风]", "emoji_82");
		emojis.put("[南瓜]", "emoji_83");
		emojis.put("[幽灵]", "emoji_84");
		emojis.put("[圣诞老人]", "emoji_85");
		emojis.put("[礼物]", "emoji_86");		
		emojis.put("[派对]", "emoji_87");
		emojis.put("[气球]", "emoji_88");
		emojis.put("[相机]", "emoji_89");
		emojis.put("[手机]", "emoji_90");
		emojis.put("[铃铛]", "emoji_91");
		emojis.put("[钥匙]", "emoji_92");
		emojis.put("[灯泡]", "emoji_93");
		emojis.put("[洗澡]", "emoji_94");
		emojis.put("[吃药]", "emoji_95");
		emojis.put("[打针]", "emoji_96");
		emojis.put("[钱]", "emoji_97");		
		emojis.put("[书本]", "emoji_98");
		emojis.put("[调色板]", "emoji_99");
		emojis.put("[麦克风]", "emoji_100");
		emojis.put("[音乐]", "emoji_101");
		emojis.put("[麻将]", "emoji_102");
		emojis.put("[足球]", "emoji_103");
		emojis.put("[滑雪]", "emoji_104");
		emojis.put("[游泳]", "emoji_105");
		emojis.put("[咖啡]", "emoji_106");
		emojis.put("[奶瓶]", "emoji_107");		
		emojis.put("[干杯]", "emoji_108");
		emojis.put("[刀叉]", "emoji_109");
		emojis.put("[汉堡]", "emoji_110");
		emojis.put("[煎蛋]", "emoji_111");
		emojis.put("[生日]", "emoji_112");
		emojis.put("[巧克力]", "emoji_113");
		emojis.put("[棒棒糖]", "emoji_114");
		emojis.put("[苹果]", "emoji_115");
		emojis.put("[西瓜]", "emoji_116");
		emojis.put("[草莓]", "emoji_117");		
		emojis.put("[医院]", "emoji_118");
		emojis.put("[爱情旅馆]", "emoji_119");
		emojis.put("[火箭]", "emoji_120");
		emojis.put("[飞机]", "emoji_121");
		emojis.put("[高铁]", "emoji_122");
		emojis.put("[公共汽车]", "emoji_123");
		emojis.put("[汽车]", "emoji_124");
		emojis.put("[警车]", "emoji_125");
		emojis.put("[救护车]", "emoji_126");
		emojis.put("[自行车]", "emoji_127");
		emojis.put("[婴儿]", "emoji_128");
		emojis.put("[十八禁]", "emoji_129");
		emojis.put("[红叉]", "emoji_130");
		emojis.put("[红圈]", "emoji_131");
		emojis.put("[三点钟]", "emoji_132");		
		// Final built-in entry; any resource name beyond emoji_133 has to come from addEmoji.
		emojis.put("[中国国旗]", "emoji_133");
	}
	
	public void addEmoji(String code, String resName){
		// A code already present is replaced, since HashMap.put overwrites the old value.
		emojis.put(code, resName);
	}
	
	public String getEmojiResource(String code){		
		// Returns null for an unknown code. toFaceSpannable then falls back to the text between
		// the brackets as the resource name.
		return emojis.get(code);
	}
	
	public boolean hasEmoji(String code){
		// A code mapped to a null value through addEmoji counts as absent here.
		return emojis.get(code) != null;
	}
}
