/*
 * Checks that a failed request reaches ApiCallback as onFailure with a code, never as onSuccess,
 * and that onFinish still runs. One case gets an HTTP error from a loopback HttpServer, and the
 * other uses a port with nothing listening. Each test points BuildApi at its target through the
 * BuildApi.BASE_URL_PROPERTY system property, and tearDown clears it. The assertions come straight
 * after subscribe, so they expect every callback to have run by the time subscribe returns.
 */
package com.ralsatro.searchs.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.wallet.RechargeProportionBean;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * 网络失败时 ApiCallback 回调 onFailure(错误码, 提示) 和 onFinish
 */
public class ApiCallbackTest {

    /**
     * Set only by the test that needs a live server, so tearDown checks it for null before
     * stopping it.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        // Clearing the property keeps the next test from sending requests to a server this one has
        // stopped.
        System.clearProperty(BuildApi.BASE_URL_PROPERTY);
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void httpErrorGivesItsStatusCode() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back from getAddress for
        // the base URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // A length of -1 tells HttpServer to send the 502 status with no body.
            exchange.sendResponseHeaders(502, -1);
            exchange.close();
        });
        server.start();
        // The base URL ends in "/", and the request path is resolved under it.
        System.setProperty(BuildApi.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");

        RecordingCallback callback = new RecordingCallback();
        // RecordingCallback only records which callbacks ran, so the assertions below read its
        // fields.
        BuildApi.getAPIService().getRechargeProportionData().subscribe(callback);

        // The HTTP status itself is expected as the failure code, e.g. 502 here.
        assertEquals(502, callback.code);
        assertFalse(callback.succeeded);
        assertTrue(callback.finished);
    }

    @Test
    public void unreachableServerGivesConnectCode() throws Exception {
        int port;
        // Binding to port 0 and then closing the socket leaves a port that was free a moment ago
        // and now has no listener, so the request cannot connect.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        System.setProperty(BuildApi.BASE_URL_PROPERTY, "http://127.0.0.1:" + port + "/");

        RecordingCallback callback = new RecordingCallback();
        BuildApi.getAPIService().getRechargeProportionData().subscribe(callback);

        // With no HTTP status to report, the callback is expected to give ApiCallback.CODE_CONNECT
        // and some message.
        assertEquals(ApiCallback.CODE_CONNECT, callback.code);
        assertNotNull(callback.msg);
        assertFalse(callback.succeeded);
        assertTrue(callback.finished);
    }

    private static class RecordingCallback extends ApiCallback<HttpResult<List<RechargeProportionBean>>> {
        /**
         * Starts at -1 so the assertions can tell whether onFailure ever set a code.
         */
        int code = -1;
        String msg;
        boolean succeeded;
        boolean finished;

        @Override
        public void onSuccess(HttpResult<List<RechargeProportionBean>> model) {
            succeeded = true;
        }

        @Override
        public void onFailure(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }
}
