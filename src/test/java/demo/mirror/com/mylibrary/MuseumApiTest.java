/*
 * Checks which request each library call sends and the order of its callback events, against one
 * MockWebServer started for the whole class. reply queues a canned response and returns a fresh
 * Recorder. The library call then runs asynchronously, events() blocks until onFinish, and
 * takeRequest reads what the server received. Responses and recorded requests queue in order on
 * the shared server, so a request a test leaves untaken would reach the next test's takeRequest.
 */
package demo.mirror.com.mylibrary;

import static org.junit.Assert.assertEquals;

import demo.mirror.com.mylibrary.entity.CollectMuseumReq;
import demo.mirror.com.mylibrary.model.PushData;
import demo.mirror.com.mylibrary.model.Register;
import demo.mirror.com.mylibrary.okhttp.HttpHandlerAdapter;
import demo.mirror.com.mylibrary.okhttp.OkHttpUtil;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.BeforeClass;
import org.junit.Test;

public class MuseumApiTest {

    private static final MockWebServer server = new MockWebServer();

    @BeforeClass
    public static void startServer() throws Exception {
        server.start();
        // Set before any test runs, so calls that take their base address from this property reach
        // the mock server under /api/.
        System.setProperty("api.base.path", server.url("/api/").toString());
    }

    static class Recorder extends HttpHandlerAdapter {
        /**
         * A copy-on-write list, because callbacks are added from OkHttp's thread while the test
         * thread reads the list.
         */
        final List<String> events = new CopyOnWriteArrayList<>();
        final CountDownLatch finished = new CountDownLatch(1);

        public void onStart() { events.add("start"); }
        public void onSuccess(String res) { events.add("success " + res); }
        public void onFailure(int errorNo, String strMsg, Throwable t) { events.add("failure " + errorNo); }
        public void onNetError() { events.add("netError"); }
        public void onFinish() { events.add("finish"); finished.countDown(); }

        List<String> events() throws InterruptedException {
            // On a 10 second timeout the partial list is returned, so the test fails on
            // assertEquals instead of hanging.
            finished.await(10, TimeUnit.SECONDS);
            return events;
        }
    }

    private static Recorder reply(int code) {
        // The response must be queued before the call is made, since the server hands out queued
        // responses in order; its body "reply" is what SUCCESS expects.
        server.enqueue(new MockResponse().setResponseCode(code).setBody("reply"));
        return new Recorder();
    }

    private static final List<String> SUCCESS = Arrays.asList("start", "success reply", "finish");

    @Test
    public void userRegisterGetsTheCarouselOfTheWholeCountry() throws Exception {
        Recorder r = reply(200);
        Register.userRegister(r);
        assertEquals(SUCCESS, r.events());
        assertEquals("GET /api/carousel/list?cityName=%E5%85%A8%E5%9B%BD HTTP/1.1", server.takeRequest().getRequestLine());
    }

    @Test
    public void pushTwoGetsTheMuseumTypes() throws Exception {
        Recorder r = reply(200);
        PushData.pushTwo(r);
        assertEquals(SUCCESS, r.events());
        assertEquals("GET /api/museum/list/type HTTP/1.1", server.takeRequest().getRequestLine());
    }

    @Test
    public void pushOnePostsTheFeedbackAsJson() throws Exception {
        Recorder r = reply(200);
        PushData.pushOne(r);
        assertEquals(SUCCESS, r.events());
        RecordedRequest req = server.takeRequest();
        assertEquals("POST /api/feedback/create HTTP/1.1", req.getRequestLine());
        assertEquals("application/json; charset=utf-8", req.getHeader("Content-Type"));
        // readUtf8 decodes the body, so the non-ASCII content matches only if it was sent as
        // UTF-8.
        assertEquals("{\"content\":\"不错\"}", req.getBody().readUtf8());
    }

    @Test
    public void httpPostSendsAnObjectAsItsJson() throws Exception {
        Recorder r = reply(200);
        CollectMuseumReq museum = new CollectMuseumReq();
        museum.setMuseumId(7);
        new OkHttpUtil().httpPost(server.url("/api/collect").toString(), museum, r);
        assertEquals(SUCCESS, r.events());
        assertEquals("{\"museumId\":7}", server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void errorReplyAndNoReplyAreReported() throws Exception {
        Recorder failed = reply(500);
        PushData.pushTwo(failed);
        assertEquals(Arrays.asList("start", "failure 500", "finish"), failed.events());
        // Taking this request keeps it from reaching a later test's takeRequest.
        server.takeRequest();

        Recorder unreachable = new Recorder();
        // Port 1 on loopback normally has no listener, so the refused connection takes the
        // onNetError path and never reaches the mock server.
        new OkHttpUtil().httpGet("http://127.0.0.1:1/api/", unreachable);
        assertEquals(Arrays.asList("start", "netError", "finish"), unreachable.events());
    }
}
