/*
 * Holds a product's detail reply: title, price, collected flag, review count and two image lists.
 * Getters return stored values except the price, formatted through StringFormats, and the
 * collected flag, converted from an int. The interface fetches it from product/pinfo.
 */
package com.zenrovio.shop.bean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.zenrovio.shop.util.StringFormats;

import java.util.List;

import rx.Observable;

public class GoodsDetailedData {

    private String result;

    private InfoBean info;
    private String msg;

    public String getResult() {
        return result;
    }

    public InfoBean getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public static class InfoBean {

        private String title;
        private String price;
        private int is_collect;
        private String comm_count;
        private List<String> images;
        private List<String> imagesThum;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            // Formats on every call; the field keeps the raw server string.
            return StringFormats.formatPrice(price);
        }

        public boolean getIs_collect() {
            // True only when is_collect is exactly 1; 0, any other number, or an absent value (int
            // default 0) give false.
            return is_collect == 1;
        }

        public String getComm_count() {
            return comm_count;
        }

        public List<String> getImages() {
            return images;
        }

        public List<String> getImagesThum() {
            return imagesThum;
        }
    }

    public interface ApiGoodsDetailedData{

        @GET("product/pinfo")
        Observable<GoodsDetailedData> getGoodsDetailedDataApi(@Query("pid") String myClass,
                                                              @Query("uid") String uid);
    }
}
