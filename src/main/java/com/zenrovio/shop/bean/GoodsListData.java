/*
 * Holds a product list reply where each item has pid, title, price, thumbnail URL and thumbnail
 * size, and plugs into the ListData contract. The interface GETs product/plist with whatever query
 * parameters the caller puts in the map, so the filters are chosen at the call site.
 */
package com.zenrovio.shop.bean;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import com.zenrovio.shop.util.StringFormats;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class GoodsListData implements ListData<GoodsListData.InfoBean> {
    private String result;
    private String msg;
    private List<InfoBean> info;

    @Override
    public String getResult() {
        return result;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private String title;
        private String price;
        private String thumImage;
        /**
         * Thumbnail width and height stay 0 when the reply omits them, so a caller using them as a
         * ratio must handle zero.
         */
        private int thumSizeWidth;
        private int thumSizeHeight;
        private String pid;

        public String getPid() {
            return pid;
        }

        /**
         * The only setter on the item, letting callers replace the title after the list is loaded.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return StringFormats.formatPrice(price);
        }

        public String getThumImage() {
            return thumImage;
        }

        public int getThumSizeWidth() {
            return thumSizeWidth;
        }

        public int getThumSizeHeight() {
            return thumSizeHeight;
        }
    }

    public interface ApiGoodsListData{

        @GET("product/plist")
        Observable<GoodsListData> getGoodsData(@QueryMap HashMap<String, String> parames);
    }
}
