// The library's one short example: makes its three calls and prints every event they report.
// Run (README): java -cp CLASSPATH -Dapi.base.path=http://127.0.0.1:8017/api/ example/MuseumApiExample.java
import demo.mirror.com.mylibrary.model.PushData;
import demo.mirror.com.mylibrary.model.Register;
import demo.mirror.com.mylibrary.okhttp.HttpHandlerAdapter;

import java.util.concurrent.CountDownLatch;

public class MuseumApiExample {

    /**
     * Three counts for the three calls in main; each printer counts down once in onFinish, so
     * await returns only after all three requests have ended.
     */
    static final CountDownLatch FINISHED = new CountDownLatch(3);

    public static void main(String[] args) throws InterruptedException {
        Register.userRegister(printer("carousel"));
        PushData.pushTwo(printer("museum types"));
        PushData.pushOne(printer("feedback"));
        FINISHED.await();
        // Exit ends the process at once instead of waiting on any threads the HTTP client may
        // still keep alive after the last reply.
        System.exit(0);
    }

    /**
     * Prefixes every line with name so the output of the three requests can be told apart when it
     * interleaves.
     */
    static HttpHandlerAdapter printer(final String name) {
        return new HttpHandlerAdapter() {
            @Override public void onStart() { System.out.println(name + ": start"); }

            @Override public void onSuccess(String res) { System.out.println(name + ": success " + res); }

            @Override public void onFailure(int errorNo, String strMsg, Throwable t) {
                System.out.println(name + ": failure " + errorNo + " " + strMsg + " " + t);
            }

            @Override public void onNetError() { System.out.println(name + ": network error"); }

            @Override public void onFinish() {
                System.out.println(name + ": finish");
                // Counting down here rather than in onSuccess lets main finish even when a request
                // fails.
                FINISHED.countDown();
            }
        };
    }
}
