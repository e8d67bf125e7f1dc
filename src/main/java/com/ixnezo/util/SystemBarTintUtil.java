/*
 * Colors an activity's status bar. On API 19 and above the window is first made translucent, and
 * then SystemBarTintManager enables a status bar tint taken from the given color resource.
 */
package com.ixnezo.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;

/** 状态栏颜色 */
public class SystemBarTintUtil {
	public static void setStatusBarColor(Activity activity, int resourceId) {
		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
        	setTranslucentStatus(activity, true);
		
		SystemBarTintManager mTintManager = new SystemBarTintManager(activity);
        mTintManager.setStatusBarTintEnabled(true);
        mTintManager.setStatusBarTintResource(resourceId);
	}
	
	public static void setStatusBarColor(Activity activity) {
        
	}
	
	@TargetApi(19)
    private static void setTranslucentStatus(Activity activity,boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // on sets the translucent status flag and false clears it; the change applies only once
        // the attributes are written back with setAttributes.
        if(on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
