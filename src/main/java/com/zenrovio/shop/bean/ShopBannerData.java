/*
 * Holds the shop banner list as a ListData whose items also implement BannerData, so banner
 * display code can read image URL, action type and action without knowing this class. The
 * interface fetches product/banner by user id.
 */
package com.zenrovio.shop.bean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

import rx.Observable;

public class ShopBannerData implements ListData<ShopBannerData.InfoBean> {
    private String result;
    private List<InfoBean> info;
    private String msg;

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

    public static class InfoBean implements BannerData{
        private String id;
        private String sort;
        private String image;
        private String actionType;
        private String action;

        public String getId() {
            return id;
        }

        public String getSort() {
            return sort;
        }

        public String getImage() {
            return image;
        }

        public String getActionType() {
            return actionType;
        }

        public String getAction() {
            return action;
        }

        @Override
        public String getImageUrl() {
            return getImage();
        }

    }

    public interface ApiShopBannerData{

        @GET("product/banner")
        Observable<ShopBannerData> getShopBannerDataApi(@Query("uid") String uid);
    }
}
