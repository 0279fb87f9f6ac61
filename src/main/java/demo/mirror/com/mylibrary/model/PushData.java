/*
 * Sends two fixed requests through OkHttpUtil: a POST that creates feedback and a GET for the
 * museum type list. Each method takes its URL from HttpConstant and wraps the caller's adapter in
 * an anonymous HttpHandlerAdapter. That wrapper passes all five callbacks on to the caller
 * unchanged. The calls to super in onStart and onNetError reach HttpHandlerAdapter's empty bodies
 * and add nothing. The caller's adapter must not be null, because every forwarded callback calls a
 * method on it.
 */
package demo.mirror.com.mylibrary.model;

import com.alibaba.fastjson.JSON;

import demo.mirror.com.mylibrary.entity.FeedbackReq;
import demo.mirror.com.mylibrary.okhttp.HttpConstant;
import demo.mirror.com.mylibrary.okhttp.HttpHandlerAdapter;
import demo.mirror.com.mylibrary.okhttp.OkHttpUtil;

public class PushData {

    //提交反馈
    public static void pushOne(final HttpHandlerAdapter httpHandlerAdapter) {
        String url = HttpConstant.PATH_FEEDBACK_CREATE;

        // The body is a FeedbackReq whose content is always the same fixed value.
        FeedbackReq req = new FeedbackReq();
        req.setContent("不错");
        OkHttpUtil okHttpUtils = new OkHttpUtil();
        // fastjson turns the request into a JSON string first, so the object overload of httpPost
        // receives a String and not the FeedbackReq itself.
        okHttpUtils.httpPost(url, JSON.toJSONString(req), new HttpHandlerAdapter() {
            @Override
            public void onStart() {
                // The super call does nothing, since the inherited onStart is empty.
                super.onStart();
                httpHandlerAdapter.onStart();
            }

            @Override
            public void onSuccess(String res) {
                httpHandlerAdapter.onSuccess(res);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, Throwable t) {
                httpHandlerAdapter.onFailure(errorNo, strMsg, t);
            }

            @Override
            public void onFinish() {
                httpHandlerAdapter.onFinish();
            }

            @Override
            public void onNetError() {
                super.onNetError();
                httpHandlerAdapter.onNetError();
            }
        });
    }

    //Get /museum/list/type
    public static void pushTwo(final HttpHandlerAdapter httpHandlerAdapter) {
        String url = HttpConstant.PATH_MUSEUM_LIST_TYPE;


        OkHttpUtil okHttpUtils = new OkHttpUtil();
        // The two-argument GET passes null parameters, so the URL is sent as HttpConstant builds
        // it.
        okHttpUtils.httpGet(url, new HttpHandlerAdapter() {
            @Override
            public void onStart() {
                super.onStart();
                httpHandlerAdapter.onStart();
            }

            @Override
            public void onSuccess(String res) {
                httpHandlerAdapter.onSuccess(res);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, Throwable t) {
                httpHandlerAdapter.onFailure(errorNo, strMsg, t);
            }

            @Override
            public void onFinish() {
                httpHandlerAdapter.onFinish();
            }

            @Override
            public void onNetError() {
                super.onNetError();
                httpHandlerAdapter.onNetError();
            }
        });
    }
}
