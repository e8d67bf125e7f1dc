/*
 * Holds a Gson-parsed response from the collection list endpoint and offers its launch entries as
 * the item list of the shared ListData contract. The nested interface declares the Retrofit call
 * that fetches this response for a user id, and the bean classes only carry string fields that
 * their getters read back.
 */
package com.zenrovio.carads.bean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.zenrovio.shop.bean.ListData;

import java.util.List;

import rx.Observable;

public class MyCarAdsCollectionListData implements ListData<MyCarAdsCollectionListData.InfoBean.LaunchBean> {


    private String result;
    private InfoBean info;
    private String msg;

    @Override
    public String getResult() {
        return result;
    }

    /**
     * Returns the launch list itself, not a copy, so the result is null when the response had no
     * launch array; info must be present, because it is dereferenced without a check.
     */
    @Override
    public List<InfoBean.LaunchBean> getInfo() {
        return info.getLaunch();
    }

    @Override
    public String getMsg() {
        return msg;
    }



    public static class InfoBean {
        private List<LaunchBean> launch;

        public List<LaunchBean> getLaunch() {
            return launch;
        }

        /**
         * One collected entry; Gson fills each field from the JSON key of the same name and leaves
         * it null when that key is absent.
         */
        public static class LaunchBean {

            private String p_id;
            private String title;
            private String image;
            private String image_240_170;
            private String bend_time;
            private String zstar_time;
            private String zend_time;
            private String price;
            private String state;
            private String days;

            public String getState() {
                return state;
            }

            public String getP_id() {
                return p_id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getImage_240_170() {
                return image_240_170;
            }

            public String getBend_time() {
                return bend_time;
            }

            public String getZstar_time() {
                return zstar_time;
            }

            public String getZend_time() {
                return zend_time;
            }

            public String getPrice() {
                return price;
            }



            public String getDays() {
                return days;
            }
        }
    }

    public interface ApiMyCarAdsCollectionListData{
        /**
         * Sends a GET to index/coll_list, resolved against the Retrofit base URL, with uid as a
         * query parameter; the request goes out only when the Observable is subscribed.
         */
        @GET("index/coll_list")
        Observable<MyCarAdsCollectionListData> getMyCarAdsCollectionListDataApi(@Query("uid") String uid);
    }
}
