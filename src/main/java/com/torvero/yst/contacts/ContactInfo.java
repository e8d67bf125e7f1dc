/*
 * Holds a contact's name, phone, optional icon and numeric id. The text fields are read through
 * getFieldValue, with a TYPE_ constant choosing the field.
 */
package com.torvero.yst.contacts;

import android.content.Context;
import android.graphics.Bitmap;

public class ContactInfo {

    public static final int TYPE_NAME = 0;// 名字
    public static final int TYPE_PHONE = 1;// 电话
    public static final int TYPE_BUTTON = 2;// 按钮
    public static final int TYPE_ID = 3;

    private Context context;
    private String name;
    private String phone;
    private Bitmap icon;
    private long id;

    // 创建联系人
    public ContactInfo(Context context, String name, String phone) {
        this.context = context;
        this.name = name;
        this.phone = phone;
        // This constructor leaves the icon null.
        this.icon = null;
    }

    // 创建联系人
    public ContactInfo(Context context, String name, String phone, Bitmap icon) {
        this.context = context;
        this.name = name;
        this.phone = phone;
        this.icon = icon;
    }

    // 获取联系人对象不同类型的字段内容
    public String getFieldValue(int field) {
        String str = null;
        switch (field) {
        case TYPE_NAME:
            str = this.name;
            break;
        case TYPE_PHONE:
            str = this.phone;
            break;
        case TYPE_BUTTON:
            str = "button";
            break;
        case TYPE_ID:
            str = "" + this.id;
            break;
        }
        return str;
    }

}
