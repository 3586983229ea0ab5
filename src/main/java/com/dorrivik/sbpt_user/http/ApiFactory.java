/*
 * Builds one shared Retrofit instance on an OkHttp client and hands out proxies for the four
 * endpoint interfaces. The nested holder creates the single ApiFactory on the first call to
 * getApiFactory or getFactory. That constructor sets the timeouts, the base URL, Observable return
 * types and Gson conversion. Each get...Service method creates its proxy from that Retrofit on
 * first use and caches it in a field, so callers reuse one proxy per interface.
 */
package com.dorrivik.sbpt_user.http;

import com.google.gson.GsonBuilder;
import com.dorrivik.sbpt_user.httpservice.ApiService;
import com.dorrivik.sbpt_user.httpservice.HomeService;
import com.dorrivik.sbpt_user.httpservice.MyService;
import com.dorrivik.sbpt_user.httpservice.OrderService;
import com.dorrivik.sbpt_user.httpservice.UserService;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiFactory implements ApiService {
        private Retrofit mRetrofit;
        /**
         * Holder idiom: the JVM initializes ApiHolder, and so runs the ApiFactory constructor,
         * only when factory is first read. Class initialization happens once even with concurrent
         * callers.
         */
        public static class ApiHolder {
            private static final ApiFactory factory = new ApiFactory();
        }
        public static ApiFactory getApiFactory() {
            return ApiHolder.factory;
        }
        /**
         * Returns the same instance as getApiFactory.
         */
        public static ApiFactory getFactory() {
            return ApiHolder.factory;
        }
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                request = request.newBuilder().addHeader("Content-Type", "application/json").build();
                return chain.proceed(request);
            }
        };

        protected ApiFactory() {
            // Log output is discarded
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                }
            });
            // BODY makes the interceptor format headers and bodies of every exchange, but the
            // logger above ignores each message, so nothing is printed.
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            // Only read and connect are limited to 30 seconds; the write timeout keeps OkHttp's
            // default.
            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .addInterceptor(interceptor)
                    .build();

            // Retrofit requires the base URL to end in "/", and the relative endpoint paths
            // resolve under it. RxJavaCallAdapterFactory.create() makes the services' Observables
            // synchronous, so each HTTP call runs on the subscribing thread. Listing FINAL,
            // TRANSIENT and STATIC replaces Gson's default exclusions, so final bean fields are
            // neither written nor read. serializeNulls writes null fields as null instead of
            // dropping them.
            mRetrofit = new Retrofit.Builder()
            .baseUrl(UrlConstant.BASE)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                    .serializeNulls()
                    .excludeFieldsWithModifiers(Modifier.FINAL,
                            Modifier.TRANSIENT,
                            Modifier.STATIC).
                            create()))
            .build();
        }

    /**
     * Builds the proxy from the singleton's Retrofit on the first call and returns the cached one
     * after that.
     */
    @Override
    public HomeService getHomeService() {
        if (mHomeService == null){
            mHomeService = getApiFactory().mRetrofit.create(HomeService.class);
        }
        return mHomeService;
    }

    /**
     * Same lazy pattern as getHomeService.
     */
    @Override
    public OrderService getOrderService() {
        if (mOrderService == null){
            mOrderService = getFactory().mRetrofit.create(OrderService.class);
        }
        return mOrderService;
    }

    @Override
    public MyService getMyService() {
        if (mMyService == null){
            mMyService = getFactory().mRetrofit.create(MyService.class);
        }
        return mMyService;
    }

    @Override
    public UserService getUserService() {
        if (mUserService == null){
            mUserService = getFactory().mRetrofit.create(UserService.class);
        }
        return mUserService;
    }

    /**
     * Cached proxies, null until their getter first runs.
     */
    private HomeService mHomeService;
    private OrderService mOrderService;
    private MyService mMyService;
    private UserService mUserService;
}
