/*
 * Builds one shared Retrofit client on top of an OkHttp client that runs the logging and token
 * interceptors, and hands out service proxies from it. It also wraps plain strings and image files
 * as multipart request parts. getInstance creates the single instance lazily with double-checked
 * locking, and createService is how callers get API interfaces bound to BASE_URL.
 */
package com.cynemex.library.net;

import com.cynemex.library.net.interceptor.LoggingInterceptor;
import com.cynemex.library.net.interceptor.TokenInterceptor;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * The server address: the system property api.url where it is set (runs and tests), else the
     * given address.
     */
    public static final String BASE_URL = System.getProperty("api.url", "http://203.0.113.10:80");

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile ApiClient instance;
    private Retrofit client = null;

    private ApiClient() {
        // Application interceptors run in the order they are added, so LoggingInterceptor sees the
        // request before TokenInterceptor adds the tokenId header.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(new LoggingInterceptor())
                .addInterceptor(new TokenInterceptor())
                .build();

        // Gson converts request and response bodies, and the RxJava call adapter lets service
        // methods return RxJava types.
        client = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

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

    public <T> T createService(Class<T> clazz) {
        return client.create(clazz);
    }

    /**
     * @param parts parts
     * @return HashMap<String, RequestBody>
     */
    public static HashMap<String, RequestBody> createTextParts(HashMap<String, String> parts) {
        HashMap<String, RequestBody> textPartMap = new HashMap<>();
        Set<String> keys = parts.keySet();
        for (String key : keys) {
            // Each value becomes its own body with media type multipart/form-data, stored under
            // its part name.
            textPartMap.put(key, RequestBody.create(MediaType.parse("multipart/form-data"), parts.get(key)));
            Logger.i(key + "" + parts.get(key));

        }
        return textPartMap;
    }


    /**
     * @param key  key
     * @param file file
     * @return requesstMultipartPart
     */
    public static MultipartBody.Part createImagePart(String key, File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(key, file.getName(), requestFile);
    }

}
