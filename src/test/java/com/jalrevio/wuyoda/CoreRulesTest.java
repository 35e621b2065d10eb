/*
 * Checks how CoreEngineKt handles replies, the server-address setting and logout, using direct
 * calls rather than screens. queryList is the shared probe: it sends a product-list request to an
 * address and idles the main looper until the callback fires. Each reply test therefore changes
 * only what answers at that address: a closed port, a page that is not list JSON, an empty body,
 * or a JSON code of 400. The last case waits a fixed time instead, because there success means no
 * callback at all. Logout is checked through the preferences, the static fields and a local
 * broadcast.
 */
package com.jalrevio.wuyoda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.AppPreferences;
import androidx.ServerHttpUrl;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.jalrevio.wuyoda.config.ProjectApplication;
import com.jalrevio.wuyoda.core.CoreEngineKt;
import com.jalrevio.wuyoda.entity.ProductListEntity;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules the jobs rest on — CoreEngineKt's reply handling, the URL setting, logout. */
public class CoreRulesTest extends AppTestBase {

    /** Asks for a product list at the given address and returns what the callback got. */
    private static ProductListEntity[] queryList(String url) {
        // A one-slot array lets the lambda hand the entity back, since captured locals must be
        // effectively final; called is kept apart because a null entity is itself an expected
        // result.
        ProductListEntity[] result = new ProductListEntity[1];
        AtomicBoolean called = new AtomicBoolean();
        CoreEngineKt.Companion.getInstance().queryProductList(url, "1", "", "", "", entity -> {
            result[0] = entity;
            called.set(true);
        });
        // await keeps idling the main looper between checks, so a callback posted there gets to
        // run.
        await(called::get);
        return result;
    }

    @Test public void aNetworkFailureGivesANullResult() throws Exception {
        int port;
        // Binding port 0 and closing the socket at once leaves a port with nothing listening, so
        // the request fails to connect.
        try (ServerSocket closed = new ServerSocket(0)) { port = closed.getLocalPort(); }
        assertNull(queryList("http://127.0.0.1:" + port + "/api/none")[0]);
    }

    @Test public void aBodyThatDoesNotParseGivesANullResult() {
        assertNull(queryList(SERVER.url() + "page/privacy")[0]);
    }

    @Test public void anEmptyBodyGivesANullResult() throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            // A length of -1 makes HttpServer send the 200 status with no body at all.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        http.start();
        try {
            assertNull(queryList("http://127.0.0.1:" + http.getAddress().getPort() + "/")[0]);
        } finally {
            http.stop(0);
        }
    }

    @Test public void anUnrecognisedRequestGetsNoCallback() throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicBoolean answered = new AtomicBoolean();
        http.createContext("/", ex -> {
            // The HTTP status is 200 but the JSON code is 400, so whether a callback comes depends
            // only on the body.
            byte[] body = "{\"code\":400,\"msg\":\"无法识别！\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
            answered.set(true);
        });
        http.start();
        try {
            AtomicBoolean called = new AtomicBoolean();
            CoreEngineKt.Companion.getInstance().queryProductList(
                    "http://127.0.0.1:" + http.getAddress().getPort() + "/", "1", "", "", "", entity -> called.set(true));
            // First wait for the server to have answered, then keep the looper turning another 500
            // ms so a late callback would have had time to run.
            await(answered::get);
            long end = System.currentTimeMillis() + 500;
            await(() -> System.currentTimeMillis() > end);
            assertFalse(called.get());
        } finally {
            http.stop(0);
        }
    }

    @Test public void theServerAddressIsASetting() {
        assertTrue(ServerHttpUrl.cancelOrder.startsWith(System.getProperty("wuyoda.server")));
    }

    @Test public void logoutClearsTheSessionAndBroadcasts() {
        StartTest.registerByPhone("13800000011");
        // Registering leaves the user logged in; this is the precondition the logout checks below
        // depend on.
        assertTrue(ProjectApplication.isLoggedIn());
        AtomicBoolean heard = new AtomicBoolean();
        // The receiver is registered before logout so that the broadcast cannot be missed.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) { heard.set(true); }
        }, new IntentFilter("LOGOUT"));
        ProjectApplication.Companion.logout();
        assertFalse(ProjectApplication.isLoggedIn());
        assertEquals("", AppPreferences.INSTANCE.getApiToken());
        assertEquals("0", ProjectApplication.userId);
        // The state checks above hold as soon as logout returns, but the broadcast is awaited
        // while the looper runs.
        await(heard::get);
    }
}
