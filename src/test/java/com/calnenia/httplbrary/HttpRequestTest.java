/*
 * Robolectric tests of the HTTP library against the Backend server. They cover HttpRequest.Builder
 * callbacks, the app's default base address, caching driven by a Cache-Time header, host failover
 * in RetryInterceptor and prefix removal in UrlPrefixRemoveInterceptor. server() starts the
 * backend once and registers the echo and counter endpoints. base holds the backend's address, and
 * later tests build their URLs from it. The callback tests block in Wait.until, which runs the
 * main looper so that callbacks posted to the main thread are delivered.
 */
package com.calnenia.httplbrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.calnenia.httplbrary.client.HttpClientHolder;
import com.calnenia.httplbrary.config.HttpClientConfig;
import com.calnenia.httplbrary.interceptor.RetryInterceptor;
import com.calnenia.httplbrary.interceptor.UrlPrefixRemoveInterceptor;
import com.calnenia.taobu.Wait;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {

    static String base;
    /**
     * The counter endpoint raises this on every hit, so two equal bodies mean the second came from
     * the cache.
     */
    static final AtomicInteger counter = new AtomicInteger();

    @BeforeClass
    public static void server() throws Exception {
        base = Backend.forTests();
        // echo answers with the request's params, so a test can check what was sent.
        Backend.on("echo", req -> Backend.ok("ok", req.params));
        Backend.on("counter", req -> Backend.ok("ok", counter.incrementAndGet()));
    }

    @Test
    public void bodyReachesSuccessCallbackOnMainThread() {
        HttpRequest.Builder builder = new HttpRequest.Builder("echo");
        builder.setParams(Collections.singletonMap("word", "你好"));
        // One-slot arrays let the lambdas store results that the test thread reads afterwards.
        String[] body = new String[1];
        boolean[] onMain = new boolean[1];
        builder.setSuccessCallback(s -> {
            body[0] = s;
            onMain[0] = Looper.myLooper() == Looper.getMainLooper();
        });
        builder.execute();
        Wait.until(() -> body[0] != null);
        // The non-ASCII value must come back literally inside the JSON body, so params survive the
        // round trip.
        assertTrue(body[0], body[0].contains("\"word\":\"你好\""));
        assertTrue(onMain[0]);
    }

    @Test
    public void theAppsOwnAddressIsHttps() {
        // clearProperty returns the old value so finally can restore it; with the property
        // cleared, the application's onCreate must set HttpRequest.baseUrl to its HTTPS address.
        String url = System.clearProperty("taobu.baseUrl");
        try {
            RuntimeEnvironment.getApplication().onCreate();
            assertEquals("https://api.service.example/api/", HttpRequest.baseUrl);
        } finally {
            System.setProperty("taobu.baseUrl", url);
            // Reapplying HttpClientConfig points the client back at the test backend for the other
            // tests.
            new HttpClientConfig(RuntimeEnvironment.getApplication()).apply();
        }
    }

    @Test
    public void httpFailureReachesErrorCallback() {
        HttpRequest.Builder builder = new HttpRequest.Builder("no_such_endpoint");
        Object[][] error = new Object[1][];
        // A success callback is set too, so a wrong success would put a marker in error[0] and
        // fail the 404 check.
        builder.successCallback(s -> error[0] = new Object[]{"success"});
        builder.errorCallback(args -> error[0] = args);
        builder.post();
        Wait.until(() -> error[0] != null);
        // The first error argument is the HTTP status code.
        assertEquals(404, error[0][0]);
    }

    @Test
    public void cacheTimeMakesResponseCacheable() throws Exception {
        OkHttpClient client = HttpClientHolder.getClient(RuntimeEnvironment.getApplication(), base + "/", new ArrayList<>());
        // Cache-Time 60 is the header that should make this reply cacheable; the first call
        // reaches the server.
        Request request = new Request.Builder().url(base + "/counter").header("Cache-Time", "60").build();
        Response first = client.newCall(request).execute();
        String firstBody = first.body().string();
        Response second = client.newCall(request).execute();
        assertEquals(firstBody, second.body().string());
        assertNotNull(second.cacheResponse());
        // The second answer must come from the cache alone, with no network response.
        assertNull(second.networkResponse());
        // A URL with no Cache-Time header is the control: its repeat call must still go to the
        // network.
        Request plain = new Request.Builder().url(base + "/counter?uncached").build();
        client.newCall(plain).execute().close();
        assertNotNull(client.newCall(plain).execute().networkResponse());
    }

    @Test
    public void retryFailsOverToListedHost() throws Exception {
        String dead;
        // Binding port 0 and closing the socket again leaves a local port with nothing listening,
        // so connections to it fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            dead = "127.0.0.1:" + socket.getLocalPort();
        }
        // live is base cut down to host:port, the same form as dead in the host list.
        String live = base.replace("http://", "").replace("/api", "");
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RetryInterceptor(dead, Arrays.asList(dead, live))).build();
        Response response = client.newCall(new Request.Builder().url("http://" + dead + "/api/echo").build()).execute();
        assertEquals(200, response.code());
        // The final request URL shows the host was swapped while the path was kept.
        assertEquals("http://" + live + "/api/echo", response.request().url().toString());
    }

    @Test
    public void downloadDropsThePrefix() throws Exception {
        String prefix = base + "/";
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new UrlPrefixRemoveInterceptor(prefix)).build();
        String target = base.replace("127.0.0.1", "localhost") + "/echo";
        // The DOWNLOAD header marks the request whose prefix the interceptor must strip, leaving
        // the full target URL to fetch.
        Request request = new Request.Builder().url(prefix + target).header("DOWNLOAD", "1").build();
        Response response = client.newCall(request).execute();
        assertEquals(target, response.request().url().toString());
        assertEquals(200, response.code());
    }
}
