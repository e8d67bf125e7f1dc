/*
 * Wraps the server reply after sending a review for an order; info is a plain string here, not an
 * object. The interface sends user id, order number and review text as query parameters of a GET
 * to trade/raitOrder.
 */
package com.zenrovio.shop.bean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public class CommentPublishData {

    private String result;

    private String info;
    private String msg;

    public String getResult() {
        return result;
    }

    public String getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }


    public interface ApiCommentPublishData{

        @GET("trade/raitOrder")
        Observable<CommentPublishData> getCommentPublishDataApi(@Query("uid") String uid,
                                                                @Query("orderNumber") String orderNumber,
                                                                @Query("des") String des);
    }
}
