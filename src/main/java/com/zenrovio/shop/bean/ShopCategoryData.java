/*
 * Holds the shop category list, each entry with id, title, image, sort and imgType kept as
 * strings, behind the ListData contract. The interface fetches product/typeList.
 */
package com.zenrovio.shop.bean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

import rx.Observable;

public class ShopCategoryData implements ListData<ShopCategoryData.InfoBean> {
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
        private String id;
        private String title;
        private String image;
        /**
         * sort is a string, so comparing it directly orders lexically: "10" sorts before "9".
         */
        private String sort;
        private String imgType;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getSort() {
            return sort;
        }

        public String getImgType() {
            return imgType;
        }
    }

    public interface ApiShopCategoryData{

        @GET("product/typeList")
        Observable<ShopCategoryData> getShopCategoryDataApi(@Query("user") String user);
    }
}
