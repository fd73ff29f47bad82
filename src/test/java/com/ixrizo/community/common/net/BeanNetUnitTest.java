/*
 * Checks the order in which BeanNetUnit calls back its listener for Retrofit calls built by
 * HttpManager, against an in-process HttpServer on a free local port. The last path segment of
 * each request picks the reply: "200" gives a success body, "500" gives a bare HTTP 500, and any
 * other segment gives an HTTP 200 whose httpCode is that segment. setUp points the app's
 * BASE_CONFIG_PATH preference at the server and registers the test on EventBus, so events posted
 * while a call is handled land in the same Rec log as the listener callbacks. run() starts one
 * call and polls the main looper until onLoadFinished. It can also cancel the call once the answer
 * is queued, and each test compares the resulting log.
 */
package com.ixrizo.community.common.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.ixrizo.community.MApplication;
import com.ixrizo.community.common.bean.EventNoticeBean;
import com.ixrizo.community.common.net.bean.BaseResponseModel;
import com.ixrizo.community.common.net.manager.HttpManager;
import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.common.utils.EventBusUtil;
import com.ixrizo.community.util.CommonUtil;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * BeanNetUnit over calls built by HttpManager, against a small local HTTP server.
 */
@RunWith(RobolectricTestRunner.class)
public class BeanNetUnitTest {

    /** The declared result type (String) differs from the listeners' (Item), as in several app calls. */
    public interface TestService {
        /**
         * The argument becomes the server's answer: ask("404") requests v1/test/404, and the
         * handler replies with httpCode "404".
         */
        @POST("v1/test/{answer}")
        Call<BaseResponseModel<String>> ask(@Path("answer") String answer);
    }

    /**
     * Bound from the success body's result object, so a "200" answer arrives as name "物业" and
     * count 3, even though the interface declares String.
     */
    public static class Item {
        public String name;
        public int count;
    }

    /** Records every callback in order, with "!main" when one runs off the main thread. */
    static class Rec implements NetBeanListener<Item> {
        /**
         * The entries are in call order, which is what the tests compare.
         */
        final List<String> log = new ArrayList<>();
        /**
         * Holds the last onSuc result; it stays null for every other answer.
         */
        Item item;
        /**
         * Set only by onLoadFinished; run() polls it to stop waiting.
         */
        boolean finished;

        void add(String s) {
            // The thread check turns any off-main callback into a mismatch: "suc" delivered on a
            // worker thread would log as "suc !main" and fail the assertion.
            log.add(Looper.myLooper() == Looper.getMainLooper() ? s : s + " !main");
        }

        @Override public void onSuc(Item result) { item = result; add("suc"); }
        @Override public void onFail(String errCode, String errMsg) { add("fail " + errCode + " " + errMsg); }
        @Override public void onLoadStart() { add("start"); }
        @Override public void onLoadFinished() { add("finished"); finished = true; }
        @Override public void onNetErr() { add("net"); }
        @Override public void onSysErr(int code, String msg) { add("sys " + code); }
    }

    private HttpServer server;
    private Rec current;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which pointAt later reads back from
        // getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only the last segment is kept, so a path ending in /v1/test/999 yields "999".
            String answer = exchange.getRequestURI().getPath().replaceAll(".*/", "");
            if (answer.equals("500")) {
                // A length of -1 tells HttpServer there is no body, giving a bare 500 status.
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
                return;
            }
            String json = answer.equals("200")
                    ? "{\"httpCode\":\"200\",\"message\":\"成功\",\"result\":{\"name\":\"物业\",\"count\":3}}"
                    : "{\"httpCode\":\"" + answer + "\",\"message\":\"失败" + answer + "\",\"result\":null}";
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            // Every answer except "500" goes out as HTTP 200, so failures travel only in the
            // httpCode field of the JSON.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // CommonUtil keeps the preferences of the first application it saw; start it afresh.
        Field util = CommonUtil.class.getDeclaredField("util");
        util.setAccessible(true);
        util.set(null, null);
        pointAt(server.getAddress().getPort());
        // The test registers so that onEvent records events posted during a call, interleaved with
        // the listener callbacks.
        EventBusUtil.register(this);
    }

    @After
    public void tearDown() {
        EventBusUtil.unregister(this);
        server.stop(0);
    }

    @Subscribe
    public void onEvent(EventNoticeBean event) {
        // current is replaced by each run() before the call starts, so an event lands in the log
        // of the call that caused it.
        current.add("event " + event.getTypeId());
    }

    private void pointAt(int port) {
        PreferenceManager.getDefaultSharedPreferences(MApplication.getContext()).edit()
                .putString("BASE_CONFIG_PATH", "http://127.0.0.1:" + port + "/serverUserApp/").commit();
    }

    private Rec run(String answer, boolean cancel) throws InterruptedException {
        current = new Rec();
        BeanNetUnit unit = new BeanNetUnit<>()
                .setCall(HttpManager.getInstance().req(TestService.class).ask(answer))
                .request(current);
        // Both waits share a 10-second deadline; on timeout run() returns the partial log, and the
        // assertion then fails.
        long end = System.currentTimeMillis() + 10000;
        if (cancel) {
            // Cancel once the answer's callbacks wait on the main looper, then let them run.
            while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            // At this point the answer's callbacks are posted but not yet run; cancelling here
            // shows that queued callbacks are dropped.
            unit.cancelRequest();
            shadowOf(Looper.getMainLooper()).idle();
            return current;
        }
        // Polling while idling the main looper lets the posted callbacks run on it, as the app
        // would see them.
        while (!current.finished && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return current;
    }

    @Test
    public void serverCodesReachTheListener() throws Exception {
        Rec ok = run("200", false);
        assertEquals(Arrays.asList("start", "suc", "finished"), ok.log);
        assertEquals("物业", ok.item.name);
        assertEquals(3, ok.item.count);
        // A 404 posts no event and ends in onFail with the server's code and message.
        assertEquals(Arrays.asList("start", "fail 404 失败404", "finished"), run("404", false).log);
        // The 999 and 998 codes each post an EventNoticeBean before onFail, so the event's type id
        // precedes the failure in the log.
        assertEquals(Arrays.asList("start", "event 12289", "fail 999 失败999", "finished"), run("999", false).log);
        assertEquals(Arrays.asList("start", "event 20481", "fail 998 失败998", "finished"), run("998", false).log);
    }

    @Test
    public void faultsReachNetErrAndSysErr() throws Exception {
        // An HTTP-level 500 goes to onSysErr with the status code, not to onFail.
        assertEquals(Arrays.asList("start", "sys 500", "finished"), run("500", false).log);
        int closedPort;
        // The socket is bound and then closed to get a port with no listener, so the next call's
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        pointAt(closedPort);
        // The refused connection reaches onNetErr, and onLoadFinished still follows.
        assertEquals(Arrays.asList("start", "net", "finished"), run("200", false).log);
    }

    @Test
    public void nothingAfterCancel() throws Exception {
        // After cancel, only "start" remains: neither the result nor onLoadFinished reaches the
        // listener.
        assertEquals(Arrays.asList("start"), run("200", true).log);
    }
}
