/*
 * Builds and caches two Retrofit services, one for the mall API and one for chat, each returned by
 * a synchronized getter over shared static fields. Every call re-reads the system property, adds a
 * trailing slash if missing and rebuilds the service only when the result differs from the cached
 * URL. When the property is explicitly set, the client also moves requests aimed at other hosts
 * onto the configured host.
 */
package com.ralsatro.searchs.http;

import com.ralsatro.searchs.data.Constant;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 构建网络请求接口
 * 商城接口的地址取 JVM 属性 searchs.base.url，聊天接口取 searchs.chat.url，没有设置时用 Constant 里的地址
 */
public class BuildApi {

    public static final String BASE_URL_PROPERTY = "searchs.base.url";
    public static final String CHAT_URL_PROPERTY = "searchs.chat.url";

    private static APIService apiService;
    private static String apiServiceUrl;
    private static APIService chatAPIService;
    private static String chatAPIServiceUrl;

    public static synchronized APIService getAPIService() {
        String url = baseUrl(System.getProperty(BASE_URL_PROPERTY, Constant.BASE_URL));
        // 地址改变时重新创建
        if (apiService == null || !url.equals(apiServiceUrl)) {
            apiService = create(url);
            apiServiceUrl = url;
        }
        return apiService;
    }

    public static synchronized APIService getChatAPIService() {
        String url = baseUrl(System.getProperty(CHAT_URL_PROPERTY, Constant.BASE_CHAT_URL));
        if (chatAPIService == null || !url.equals(chatAPIServiceUrl)) {
            // Passes CHAT_URL_PROPERTY so that the rewrite decision looks at the chat property and
            // not the mall one.
            chatAPIService = create(url, CHAT_URL_PROPERTY);
            chatAPIServiceUrl = url;
        }
        return chatAPIService;
    }

    /**
     * Retrofit 的 baseUrl 必须以 "/" 结尾
     */
    private static String baseUrl(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    private static APIService create(String baseUrl) {
        // The mall service's host rewriting is governed by BASE_URL_PROPERTY.
        return create(baseUrl, BASE_URL_PROPERTY);
    }

    private static APIService create(String baseUrl, String urlProperty) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // This tests the property itself rather than baseUrl, so running on the Constant default
        // never installs the rewriting interceptor.
        if (System.getProperty(urlProperty) != null) {
            // 设置了地址时，接口里写死其他主机的绝对地址也发到这个地址的主机上，路径不变
            final HttpUrl base = HttpUrl.get(baseUrl);
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    HttpUrl url = request.url();
                    if (!url.host().equals(base.host()) || url.port() != base.port()) {
                        url = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                        request = request.newBuilder().url(url).build();
                    }
                    return chain.proceed(request);
                }
            });
        }
        // A connect taking over 15 s, or a read or write over 20 s, raises SocketTimeoutException,
        // which ApiCallback reports as CODE_TIMEOUT.
        OkHttpClient client = builder
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        // Gson parses response bodies, and the RxJava adapter produces the calls that presenters
        // pass to addSubscription with an ApiCallback.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(APIService.class);
    }
}
