/*
 * Builds and hands out the Retrofit service proxies the shop screens use to reach the server.
 * getInstance returns one process-wide ApiClient. Each getter creates its service once with
 * createRetrofit and keeps returning that same proxy. Every proxy shares the static OkHttpClient,
 * so all shop requests go through one disk cache, the CacheInterceptor and the same timeouts.
 * baseUrl reads the server address from UserApi's host setting each time a Retrofit is built, so a
 * service stays bound to the host that was set when it was first requested. buildProductIntroUri
 * reads the current host on every call.
 */
package com.zenrovio.shop.api;

import android.net.Uri;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import com.ixnezo.project.App;
import com.ixnezo.project.parser.UserApi;
import com.zenrovio.shop.bean.BuyData.ApiBuyData;
import com.zenrovio.shop.bean.CommentPublishData.ApiCommentPublishData;
import com.zenrovio.shop.bean.GoodsCollectData.ApiGoodsCollectData;
import com.zenrovio.shop.bean.GoodsCommentListData.ApiGoodsCommentListData;
import com.zenrovio.shop.bean.GoodsDetailedData.ApiGoodsDetailedData;
import com.zenrovio.shop.bean.GoodsListData.ApiGoodsListData;
import com.zenrovio.shop.bean.MyCollectionListData.ApiMyCollectionListData;
import com.zenrovio.shop.bean.MyOrderListData.ApiMyOrderListData;
import com.zenrovio.shop.bean.OrderAlipayData.ApiOrderAlipayData;
import com.zenrovio.shop.bean.OrderBalancePayData.ApiOrderBalancePayData;
import com.zenrovio.shop.bean.OrderDetailedData.ApiOrderDetailedData;
import com.zenrovio.shop.bean.OrderPayData.ApiOrderPayData;
import com.zenrovio.shop.bean.OrderWechatPayData.ApiOrderWechatPayData;
import com.zenrovio.shop.bean.ShopBannerData.ApiShopBannerData;
import com.zenrovio.shop.bean.ShopCategoryData.ApiShopCategoryData;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class ApiClient {
    public static final String BASE_URL =
            "http://203.0.113.10/shopapp.php/";
    /**
     * One interceptor instance is registered twice below: as an application interceptor, which
     * sees every call including cache hits, and as a network interceptor, which sees only requests
     * that reach the network.
     */
    private static final Interceptor cacheInterceptor
            = new CacheInterceptor();
    /**
     * These static initializers call App.getAppContext(), so the application context must exist
     * before ApiClient is first loaded. The cache lives in the "OnlineRetailer" folder of the
     * app's cache directory.
     */
    private static File cacheDir = new File(App.getAppContext()
            .getCacheDir(), "OnlineRetailer");
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes, the most the OkHttp Cache keeps on disk before it
     * evicts older entries.
     */
    private static int cacheSize = 20 * 1024 * 1024;
    private static Cache cache = new Cache(cacheDir, cacheSize);
    /**
     * The single client behind every service: the interceptor placed at both levels, the shared
     * cache, 15 s to connect and 20 s for each read and write.
     */
    private static OkHttpClient httpClient = new OkHttpClient.Builder()
            .addNetworkInterceptor(cacheInterceptor)
            .addInterceptor(cacheInterceptor)
            .cache(cache)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();
    /**
     * volatile so that the unsynchronized check in getInstance never sees a partly built object
     * published by another thread.
     */
    private static volatile ApiClient instance;
    /**
     * Guards the first creation of every service field. All getters share this one lock, so two
     * different getters racing on first use wait for each other.
     */
    private final Object lock = new Object();
    /**
     * Each service field starts null and is set once by its getter. They are volatile for the same
     * double-checked reason as instance.
     */
    private volatile ApiMyOrderListData myOrderApi;
    private volatile ApiOrderDetailedData orderDetailApi;
    private volatile ApiGoodsListData goodsListApi;
    private volatile ApiMyCollectionListData myCollectionApi;
    private volatile ApiGoodsCommentListData goodsCommentApi;
    private volatile ApiGoodsCollectData goodsCollectApi;
    private volatile ApiGoodsDetailedData goodsDetailApi;
    private volatile ApiBuyData buyApi;
    private volatile ApiOrderPayData orderPayApi;
    private volatile ApiOrderBalancePayData orderBalancePayApi;
    private volatile ApiOrderWechatPayData orderWechatPayApi;
    private volatile ApiOrderAlipayData orderAlipayApi;
    private volatile ApiShopBannerData shopBannerApi;
    private volatile ApiShopCategoryData shopCategoryApi;
    private volatile ApiCommentPublishData commentPublishApi;

    private ApiClient() {
    }

    /**
     * The outer check skips the lock once the instance exists. The inner check, under the class
     * lock, stops two first callers from each building one.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a new Retrofit on each call, on the shared client. The RxJava adapter lets service
     * methods return Observables, and Gson maps JSON bodies onto the bean classes. baseUrl() is
     * read at this moment, which fixes the host for the service being created.
     */
    private Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * The shop script beside the car-ads one, on the host that UserApi's setting holds.
     */
    public static String baseUrl() {
        return HttpUrl.parse(new UserApi(App.getAppContext()).getHost()).resolve("/shopapp.php/").toString();
    }

    /**
     * Creates the order list service on first use and returns the same proxy after that. The outer
     * null check avoids the lock on later calls; the inner one prevents a second proxy when two
     * threads arrive first together. The getters below repeat this pattern, each for its own
     * field.
     */
    public ApiMyOrderListData getMyOrderApi() {
        if (myOrderApi == null) {
            synchronized (lock) {
                if (myOrderApi == null) {
                    myOrderApi = createRetrofit()
                            .create(ApiMyOrderListData.class);
                }
            }
        }
        return myOrderApi;
    }

    /**
     * Order detail service, created once under the shared lock.
     */
    public ApiOrderDetailedData getOrderDetailApi() {
        if (orderDetailApi == null) {
            synchronized (lock) {
                if (orderDetailApi == null) {
                    orderDetailApi = createRetrofit()
                            .create(ApiOrderDetailedData.class);
                }
            }
        }
        return orderDetailApi;
    }

    /**
     * Goods list service, created once; GoodsListPresenter sends its query map through it.
     */
    public ApiGoodsListData getGoodsListApi() {
        if (goodsListApi == null) {
            synchronized (lock) {
                if (goodsListApi == null) {
                    goodsListApi = createRetrofit()
                            .create(ApiGoodsListData.class);
                }
            }
        }
        return goodsListApi;
    }

    /**
     * Collection list service, created once under the shared lock.
     */
    public ApiMyCollectionListData getMyCollectionApi() {
        if (myCollectionApi == null) {
            synchronized (lock) {
                if (myCollectionApi == null) {
                    myCollectionApi = createRetrofit()
                            .create(ApiMyCollectionListData.class);
                }
            }
        }
        return myCollectionApi;
    }

    /**
     * Goods comment list service, created once under the shared lock.
     */
    public ApiGoodsCommentListData getGoodsCommentApi() {
        if (goodsCommentApi == null) {
            synchronized (lock) {
                if (goodsCommentApi == null) {
                    goodsCommentApi = createRetrofit()
                            .create(ApiGoodsCommentListData.class);
                }
            }
        }
        return goodsCommentApi;
    }

    /**
     * Collect/uncollect service, created once and shared by CollectionPresenter and
     * GoodsPresenter.
     */
    public ApiGoodsCollectData getGoodsCollectApi() {
        if (goodsCollectApi == null) {
            synchronized (lock) {
                if (goodsCollectApi == null) {
                    goodsCollectApi = createRetrofit()
                            .create(ApiGoodsCollectData.class);
                }
            }
        }
        return goodsCollectApi;
    }

    /**
     * Goods detail service, created once under the shared lock.
     */
    public ApiGoodsDetailedData getGoodsDetailApi() {
        if (goodsDetailApi == null) {
            synchronized (lock) {
                if (goodsDetailApi == null) {
                    goodsDetailApi = createRetrofit()
                            .create(ApiGoodsDetailedData.class);
                }
            }
        }
        return goodsDetailApi;
    }

    /**
     * Builds a page link rather than a service call: the current baseUrl() plus product/pintro,
     * with the goods id as pid and the user id as uid, both encoded by Uri.Builder. Example:
     * goodsId 12 and userId 7 give .../shopapp.php/product/pintro?pid=12&uid=7.
     */
    public Uri buildProductIntroUri(String goodsId, String userId) {
        return Uri.parse(baseUrl() + "product/pintro")
                .buildUpon()
                .appendQueryParameter("pid", goodsId)
                .appendQueryParameter("uid", userId)
                .build();
    }

    /**
     * Buy info service, created once under the shared lock.
     */
    public ApiBuyData getBuyApi() {
        if (buyApi == null) {
            synchronized (lock) {
                if (buyApi == null) {
                    buyApi = createRetrofit()
                            .create(ApiBuyData.class);
                }
            }
        }
        return buyApi;
    }

    /**
     * Order payment info service, created once under the shared lock.
     */
    public ApiOrderPayData getOrderPayApi() {
        if (orderPayApi == null) {
            synchronized (lock) {
                if (orderPayApi == null) {
                    orderPayApi = createRetrofit()
                            .create(ApiOrderPayData.class);
                }
            }
        }
        return orderPayApi;
    }

    /**
     * Balance payment service, created once under the shared lock.
     */
    public ApiOrderBalancePayData getOrderBalancePayApi() {
        if (orderBalancePayApi == null) {
            synchronized (lock) {
                if (orderBalancePayApi == null) {
                    orderBalancePayApi = createRetrofit()
                            .create(ApiOrderBalancePayData.class);
                }
            }
        }
        return orderBalancePayApi;
    }

    /**
     * WeChat Pay service, created once under the shared lock.
     */
    public ApiOrderWechatPayData getOrderWechatPayApi() {
        if (orderWechatPayApi == null) {
            synchronized (lock) {
                if (orderWechatPayApi == null) {
                    orderWechatPayApi = createRetrofit()
                            .create(ApiOrderWechatPayData.class);
                }
            }
        }
        return orderWechatPayApi;
    }

    /**
     * Alipay service, created once under the shared lock.
     */
    public ApiOrderAlipayData getOrderAlipayApi() {
        if (orderAlipayApi == null) {
            synchronized (lock) {
                if (orderAlipayApi == null) {
                    orderAlipayApi = createRetrofit()
                            .create(ApiOrderAlipayData.class);
                }
            }
        }
        return orderAlipayApi;
    }

    /**
     * Shop banner service, created once under the shared lock.
     */
    public ApiShopBannerData getShopBannerApi() {
        if (shopBannerApi == null) {
            synchronized (lock) {
                if (shopBannerApi == null) {
                    shopBannerApi = createRetrofit()
                            .create(ApiShopBannerData.class);
                }
            }
        }
        return shopBannerApi;
    }

    /**
     * Shop category service, created once under the shared lock.
     */
    public ApiShopCategoryData getShopCategoryApi() {
        if (shopCategoryApi == null) {
            synchronized (lock) {
                if (shopCategoryApi == null) {
                    shopCategoryApi = createRetrofit()
                            .create(ApiShopCategoryData.class);
                }
            }
        }
        return shopCategoryApi;
    }

    /**
     * Comment publishing service, created once under the shared lock.
     */
    public ApiCommentPublishData getCommentPublishApi() {
        if (commentPublishApi == null) {
            synchronized (lock) {
                if (commentPublishApi == null) {
                    commentPublishApi = createRetrofit()
                            .create(ApiCommentPublishData.class);
                }
            }
        }
        return commentPublishApi;
    }
}
