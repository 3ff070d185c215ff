package com.zensalin.zk.app.android.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit client over INetInterface. The system property "zk.api.url" points it at
 * another server; without it the release address is used.
 */
public class NetWorkUtils {
    private static NetWorkUtils instance;
    private final String baseUrl;
    private final INetInterface interfaceService;

    private NetWorkUtils(String baseUrl) {
        this.baseUrl = baseUrl;
        interfaceService = retrofit(baseUrl).create(INetInterface.class);
    }

    /** A client of the server at baseUrl: Gson answers as RxJava observables, TimeConstant's timeouts. */
    public static Retrofit retrofit(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TimeConstant.TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                .readTimeout(TimeConstant.TIMEOUT_READ, TimeUnit.SECONDS)
                .writeTimeout(TimeConstant.TIMEOUT_WRITE, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static synchronized NetWorkUtils getInstance() {
        String baseUrl = System.getProperty("zk.api.url", NetConstant.BASE_URL_RELEASE_https);
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new NetWorkUtils(baseUrl);
        }
        return instance;
    }

    public INetInterface getInterfaceService() {
        return interfaceService;
    }
}
