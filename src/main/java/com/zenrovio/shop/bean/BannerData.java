/*
 * Contract a banner item supplies: image URL, action type and action.
 */
package com.zenrovio.shop.bean;

/**
 * Item是Banner类型的bean类需要实现的接口，包含了Banner数据所需的内容。
 */
public interface BannerData {
    String getImageUrl();
    String getActionType();
    String getAction();
}
