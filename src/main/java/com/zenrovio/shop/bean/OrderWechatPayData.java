/*
 * Holds WeChat pay parameters for an order, fetched from pay/WechatPayInfo by order number, user
 * id and des. Unlike the other replies it has no result, msg or info wrapper; the fields sit at
 * the top level, with retmsg as the only message.
 */
package com.zenrovio.shop.bean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.google.gson.annotations.SerializedName;

import rx.Observable;

public class OrderWechatPayData {

    private String appid;
    private String noncestr;
    /**
     * package is a Java keyword, so SerializedName maps the JSON key package onto packageX,
     * exposed through getPackage.
     */
    @SerializedName("package")
    private String packageX;
    private String partnerid;
    private String prepayid;
    /**
     * Kept as an int, unlike the string fields; absent gives 0.
     */
    private int timestamp;
    private String sign;
    private String retmsg;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackage() {
        return packageX;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getRetmsg() {
        return retmsg;
    }

    public interface ApiOrderWechatPayData{

        @GET("pay/WechatPayInfo")
        Observable<OrderWechatPayData> getOrderWechatPayDataApi(@Query("orderNumber") String orderNumber,
                                                                @Query("uid") String uid,
                                                                @Query("des") String des);
    }

}
