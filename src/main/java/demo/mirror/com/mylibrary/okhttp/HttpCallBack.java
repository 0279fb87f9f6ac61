package demo.mirror.com.mylibrary.okhttp;

/**
 * Five request lifecycle events that the transport reports to its caller: start, success, failure,
 * network error and finish.
 */
public interface HttpCallBack {

    //请求开始
    void onStart();

    //请求成功
    void onSuccess(String res);

    //请求失败
    void onFailure(int errorNo, String strMsg, Throwable t);

    //网络错误
    void onNetError();

    //请求完成
    void onFinish();
}
