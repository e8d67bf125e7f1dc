/*
 * Holds one page of the user's orders, each with number, time, count, price, state code,
 * description, product title, image and attached files. Getters format time and price through
 * StringFormats and turn the state code into a Chinese label. The files implement AppendixData, so
 * they are Parcelable and usable wherever any attachment is accepted. The interface pages through
 * trade/olist.
 */
package com.zenrovio.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.zenrovio.shop.util.StringFormats;

import java.util.List;

import rx.Observable;

public class MyOrderListData implements ListData<MyOrderListData.InfoBean> {

    private String result;
    private String msg;

    private List<InfoBean> info;

    /**
     * Outer setters let a reply be assembled or changed in code, not only filled from the server.
     */
    public void setResult(String result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String orderNumber;
        private String createdAt;
        /**
         * count is returned as a raw string, unlike price and time.
         */
        private String count;
        private String payPrice;
        private String state;
        private String des;
        private String productTitle;
        private String image;
        private List<FilesBean> files;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getCreatedAt() {
            return StringFormats.formatTimestamp(createdAt);
        }

        public String getCount() {
            return count;
        }

        public String getPayPrice() {
            return StringFormats.formatPrice(payPrice);
        }

        public String getState() {
            return state;
        }

        /**
         * Exact string match: "0" awaiting payment, "1" paid, "2" in preparation, "3" awaiting
         * review, "4" completed, "6" closed. Any other code, such as "5" or "", keeps the initial
         * awaiting-payment label. A null state makes the switch throw NullPointerException, so
         * state must be set first.
         */
        public String getStateText() {
            String string = "待付款";
            switch (state){
                case "0":
                    string = "待付款";
                    break;
                case "1":
                    string = "已付款";
                    break;
                case "2":
                    string = "筹备中";
                    break;
                case "3":
                    string = "待评价";
                    break;
                case "4":
                    string = "已完成";
                    break;
                case "6":
                    string = "已关闭";
                    break;
            }
            return string;
        }

        public String getDes() {
            return des;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public String getImage() {
            return image;
        }

        public List<FilesBean> getFiles() {
            return files;
        }

        /**
         * Implementing AppendixData also makes this Parcelable, so it needs the CREATOR and parcel
         * methods below.
         */
        public static class FilesBean implements AppendixData{

            private String type;
            private String des;
            private String thumImage;

            public FilesBean(String type, String des, String thumImage) {
                this.type = type;
                this.des = des;
                this.thumImage = thumImage;
            }

            /**
             * Reads type, des, thumImage in exactly the order writeToParcel writes them;
             * reordering either side would swap values after unparcelling.
             */
            protected FilesBean(Parcel in) {
                type = in.readString();
                des = in.readString();
                thumImage = in.readString();
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public void setThumImage(String thumImage) {
                this.thumImage = thumImage;
            }

            @Override
            public String getType() {
                return type;
            }

            @Override
            public String getDes() {
                return des;
            }

            @Override
            public String getThumImage() {
                return thumImage;
            }

            /**
             * Android looks up this static CREATOR by name to rebuild a FilesBean from a Parcel.
             */
            public static final Parcelable.Creator<FilesBean> CREATOR = new Parcelable.Creator<FilesBean>() {
                @Override
                public FilesBean createFromParcel(Parcel in) {
                    return new FilesBean(in);
                }

                @Override
                public FilesBean[] newArray(int size) {
                    return new FilesBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(type);
                dest.writeString(des);
                dest.writeString(thumImage);
            }
        }
    }

    public interface ApiMyOrderListData {

        @GET("trade/olist")
        Observable<MyOrderListData> getMyOrderData(@Query("page") int page,
                                                   @Query("pageCount") int pageCount,
                                                   @Query("uid") String uid);
    }
}
