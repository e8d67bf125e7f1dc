/*
 * Reports whether a service of the given class appears among the running services listed by
 * ActivityManager, matching on class name.
 */
package com.zenrovio.blibrary_wos.system;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class ServiceUtils {
    public static boolean isServiceRunning(Context context, Class<? extends Service> serviceClass) {
        boolean isRunning = false;
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most 1000 entries, so services beyond that are not seen.
        List<ActivityManager.RunningServiceInfo> serviceInfos = activityManager.getRunningServices(1000);
        for (ActivityManager.RunningServiceInfo serviceInfo : serviceInfos) {
            // Scanning continues after a match, but the flag can only change from false to true.
            isRunning = TextUtils.equals(serviceInfo.service.getClassName(), serviceClass.getName()) ? true : isRunning;
        }
        return isRunning;
    }
}
