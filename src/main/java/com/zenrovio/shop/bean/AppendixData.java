/*
 * Contract for item attachments: type, description, thumbnail, and Parcelable support.
 */
package com.zenrovio.shop.bean;

import android.os.Parcelable;

/**
 * Item包含附件的bean类需要继承的接口，包含了附件所需的内容
 */
public interface AppendixData extends Parcelable {
    String getType();
    String getDes();
    String getThumImage();
}
