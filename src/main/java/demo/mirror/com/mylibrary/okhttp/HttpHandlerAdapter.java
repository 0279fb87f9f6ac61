/*
 * Implements every HttpCallBack method with an empty body, so subclasses override only the events
 * they need and silently ignore the rest.
 */
package demo.mirror.com.mylibrary.okhttp;

public class HttpHandlerAdapter implements HttpCallBack {
    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String res) {

    }

    @Override
    public void onFailure(int errorNo, String strMsg, Throwable t) {

    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onFinish() {

    }
}
