/*
 * Answers connectivity questions through a ConnectivityManager that is looked up once for each
 * getInstance call, and changes wifi, mobile data and airplane mode. Callers first obtain the
 * shared instance with a Context, then call the query or setter methods on it. Most query methods
 * catch lookup failures and report false or 0 instead of throwing. getNetworkStatus combines the
 * wifi and mobile states into a single code and can open the system wireless settings when neither
 * is up.
 */
package com.torvero.yst.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

/**
 * 网络状态监测管理工具类 - 单例模式
 */
@SuppressWarnings("unused")
public class NetworkUtils {

    /**
     * A single shared instance for the whole process; the context and manager stored in it belong
     * to whichever caller last called getInstance.
     */
    private static NetworkUtils instance = null;
    private Context context;
    private ConnectivityManager connectivityManager;

    private NetworkUtils() {
    }

    /**
     * Every call replaces the stored context and connectivity manager, even when the instance
     * already exists, so the most recent caller's Context is the one used afterwards.
     */
    public static NetworkUtils getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkUtils();
        }
        instance.context = context;
        instance.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return instance;
    }

    /**
     * 获取网络连接是否可用
     */
    public boolean isConnected() {
        NetworkInfo info;
        try {
            // A null active network means the device has no default network at all, which is
            // reported as not connected.
            info = connectivityManager.getActiveNetworkInfo();
            if (info == null) return false;
        } catch (Exception e) {
            Logger.logException(e);
            return false;
        }
        // isConnected is true only when the network is fully connected; a network that is still
        // connecting returns false here, unlike the wifi and mobile checks below.
        return info.isConnected();
    }

    /**
     * 获取wifi连接是否可用
     */
    public boolean isWifiConnected() {
        boolean isConnected = false;
        NetworkInfo wifiNetInfo;
        try {
            wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiNetInfo == null) return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        NetworkInfo.State state = wifiNetInfo.getState();
        // CONNECTING is counted as available, so a link that is still being set up already returns
        // true.
        if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
            isConnected = true;
        }
        return isConnected;
    }

    /**
     * 获取移动数据连接是否可用
     */
    public boolean isMobileConnected() {
        boolean isConnected = false;
        NetworkInfo mobileNetInfo;
        try {
            mobileNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileNetInfo == null) return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        NetworkInfo.State state = mobileNetInfo.getState();
        if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
            isConnected = true;
        }
        return isConnected;
    }

    /**
     * 判断移动网络类型是否是3G或更快的网络
     */
    public boolean is3GNetwork() {
        boolean state = false;
        NetworkInfo mobileNetInfo;
        try {
            mobileNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileNetInfo == null) return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // The subtype is the radio technology of the mobile network (a TelephonyManager
        // NETWORK_TYPE_* value), not whether the network is connected.
        int subType = mobileNetInfo.getSubtype();
        // Only the listed UMTS, HSPA, EVDO, eHRPD and LTE types give true; every other subtype,
        // including unknown values, falls through and leaves false.
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                state = true;
                break;
        }
        return state;
    }

    /**
     * 飞行模式是否开启
     */
    public boolean isAirplaneModeOn() {
        // When the setting is absent the default of 0 is used, so the result is false.
        int flag = Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0);
        return flag == 1;
    }

    /**
     * 设置移动数据连接状态
     */
    public void setMobileDataEnabled(boolean enabled) throws Exception {
        // The setter is looked up by name at runtime, so if the manager class has no such method,
        // a NoSuchMethodException reaches the caller, as do any failures from invoke.
        Method method = connectivityManager.getClass().getMethod("setMobileDataEnabled", boolean.class);
        method.invoke(connectivityManager, enabled);
    }

    /**
     * 设置wifi开关状态
     */
    public boolean setWifiEnabled2(boolean isEnable) {
        // The result is the boolean returned by WifiManager.setWifiEnabled.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.setWifiEnabled(isEnable);
    }

    /**
     * 设置飞行模式
     */
    public void setAirplaneMode(Context context, boolean enabling) {
        // The global setting is written first, then ACTION_AIRPLANE_MODE_CHANGED is broadcast with
        // a "state" extra so listeners see the new value. The Context passed as an argument is
        // used here, not the stored one.
        Settings.System.putInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, enabling ? 1 : 0);
        Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        intent.putExtra("state", enabling);
        context.sendBroadcast(intent);
    }

    /**
     * 获取网络状态 返回值0为未连接上, 1为wifi联上, 2为移动数据联上
     *
     * @param openSettings 如果未连网络, 是否打开设置界面
     */
    public int getNetworkStatus(boolean openSettings) {
        // Return codes: 0 means nothing is connected, 1 means wifi, 2 means mobile. Every early
        // return gives 0.
        int network = 0;
        if (context == null) return network;
        // This method fetches a fresh ConnectivityManager from the stored context rather than
        // using the cached field.
        ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conManager == null) return network;
        NetworkInfo networkInfo;
        NetworkInfo mobNetInfo;
        try {
            networkInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            mobNetInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Only a missing wifi entry aborts here; a missing mobile entry is allowed and handled
            // below.
            if (networkInfo == null) return network;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        NetworkInfo.State wifiState = networkInfo.getState();

        // Wifi is checked first, so a device with both wifi and mobile up reports 1.
        if (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING) {
            network = 1;    //wifi联上
        } else {
            // 没有移动网络的设备上 mobNetInfo 为 null
            NetworkInfo.State mobileState = mobNetInfo != null ? mobNetInfo.getState() : null;
            // When mobileState is null, both comparisons are false, so the result is 0.
            if (mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING) {
                network = 2; //移动数据联上
            } else
                network = 0; //全未联上
        }
        // The settings screen opens only when openSettings is true and the result is 0; the code
        // is still returned.
        if (openSettings && network == 0) openNetworkSettings(1);
        Logger.logDebug("network status=" + network);
        return network;
    }

    //1 打开网络设置界面， 2打开wifi设置
    private void openNetworkSettings(int type) {
        // Type 1 opens the wireless settings and any other value opens the wifi settings; this
        // class only ever passes 1.
        if (type == 1)
            context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));//直接进入手机中的无线网络设置界面
        else
            context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));//直接进入手机中的wifi网络设置界面
    }
}
