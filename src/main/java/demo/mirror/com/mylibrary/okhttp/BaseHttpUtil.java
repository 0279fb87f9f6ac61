/*
 * Sends GET and JSON POST requests through one shared OkHttpClient and reports each outcome to an
 * HttpCallBack. Both public methods build a Request and pass it to send. send calls onStart on the
 * caller's thread, then enqueues the call, so onSuccess, onFailure or onNetError, followed by
 * onFinish, run later on an OkHttp thread.
 */
package demo.mirror.com.mylibrary.okhttp;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BaseHttpUtil {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    private static final OkHttpClient CLIENT = new OkHttpClient();

    //GET，参数作为查询参数
    public static void okHttpGet(String url, Map<String, String> paramsMap, HttpCallBack httpCallBack) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (paramsMap != null) {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                // Values are percent-encoded, so cityName 全国 goes out as %E5%85%A8%E5%9B%BD.
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        send(new Request.Builder().url(urlBuilder.build()).build(), httpCallBack);
    }

    //POST，String原样发送，其他对象转成JSON
    public static void okHttpPost(String url, Object requestParams, HttpCallBack httpCallBack) {
        // null sends an empty body and a String goes out unchanged, so it must already be JSON;
        // any other object is serialized by fastjson.
        String json = requestParams == null ? ""
                : requestParams instanceof String ? (String) requestParams : JSON.toJSONString(requestParams);
        send(new Request.Builder().url(url).post(RequestBody.create(JSON_TYPE, json)).build(), httpCallBack);
    }

    private static void send(Request request, final HttpCallBack httpCallBack) {
        httpCallBack.onStart();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                httpCallBack.onNetError();
                httpCallBack.onFinish();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read before the status check so a failure report also carries
                    // the server's text.
                    String body = response.body().string();
                    if (response.isSuccessful()) {
                        httpCallBack.onSuccess(body);
                    } else {
                        httpCallBack.onFailure(response.code(), body, null);
                    }
                } catch (IOException e) {
                    httpCallBack.onFailure(response.code(), response.message(), e);
                } finally {
                    // Closing and onFinish sit in finally, so every response, even one whose body
                    // cannot be read, ends with exactly one onFinish.
                    response.close();
                    httpCallBack.onFinish();
                }
            }
        });
    }
}
