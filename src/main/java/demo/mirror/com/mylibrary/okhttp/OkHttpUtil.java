/*
 * Stateless wrapper that hands every GET and POST to the static methods of BaseHttpUtil. The
 * shorter overloads pass null for the query parameters or the body. Because it keeps no state, a
 * new instance for each request behaves the same as a shared one.
 */
package demo.mirror.com.mylibrary.okhttp;

import java.util.Map;

public class OkHttpUtil {

    public void httpGet(String url, HttpCallBack httpCallBack) {
        BaseHttpUtil.okHttpGet(url, null, httpCallBack);

    }

    public void httpGet(String url, Map<String, String> paramsMap, HttpCallBack httpCallBack) {
        BaseHttpUtil.okHttpGet(url, paramsMap, httpCallBack);
    }

    public void httpPost(String url, HttpCallBack httpCallBack) {
        BaseHttpUtil.okHttpPost(url, null, httpCallBack);

    }

    /**
     * requestParams is handed to BaseHttpUtil exactly as received.
     */
    public void httpPost(String url, Object requestParams, HttpCallBack httpCallBack) {
        BaseHttpUtil.okHttpPost(url, requestParams, httpCallBack);

    }
}
