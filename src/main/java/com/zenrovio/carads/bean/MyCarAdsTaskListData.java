/*
 * Holds a Gson-parsed response from the task list endpoint, whose info object carries two separate
 * arrays, launch and implement. getInfo joins them into one list, so the shared list machinery
 * sees a single sequence of UserTaskIfo items. getInfoBean still gives the two arrays apart. The
 * nested interface declares the Retrofit call that fetches this response for a user id.
 */
package com.zenrovio.carads.bean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.zenrovio.shop.bean.ListData;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MyCarAdsTaskListData implements ListData<MyCarAdsTaskListData.InfoBean.UserTaskIfo> {

    private String result;
    private InfoBean info;
    private String msg;

    @Override
    public String getResult() {
        return result;
    }

    /**
     * Gives the raw info object to callers that need to tell launch entries from implement
     * entries, a split that getInfo merges away.
     */
    public InfoBean getInfoBean(){
        return info;
    }

    @Override
    public List<InfoBean.UserTaskIfo> getInfo() {
        // Builds a new list on each call, with launch entries first and implement entries after
        // them. For example, 2 launch and 3 implement items give 5 items, where indices 0 and 1
        // come from launch. A null array is skipped, so if both are missing the result is an empty
        // list, but info itself must be non-null.
        List<InfoBean.UserTaskIfo> mTask = new ArrayList<>();

        List<InfoBean.UserTaskIfo> launch = info.getLaunch();
        if (launch != null) {
            mTask.addAll(launch);
        }

        List<InfoBean.UserTaskIfo> implement = info.getImplement();
        if (implement != null) {
            mTask.addAll(implement);
        }

        return mTask;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public static class InfoBean {
        private List<UserTaskIfo> launch;
        private List<UserTaskIfo> implement;

        public List<UserTaskIfo> getLaunch() {
            return launch;
        }

        public List<UserTaskIfo> getImplement() {
            return implement;
        }

        /**
         * One task entry. It has the same fields as a collected entry plus o_id, the start and end
         * type and image fields, and strte_state; Gson fills each field by name and leaves any
         * absent key null.
         */
        public static class UserTaskIfo {

            private String p_id;
            private String title;
            private String image;
            private String image_240_170;
            private String bend_time;
            private String zstar_time;
            private String zend_time;
            private String price;
            private String o_id;
            private String state;
            private String star_type;
            private String end_type;
            /**
             * These two fields are typed as Object, so Gson stores whatever JSON shape arrives,
             * such as a string, a number, a map or a list, and a caller must check the type before
             * using it.
             */
            private Object star_image;
            private Object end_image;
            private String strte_state;
            private String days;


            public  String getState(){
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

            public String getO_id() {
                return o_id;
            }

            public String getStar_type() {
                return star_type;
            }

            public String getEnd_type() {
                return end_type;
            }

            public Object getStar_image() {
                return star_image;
            }

            public Object getEnd_image() {
                return end_image;
            }

            public String getPrice() {
                return price;
            }

            public String getStrte_state() {
                return strte_state;
            }

            public String getDays() {
                return days;
            }

        }
    }

    public interface ApiMyCarAdsTaskListData{
        /**
         * Sends a GET to index/task_list, resolved against the Retrofit base URL, with uid as a
         * query parameter.
         */
        @GET("index/task_list")
        Observable<MyCarAdsTaskListData> getMyCarAdsTaskListDataApi(@Query("uid") String uid);
    }
}
