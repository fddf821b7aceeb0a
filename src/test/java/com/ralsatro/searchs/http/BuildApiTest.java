/*
 * Checks that BuildApi's service sends its requests under the base URL read from the
 * BuildApi.BASE_URL_PROPERTY system property, even when that URL has no trailing slash. A loopback
 * HttpServer records the request path and answers with a JSON body that has no error and an empty
 * data list. The test then checks the recorded path and the parsed HttpResult.
 */
package com.ralsatro.searchs.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.wallet.RechargeProportionBean;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * BuildApi 按 JVM 属性 searchs.base.url 发出请求
 */
public class BuildApiTest {

    private HttpServer server;

    @After
    public void tearDown() {
        System.clearProperty(BuildApi.BASE_URL_PROPERTY);
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void requestGoesToConfiguredBaseUrl() throws Exception {
        // A one-element array lets the handler lambda store the path, since a lambda can only
        // capture effectively final locals.
        final String[] path = new String[1];
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            path[0] = exchange.getRequestURI().getPath();
            // The reply has error false and an empty data array, so the parsed result should show
            // no error and zero items.
            byte[] body = "{\"error\":false,\"errorCode\":0,\"data\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        // The base URL is set after start, because only a started server can report the port
        // chosen for port 0.
        server.start();
        // 没有结尾的 "/" 也可以
        System.setProperty(BuildApi.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/shop");

        // toBlocking().first() waits for the first emitted result, so the path and the result are
        // both ready for the assertions.
        HttpResult<List<RechargeProportionBean>> result =
                BuildApi.getAPIService().getRechargeProportionData().toBlocking().first();

        // The base path "/shop" is kept and the endpoint name is added under it, giving
        // "/shop/rechargeProportion.action".
        assertEquals("/shop/rechargeProportion.action", path[0]);
        assertFalse(result.isError());
        assertEquals(0, result.getData().size());
    }
}
