/*
 * Holds the full detail of one order: the list entry's fields plus pay way, sale count, product id
 * and attached files. Time and price go through StringFormats when read, and the state code
 * becomes a Chinese label. Its FilesBean has the same three fields as the list's attachment but is
 * neither Parcelable nor an AppendixData, so it cannot go where those are required. The interface
 * fetches trade/odetail.
 */
package com.zenrovio.shop.bean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.zenrovio.shop.util.StringFormats;

import java.util.List;

import rx.Observable;

public class OrderDetailedData {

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

        private String orderNumber;
        private String createdAt;
        private String count;
        private String payPrice;
        private String state;
        private String des;
        private String PayWay;
        private String productTitle;
        private String image;
        /**
         * productSale is an int, so an absent value reads as 0.
         */
        private int productSale;
        /**
         * Typed Object, so the value arrives as whatever runtime type the deserializer picks;
         * callers must check or convert it before use.
         */
        private Object product_id;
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
         * Same labels as the order list except "0" has no case: it reaches the default, so it
         * still yields awaiting payment. Codes "1" to "4" and "6" get their own labels; anything
         * else, such as "5", falls to the default, and a null state throws NullPointerException at
         * the switch.
         */
        public String getStateText() {
            String string = "待付款";
            switch (state){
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

        public String getPayWay() {
            return PayWay;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public String getImage() {
            return image;
        }

        public int getProductSale() {
            return productSale;
        }

        public Object getProduct_id() {
            return product_id;
        }

        public List<FilesBean> getFiles() {
            return files;
        }

        /**
         * Mutable holder with setters and no constructor, so it starts empty and is filled field
         * by field.
         */
        public static class FilesBean {

            private String type;
            private String des;
            private String thumImage;

            public void setType(String type) {
                this.type = type;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public void setThumImage(String thumImage) {
                this.thumImage = thumImage;
            }

            public String getType() {
                return type;
            }

            public String getDes() {
                return des;
            }

            public String getThumImage() {
                return thumImage;
            }
        }
    }


    public interface ApiOrderDetailedData{

        @GET("trade/odetail")
        Observable<OrderDetailedData> getOrderDetailedDataApi(@Query("orderNumber") String orderNumber,
                                                              @Query("uid") String uid);
    }
}
