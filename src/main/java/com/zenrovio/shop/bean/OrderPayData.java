/*
 * Holds the pre-payment summary for an order: title, unit price, count, amount to pay, the user's
 * money and the pay ways offered. The three money values are formatted through StringFormats on
 * each read, while count is returned raw. The interface loads it from trade/payInfo by order
 * number and user id.
 */
package com.zenrovio.shop.bean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.zenrovio.shop.util.StringFormats;

import rx.Observable;

public class OrderPayData {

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
        private String eachPrice;
        private String count;
        private String payPrice;
        private String userMoney;
        private PayWayBean payWay;

        public String getTitle() {
            return title;
        }

        public String getEachPrice() {
            return StringFormats.formatPrice(eachPrice);
        }

        public String getCount() {
            return count;
        }

        public String getPayPrice() {
            return StringFormats.formatPrice(payPrice);
        }

        public String getUserMoney() {
            return StringFormats.formatPrice(userMoney);
        }

        public PayWayBean getPayWay() {
            return payWay;
        }

        public static class PayWayBean {

            /**
             * wechat and ali stay raw ints with no conversion to boolean; an absent key reads as
             * 0.
             */
            private int wechat;
            private int ali;

            public int getWechat() {
                return wechat;
            }

            public int getAli() {
                return ali;
            }
        }
    }

    public interface ApiOrderPayData{

        @GET("trade/payInfo")
        Observable<OrderPayData> getOrderPayDataApi(@Query("orderNumber") String orderNumber,
                                                    @Query("uid") String uid);
    }
}
