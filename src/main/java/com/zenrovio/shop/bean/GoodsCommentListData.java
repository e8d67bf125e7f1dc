/*
 * Holds one page of product reviews, each with text, user name and user image, behind the ListData
 * contract so list code can treat it like the other list replies. The interface asks
 * product/pRaitList for a page by product id, user id, page and pageCount.
 */
package com.zenrovio.shop.bean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

import rx.Observable;

public class GoodsCommentListData implements ListData<GoodsCommentListData.InfoBean> {
    private String result;
    private List<InfoBean> info;
    private String msg;

    public String getResult() {
        return result;
    }


    @Override
    public List<InfoBean> getInfo() {
        return info;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public static class InfoBean{
        String des;
        String userimage;
        String username;

        public String getDes() {
            return des;
        }

        public String getUsername() {
            return username;
        }

        public String getUserimage() {
            return userimage;
        }
    }

    public interface ApiGoodsCommentListData{

        @GET("product/pRaitList")
        Observable<GoodsCommentListData> getGoodsCommentListData(@Query("pid") String pid,
                                                                 @Query("uid") String uid,
                                                                 @Query("page") int page,
                                                                 @Query("pageCount") int pageCount);
    }
}
