/*
 * Reads the static android.os.Build fields and returns them, either one value at a time or as a
 * single labelled summary string. Nothing is cached: each call reads the Build fields again, and
 * no method depends on another being called first.
 */
package com.torvero.yst.util;

import android.content.Context;

/**
 * 设备信息
 */
public class DeviceInfo {
    
    // 设备标记信息
    public static String getManufacturer(){
        return android.os.Build.MANUFACTURER;    // 生产厂家
    }
    
    // 设备标记信息
    public static String getBrand(){
        return android.os.Build.BRAND;    // 品牌名称
    }
    
    // 设备标记信息
    public static String getModel(){
        return android.os.Build.MODEL;    // 设备型号名称
    }
    
    // 设备标记信息
    public static String getSdkVersion(){
        // VERSION.SDK is the string form of the API level, so this returns text such as "19"
        // rather than an int.
        return android.os.Build.VERSION.SDK;    // sdk版本
    }
    
    // 设备标记信息
    public static String getReleaseVersion(){
        return android.os.Build.VERSION.RELEASE;    // 发布版本
    }
    
    /**
     * Builds a single line of "LABEL: value" pairs joined by ", ", for example "Product: x,
     * CPU_ABI: arm64-v8a, …", in a fixed field order.
     */
    public static String getDeviceInfo(Context context){
        StringBuilder sb = new StringBuilder();        // 设备信息
        
        sb.append("Product: " + android.os.Build.PRODUCT);    // 手机产品名
        sb.append(", CPU_ABI: " + android.os.Build.CPU_ABI);    // cpu指令集
        sb.append(", TAGS: " + android.os.Build.TAGS);    // 描述build的标签
        // VERSION_CODES.BASE is a constant, so this pair has the same value on every device.
        sb.append(", VERSION_CODES.BASE: " + android.os.Build.VERSION_CODES.BASE); // 基本版本
        sb.append(", MODEL: " + android.os.Build.MODEL);    // 设备型号名称
        sb.append(", SDK: " + android.os.Build.VERSION.SDK);    // sdk版本
        sb.append(", VERSION.RELEASE: " + android.os.Build.VERSION.RELEASE);    // 发布版本
        sb.append(", DEVICE: " + android.os.Build.DEVICE);    // 设备信息
        sb.append(", DISPLAY: " + android.os.Build.DISPLAY);    // 显示
        sb.append(", BRAND: " + android.os.Build.BRAND);    // 品牌名称
        sb.append(", BOARD: " + android.os.Build.BOARD);    // 电路板
        sb.append(", FINGERPRINT: " + android.os.Build.FINGERPRINT);    // 指纹信息
        sb.append(", ID: " + android.os.Build.ID);    // 构建ID
        sb.append(", MANUFACTURER: " + android.os.Build.MANUFACTURER);    // 生产厂家
        sb.append(", USER: " + android.os.Build.USER);    // 用户标记
        
        String deviceInfoStr = sb.toString();
        // The summary is written to standard output as well as being returned, so each call also
        // produces console output.
        System.out.println(deviceInfoStr);
        return deviceInfoStr;
    }
}
