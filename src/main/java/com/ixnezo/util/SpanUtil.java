/*
 * Finds tokens starting with #, @ or & and returns a SpannableString in which each token is bold
 * italic, red and clickable. A click reports the token without its first character, together with
 * a type constant chosen by that character, so the caller decides what to open.
 */
package com.ixnezo.util;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 超链接识别 */
public class SpanUtil {
	
	/**接口回调*/
	public static interface OnClickForLink{
		/** 点击文本 类型 参照下面常量 */
		public void onClick(String text, int linktype);
	}

	public static final int TEXT_STYLE_NONE = 0;//普通文本;
	/**@类型*/
	public static final int TEXT_STYLE_AT = 10001;//@号 点击个人信息
	/**#类型*/
	public static final int TEXT_STYLE_JIN = 10002;//#号 按标签搜索相关主题
	public static final int TEXT_STYLE_HTTP = 10003;//http 浏览页面
	public static final int TEXT_STYLE_BRAND = 10004;//跳转品牌页面
	
	public static CharSequence convertNewLink(CharSequence str,final OnClickForLink listener) {		
		// A token runs from the prefix through the following Chinese characters, Latin letters and
		// digits, and stops at the first other character. In "hi @tom! #tag" the matches are @tom
		// and #tag.
		String pattern1 = "[#@&][\u4e00-\u9fa5a-zA-Z0-9]+"; // 匹配以# @ &开头的文本
		Pattern pattern = Pattern.compile(pattern1);
		final SpannableString spanString = new SpannableString(str);
		Matcher matcher = pattern.matcher(spanString.toString());
		while (matcher.find()) { //进入匹配
			final String matched = matcher.group();//群组
			spanString.setSpan(new StyleSpan(Typeface.BOLD_ITALIC),
					matcher.start(), matcher.end(),
					Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			spanString.setSpan(new ForegroundColorSpan(0xffFF0000),
					matcher.start(), matcher.end(),
					Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			//超链接点击事件监听
			spanString.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					// For @tom this calls onClick("tom", TEXT_STYLE_AT); a # token maps to
					// TEXT_STYLE_JIN and an & token to TEXT_STYLE_BRAND.
					if(matched.startsWith("@")) {
						listener.onClick(matched.substring(1), TEXT_STYLE_AT);						
					} else if(matched.startsWith("#")) {
						listener.onClick(matched.substring(1), TEXT_STYLE_JIN);
					} else if(matched.startsWith("&")) {
						listener.onClick(matched.substring(1), TEXT_STYLE_BRAND);
					} else {
						listener.onClick(matched.substring(1), TEXT_STYLE_HTTP);
					}					
				}
			}, matcher.start(), matcher.end(),
					Spannable.SPAN_INCLUSIVE_INCLUSIVE);				
		}
		return spanString;
	}
}
