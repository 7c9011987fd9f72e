/*
 * Logs each request after passing it down the chain. For POST it logs the fields of a form body
 * and then the URL; for other methods it logs the URL-decoded URL. Multipart bodies get no field
 * logging, and the response is returned untouched.
 */
package com.cynemex.library.net.interceptor;

import java.io.IOException;
import java.net.URLDecoder;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.orhanobut.logger.Logger;

public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Proceeding first means logging happens only after a response arrives, so a call that
        // throws is never logged.
        Response response = chain.proceed(chain.request());

        //此部分将会打印post请求的参
        Request request = chain.request();

        String method = request.method();
        if (method.equals("POST")){
            RequestBody body = request.body();

            //如果采用表单提交
            if (body instanceof FormBody) {
                FormBody formBody = (FormBody) body;
                for (int i = 0; i < formBody.size(); i++) {
                    Logger.d(formBody.name(i) + "=" + formBody.value(i));
                }
            }else if (body instanceof MultipartBody){
                // 多部分请求体不打印
            }

            Logger.d("url="+request.url());

        }else {
            // Decoding makes percent-escaped query values readable, for example "a%20b" is logged
            // as "a b".
            Logger.d(URLDecoder.decode(request.url().toString(), "utf-8"));
        }


        return response;

    }
}
