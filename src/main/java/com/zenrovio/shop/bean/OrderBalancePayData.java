/*
 * Holds the reply of pay/payTheOrderWithAppMoney: result, message and a plain-string info.
 */
package com.zenrovio.shop.bean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public class OrderBalancePayData {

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

    public interface ApiOrderBalancePayData{

        @POST("pay/payTheOrderWithAppMoney")
        Observable<OrderBalancePayData> getOrderBalancePayDataApi(@Query("orderNumber") String orderNumber,
                                                                  @Query("uid") String uid,
                                                                  @Query("pa") String pa,
                                                                  @Query("des") String des);
    }
}
