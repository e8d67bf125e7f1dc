/*
 * Contract for items that expose a thumbnail image and its size as width and height.
 */
package com.zenrovio.shop.bean.imple;

public interface UrlPhoto {

    int getThumSizeHeight();
    int getThumSizeWidth();

    String getThumImage();
}
