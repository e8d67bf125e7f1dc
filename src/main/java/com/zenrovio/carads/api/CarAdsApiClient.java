/*
 * Hands out Retrofit services for the car-ads collection and task lists. All of them share one
 * static OkHttpClient with a disk cache, the shared cache interceptor and fixed timeouts. Callers
 * go through getInstance and then getCollectionApi or getTaskApi, and each service is built on its
 * first request and reused after that.
 */
package com.zenrovio.carads.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import com.ixnezo.project.App;
import com.ixnezo.project.parser.UserApi;
import com.zenrovio.carads.bean.MyCarAdsCollectionListData;
import com.zenrovio.shop.api.CacheInterceptor;
import com.zenrovio.carads.bean.MyCarAdsTaskListData;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class CarAdsApiClient {

    public static final String BASE_URL = "http://203.0.113.10/app.php/";
    private static CarAdsApiClient instance;
    private static final Interceptor interceptor = new CacheInterceptor();
    /**
     * Static fields initialise when the class loads, so App.getAppContext() must already return a
     * context at that point; cached responses go to a "CarAds" folder in the app's cache
     * directory.
     */
    private static File cacheFile = new File(App.getAppContext().getCacheDir(), "CarAds");
    //指定cache大小为20M
    private static int cacheSize = 20 * 1024 * 1024;
    //创建一个cache
    private static Cache cache = new Cache(cacheFile, cacheSize);
    /**
     * The same interceptor instance is registered at both the network and the application stage,
     * so it sees each call twice; connecting may take up to 15 s, and reads and writes up to 20 s
     * each.
     */
    private static OkHttpClient client = new OkHttpClient.Builder()
            .addNetworkInterceptor(interceptor)
            .addInterceptor(interceptor)
            .cache(cache)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();

    MyCarAdsCollectionListData.ApiMyCarAdsCollectionListData collectionApi;
    MyCarAdsTaskListData.ApiMyCarAdsTaskListData taskApi;
    private final Object lock = new Object();

    private CarAdsApiClient() {

    }

    public static CarAdsApiClient getInstance() {
        if (instance == null) {
            synchronized (CarAdsApiClient.class) {
                if (instance == null) {
                    instance = new CarAdsApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * The host is read from UserApi on each call, so a service uses whatever host is current when
     * it is first built; Gson parses bodies and calls come back as RxJava Observables.
     */
    private Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(new UserApi(App.getAppContext()).getHost())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public MyCarAdsCollectionListData.ApiMyCarAdsCollectionListData getCollectionApi(){
        if (collectionApi == null) {
            // The second null check under the lock stops two threads from both building the
            // service; the task service guards its field with the same lock.
            synchronized (lock) {
                if (collectionApi == null) {
                    collectionApi = this.createRetrofit().create(MyCarAdsCollectionListData.ApiMyCarAdsCollectionListData.class);
                }
            }
        }

        return collectionApi;
    }

    public MyCarAdsTaskListData.ApiMyCarAdsTaskListData getTaskApi(){
        if (taskApi == null) {
            synchronized (lock) {
                if (taskApi == null) {
                    taskApi = this.createRetrofit().create(MyCarAdsTaskListData.ApiMyCarAdsTaskListData.class);
                }
            }
        }

        return taskApi;
    }

}
