/*
 * Turns chat text into SpannableStrings by scanning it for [..] tokens. toFaceSpannable maps each
 * token to a drawable found through EmojiResolver, DrawableCache and reflection over the resource
 * class, and lays an ImageSpan over the token. toMeepSpannable maps tokens through MeepResolver
 * and attaches the looked-up text as the span. Screen density is read once into a static field and
 * reused to size emoji images.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;

import com.torvero.yst.util.Logger;
import com.torvero.yst.util.ResourceUtils;

import java.lang.reflect.Field;

public class FaceImageConverter{
	/**
	 * Zero means the density has not been read yet; toFaceSpannable reads it on first use.
	 */
	private static float density = 0;	
	public static float readDensity(Activity a) {		 
		DisplayMetrics dm = new DisplayMetrics();
		a.getWindowManager().getDefaultDisplay().getMetrics(dm);
		float d = dm.density;	
		density = d;
		return d;
	}	

	public static SpannableString toFaceSpannable ( Context cx,String content ){ 		
        SpannableString spannableString = new SpannableString(content);  
                
        // The first call needs an Activity context because of this cast.
        if(density == 0){
        	readDensity((Activity)cx);
        }
        int i = 0;
        int j=0;
        while (i < content.length()) {    
            // l searches for [ from j and r for ] from i. For example, with "]x[y]", l=2 and r=0,
            // so the r<l branch skips the stray ] to i=1; the next pass finds r=4 and takes "[y]".
            if (content.indexOf("[", j) != -1 && content.indexOf("]", i) != -1) {  
                int l = content.indexOf("[", j);  
                int r = content.indexOf("]", i);  
                if (r < l) {
                    i = r + 1;
                    continue;
                }
                String exp = content.substring(l, r + 1);
                String expName = null;
                expName = EmojiResolver.getInstance().getEmojiResource(exp); 
                // j is set to r so that the next [ search starts at this token's closing ], not
                // inside the token.
                j = r;
                i = r + 1;  
                try {  
                	if(expName == null){
                		// Unregistered codes fall back to the bare name, so [emoji_5] still
                		// resolves to a drawable named emoji_5 if one exists.
                		expName = exp.replace("[", "").replace("]", "");
                	}
                	int type = 3;
                	Drawable d = DrawableCache.getInstance().get(expName);
                	if(d == null){
                		try {
    						Class<?> clazz = ResourceUtils.findResourceClass(cx, "drawable", expName);
    						Field field = clazz.getDeclaredField(expName);
    						// Resource ID fields are static, so getInt ignores the object
    						// argument.
    						int drawableId = field.getInt(clazz);    						
    						d = cx.getResources().getDrawable(drawableId);
    						
    						//缓存
    						DrawableCache.getInstance().put(expName, d);
    						
    					}catch (Exception e) {
    						Logger.logError("ConvertFaceImage>>>表情没找到...."+expName);
    						
    						// Marks a lookup failure so that bounds are not set below.
    						type = 0;
    					}
                	}
                	if (d != null) {                    
                    	if(type == 3){
                    		// Bounds are a 24dp square starting 2dp down; at density 2 they are
                    		// (0, 4, 48, 52).
                    		d.setBounds(0, (int)(2*density), (int)(24*density), (int)(26*density));
                    	}
                        ImageSpan span = new ImageSpan(d,ImageSpan.ALIGN_BOTTOM);  
                        spannableString.setSpan(span, l, r + 1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }else{
                    	Logger.logError("no find file:"+expName);
                    }  
                } catch (Exception e) {  
                	String errorLog = "___ConvertFaceImage error:"+e.toString();
                	Logger.logError(errorLog);
                    // Any other failure aborts the whole conversion, and the caller gets null
                    // instead of partly styled text.
                    return null;
                }   
            }else{
            	j++;
                i++;  
            }
             
        }  
        return spannableString;  
    }  
	//为[xx]中已登记的表情代码设置对应的表情文字
	public static SpannableString toMeepSpannable(Context cx, String content){
		
		SpannableString spannableString = new SpannableString(content);
		  
		int i=0;
		int j=0;
		
		while (i < content.length()) {
			
			if (content.indexOf("[", j) != -1 && content.indexOf("]", i) != -1) {

				int l = content.indexOf("[", j);  
                int r = content.indexOf("]", i);  
                if (r < l) {
                    i = r + 1;
                    continue;
                }
                String exp = content.substring(l, r + 1);//[XXD]
                // Brackets are stripped because MeepResolver keys are bare; for example, [meep_3]
                // becomes meep_3.
                exp = exp.replace("[", "").replace("]", "");//得到XXD
                String meepText = MeepResolver.getInstance().getMeepText(exp);
                if (meepText != null) {
                	try {
                		// The span object is the looked-up string itself, and the characters of
                		// content stay unchanged.
                		spannableString.setSpan(meepText, l, r + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                	} catch (Exception e) {
                		Logger.logError("___ConvertFaceImage error:" + e.toString());
                		return null;
                	}
                }
                j = r;
                i = r + 1;
			}else{
				j++;
				i++;
			}
		}
		
		return spannableString;
	}
	

}
