/*
 * Requests the carousel list with a GET that carries one query parameter, cityName, always set to
 * the same value. The anonymous adapter forwards each of the five callbacks to the caller's
 * adapter, as PushData does. The caller therefore receives the transport's events unchanged and
 * must supply a non-null adapter.
 */
package demo.mirror.com.mylibrary.model;

import demo.mirror.com.mylibrary.okhttp.HttpConstant;
import demo.mirror.com.mylibrary.okhttp.HttpHandlerAdapter;
import demo.mirror.com.mylibrary.okhttp.OkHttpUtil;

import java.util.HashMap;
import java.util.Map;

public class Register {

    //轮播图获取
    public static void userRegister(final HttpHandlerAdapter httpHandlerAdapter) {
        String url = HttpConstant.PATH_CAROUSEL_LIST;
        
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("cityName", "全国");
        OkHttpUtil okHttpUtils = new OkHttpUtil();
        // The map overload is used so the cityName parameter is handed to BaseHttpUtil along with
        // the URL.
        okHttpUtils.httpGet(url, paramsMap, new HttpHandlerAdapter() {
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
