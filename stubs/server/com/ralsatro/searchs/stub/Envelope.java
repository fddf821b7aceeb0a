// Stand-in for the shop's backend: the answer envelope the app's entity.base.HttpResult<T> reads
// (error, errorCode, errorMessage, data, and the extra outer fields a few endpoints carry).
package com.ralsatro.searchs.stub;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Envelope {

    /** The code the app treats as "session expired, log in again". */
    public static final int SESSION_EXPIRED = 101;

    private Envelope() {
    }

    /** {error:false, errorCode:0, errorMessage:"", data}; data may be null (plain HttpResult). */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error", false);
        m.put("errorCode", 0);
        m.put("errorMessage", "");
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    public static Map<String, Object> ok() {
        return ok(null);
    }

    /** A success with a message (some screens show errorMessage on success). */
    public static Map<String, Object> okMessage(String message, Object data) {
        Map<String, Object> m = ok(data);
        m.put("errorMessage", message);
        return m;
    }

    public static Map<String, Object> fail(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error", true);
        m.put("errorCode", code);
        m.put("errorMessage", message);
        return m;
    }

    public static Map<String, Object> sessionExpired() {
        return fail(SESSION_EXPIRED, "登录已失效，请重新登录");
    }

    /** Builds an ordered JSON object from name/value pairs; null values are left out. */
    public static Map<String, Object> obj(Object... nameValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            if (nameValues[i + 1] != null) {
                m.put((String) nameValues[i], nameValues[i + 1]);
            }
        }
        return m;
    }

    /**
     * Thrown by a handler (or by {@link StubServer.Request#requireMember()}) to answer with the
     * given body instead, e.g. the 101 envelope.
     */
    public static class Reject extends RuntimeException {
        public final Object body;

        public Reject(Object body) {
            super(String.valueOf(body), null, false, false);
            this.body = body;
        }
    }
}
