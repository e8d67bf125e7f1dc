/*
 * Holds the reply to an order-creation request: a result, a message and an info object carrying
 * the order number. ApiBuyData declares the GET to trade/creatOrder with product id, user id and
 * count as query parameters. InfoBean can be written to and read back from a Parcel.
 */
package com.zenrovio.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public class BuyData {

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

    public static class InfoBean implements Parcelable {

        public String orderNumber;

        public InfoBean() {
        }

        /**
         * Reads fields in the same order writeToParcel writes them; any field added later must be
         * read and written in matching order.
         */
        protected InfoBean(Parcel in) {
            orderNumber = in.readString();
        }

        public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
            @Override
            public InfoBean createFromParcel(Parcel in) {
                return new InfoBean(in);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };

        public String getOrderNumber() {
            return orderNumber;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(orderNumber);
        }
    }

    public interface ApiBuyData{

        @GET("trade/creatOrder")
        Observable<BuyData> getBuyDataApi(@Query("pid") String pid,
                                          @Query("uid") String uid,
                                          @Query("count") int count);
    }
}
