/*
 * Holds the user's collected products, each with title, price, thumbnail, product id and creation
 * time, as a ListData. Price and creation time are stored raw and run through StringFormats each
 * time they are read. The interface loads the collection from product/collectionList by user id
 * only, with no paging parameters.
 */
package com.zenrovio.shop.bean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.zenrovio.shop.util.StringFormats;

import java.util.List;

import rx.Observable;

public class MyCollectionListData implements ListData<MyCollectionListData.InfoBean> {

    private String result;
    private String msg;
    private List<InfoBean> info;

    @Override
    public String getResult() {
        return result;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String title;
        private String price;
        private String thumImage;
        private String created_at;
        private String product_id;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return StringFormats.formatPrice(price);
        }

        public String getThumImage() {
            return thumImage;
        }

        public String getCreated_at() {
            // The field keeps the server value; only this getter's result is formatted.
            return StringFormats.formatTimestamp(created_at);
        }

        public String getProduct_id() {
            return product_id;
        }
    }

    public interface ApiMyCollectionListData {

        @GET("product/collectionList")
        Observable<MyCollectionListData> getMyCollectionData(@Query("uid") String uid);
    }
}
