/*
 * Adds a tokenId header, read through PreferenceUtil, to every outgoing request when a non-empty
 * token is stored, and passes the request on unchanged otherwise. PreferenceUtil.init must have
 * run first.
 */
package com.cynemex.library.net.interceptor;

import android.text.TextUtils;

import com.cynemex.library.util.PreferenceUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor{

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();

        // getString returns "" for a key never stored, so a missing token and a session cleared by
        // SessionUtil both skip the header.
        if (!TextUtils.isEmpty(PreferenceUtil.getInstance().getString("tokenId"))) {
            requestBuilder.addHeader("tokenId", PreferenceUtil.getInstance().getString("tokenId"));
        }


        Request build = requestBuilder.build();
        return chain.proceed(build);
    }

}
