/*
 * Maps resource names to the integer ids of the app's own package, in two ways. The first group
 * calls Resources.getIdentifier with a fixed resource type for each helper. The second group loads
 * the app's generated R class by reflection, finds the nested class whose simple name matches
 * className (for example "styleable"), and reads a public static field named resourceName from it.
 * In both groups a lookup that fails gives 0 or null rather than an exception.
 */
package com.torvero.yst.util;

import android.content.Context;

import java.lang.reflect.Field;

/**
 * 描述: 提供根据资源名获取资源id方法，该方法可获取layout,String,draw,id等资源
 */
public class ResourceUtils {
	
	// ============================================== AppResource Id Helper ===========================================
    public static int getLayoutId(Context context, String className) {
        // getIdentifier returns 0 when no resource with that name and type exists, so callers must
        // treat 0 as "not found".
        return context.getResources().getIdentifier(className, "layout", context.getPackageName());
    }
    
    public static int getStringId(Context context, String className) {
        return context.getResources().getIdentifier(className, "string", context.getPackageName());
    }
    
    public static int getDrawableId(Context context, String className) {
        return context.getResources().getIdentifier(className, "drawable", context.getPackageName());
    }
    
    public static int getViewId(Context context, String className) {
        return context.getResources().getIdentifier(className, "id", context.getPackageName());
    }
    
    public static int getColorId(Context context, String className) {
        return context.getResources().getIdentifier(className, "color", context.getPackageName());
    }
    
    public static int getStyleId(Context context, String className) {
        return context.getResources().getIdentifier(className, "style", context.getPackageName());
    }
    
    public static int getAttrId(Context context, String className) {
        return context.getResources().getIdentifier(className, "attr", context.getPackageName());
    }
    
    public static int getDimenId(Context context, String className) {
        return context.getResources().getIdentifier(className, "dimen", context.getPackageName());
    }
    
    public static int getAnimId(Context context, String className) {
        return context.getResources().getIdentifier(className, "anim", context.getPackageName());
    }
    
    public static int getXmlId(Context context, String className) {
        return context.getResources().getIdentifier(className, "xml", context.getPackageName());
    }
    
    // ================================= R.Class Reflection Helper =======================================
    
    public static Class findResourceClass(Context context, String className, String resourceName) {
        String appName = context.getPackageName();
        try {
            // The R class is expected at "<packageName>.R"; if it cannot be found, the resulting
            // exception is logged and the method returns null.
            Class R = Class.forName(appName + ".R");
            Class[] mStyles = R.getClasses();
            boolean find = false;
            Class mTargetClass = null;
            for (int i = 0; i < mStyles.length; ++i) {
                Class childClass = mStyles[i];
                
                // Nested class names have the form "com.example.R$layout", so the part after "$"
                // (here "layout") is compared with className.
                if (childClass.getName().split("\\$")[1].equals(className)) {
                    find = true;
                    mTargetClass = mStyles[i];
                }
                
                // The loop stops at the first match; with no match, mTargetClass stays null and
                // the method returns null.
                if (find) break;
                
            }
            if (null != mTargetClass) {
                return mTargetClass;
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return null;
    }
    
    public static int getResourceInt(Context context, String className, String resourceName) {
        Class mAttrClass = findResourceClass(context, className, resourceName);
        if (null != mAttrClass) {
            try {
                Field f = mAttrClass.getField(resourceName);
                // The field is static, so the object passed to getInt is not used for the read; a
                // missing or non-int field is logged and the method returns 0.
                return f.getInt(mAttrClass);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        // 0 is returned both when the class is not found and when the field read fails, the same
        // "not found" value getIdentifier uses.
        return 0;
    }
    
    public static Object getResourceValue(Context context, String className, String resourceName) {
        Class cls = findResourceClass(context, className, resourceName);
        if (null != cls) {
            try {
                Field f = cls.getField(resourceName);
                // Returns the field's raw value, which can be an int, an int[] (for styleable
                // arrays) or another type, so callers must cast it.
                Object obj = f.get(cls);
                return obj;
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        return null;
    }
}
