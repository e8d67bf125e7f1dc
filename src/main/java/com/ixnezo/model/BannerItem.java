package com.ixnezo.model;

/**
 * 轮播图的一项: 网络图片地址, 或本地图片资源 (大于 0 时优先).
 */
public interface BannerItem {

    String getUrl();

    int getResource();
}
