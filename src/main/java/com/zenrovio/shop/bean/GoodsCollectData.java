/*
 * Carries the reply to a product collect request, a GET to product/pcollect with product id, user
 * id and the int coll; the payload is the replay string inside info.
 */
package com.zenrovio.shop.bean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public class GoodsCollectData {

    /**
     * Fields are package-private with no setters, so only code in this package or reflective
     * deserialization can fill them.
     */
    String result;

    InfoBean info;
    String msg;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        String replay;

        public String getReplay() {
            return replay;
        }
    }

    public interface ApiGoodsCollectData{

        @GET("product/pcollect")
        Observable<GoodsCollectData> getGoodsCollectApi(@Query("pid") String pid,
                                                        @Query("uid") String uid,
                                                        @Query("coll") int coll);
    }
}
