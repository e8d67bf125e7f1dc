/*
 * Holds the reply to an Alipay info request for an order: result, message and an info object whose
 * only value is notifu_url. The interface GETs pay/AliPayInfo with order number, user id and des.
 */
package com.zenrovio.shop.bean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public class OrderAlipayData {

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

        private String notifu_url;

        public String getNotifu_url() {
            return notifu_url;
        }

    }

    public interface ApiOrderAlipayData{

        @GET("pay/AliPayInfo")
        Observable<OrderAlipayData> getOrderAlipayDataApi(@Query("orderNumber") String orderNumber,
                                                          @Query("uid") String uid,
                                                          @Query("des") String des);
    }
}
