// Stand-in for the shop's HTTP API (Constant.BASE_URL and the absolute URLs in APIService), on the
// JDK's HTTP server. Requests are routed by the last segment of their path (e.g.
// "openAppAdvertisingJSON.action", "flav.html"), query and form parameters are parsed, and each
// handler answers JSON built from the in-memory Model. Each part registers its endpoints from its
// own XxxEndpoints class (a static register(StubServer) method), found in this package at start.
package com.ralsatro.searchs.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class StubServer {

    /** One endpoint: builds the answer (any Gson-serialisable object) from the request and model. */
    public interface Handler {
        Object handle(Request q, Model model) throws Exception;
    }

    private static final String PACKAGE = StubServer.class.getPackage().getName();

    private final Model model;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> getRoutes = new LinkedHashMap<>();
    private final Map<String, Handler> postRoutes = new LinkedHashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private HttpServer http;
    private ExecutorService executor;
    /** Closes a part's own server when the stand-in stops. */
    private final List<Runnable> stopHooks = new ArrayList<>();
    /** JVM system properties pointing the app at a part's own server (e.g. searchs.ws.url). */
    private final Map<String, String> properties = new LinkedHashMap<>();

    public StubServer(Model model) {
        this.model = model;
    }

    /** Seeds a model from seed.json, registers every part's endpoints and listens (0 = free port). */
    public static StubServer start(int port) throws IOException {
        return start(Model.load(), port);
    }

    /** Registers every part's endpoints over the given model and listens (0 = free port). */
    public static StubServer start(Model model, int port) throws IOException {
        StubServer server = new StubServer(model);
        server.registerParts();
        server.listen(port);
        return server;
    }

    /** Starts the stand-in on the port given (default 0 = a free one), prints its base URL and serves until killed. */
    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        final StubServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.baseUrl());
        for (Map.Entry<String, String> p : server.properties().entrySet()) {
            System.out.println(p.getKey() + "=" + p.getValue());
        }
        System.out.flush();
        Thread.currentThread().join();
    }

    // ---- registration ----

    /** Answers GET (and POST, unless a POST handler of the same name exists) on this last segment. */
    public StubServer get(String name, Handler handler) {
        put(getRoutes, name, handler);
        return this;
    }

    /** Answers POST on this last segment. */
    public StubServer post(String name, Handler handler) {
        put(postRoutes, name, handler);
        return this;
    }

    private void put(Map<String, Handler> routes, String name, Handler handler) {
        if (routes.containsKey(name)) {
            throw new IllegalStateException("endpoint registered twice: " + name);
        }
        routes.put(name, handler);
    }

    public boolean answers(String name) {
        return getRoutes.containsKey(name) || postRoutes.containsKey(name);
    }

    /**
     * Calls register(StubServer) of every class of this package whose name ends in "Endpoints",
     * in name order.
     */
    public void registerParts() {
        for (String className : partClassNames()) {
            try {
                Class<?> part = Class.forName(PACKAGE + "." + className);
                Method register = part.getDeclaredMethod("register", StubServer.class);
                register.setAccessible(true);
                register.invoke(null, this);
            } catch (NoSuchMethodException e) {
                // Not an endpoint part.
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot register " + className, e);
            }
        }
    }

    private static List<String> partClassNames() {
        TreeSet<String> names = new TreeSet<>();
        String dir = PACKAGE.replace('.', '/');
        try {
            Enumeration<URL> roots = StubServer.class.getClassLoader().getResources(dir);
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if ("file".equals(root.getProtocol())) {
                    String[] files = new File(URLDecoder.decode(root.getPath(), "UTF-8")).list();
                    if (files != null) {
                        for (String f : files) {
                            addPart(names, f);
                        }
                    }
                } else if ("jar".equals(root.getProtocol())) {
                    JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String entry = e.nextElement().getName();
                        if (entry.startsWith(dir + "/") && entry.indexOf('/', dir.length() + 1) < 0) {
                            addPart(names, entry.substring(dir.length() + 1));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot list the stand-in's parts", e);
        }
        return new ArrayList<>(names);
    }

    private static void addPart(TreeSet<String> names, String file) {
        if (file.endsWith("Endpoints.class") && file.indexOf('$') < 0) {
            names.add(file.substring(0, file.length() - ".class".length()));
        }
    }

    // ---- life cycle ----

    public void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** A part's own server (the chat socket) closes with the stand-in. */
    public void onStop(Runnable hook) {
        stopHooks.add(hook);
    }

    /** Names a JVM system property (and its value) that points the app at a part's own server. */
    public void property(String name, String value) {
        properties.put(name, value);
    }

    public Map<String, String> properties() {
        return new LinkedHashMap<>(properties);
    }

    public void stop() {
        for (Runnable hook : stopHooks) {
            hook.run();
        }
        stopHooks.clear();
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the value for the searchs.base.url property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Model model() {
        return model;
    }

    /** Every request received so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests received for one endpoint (last path segment). */
    public List<Request> requests(String name) {
        List<Request> list = new ArrayList<>();
        for (Request r : requests()) {
            if (r.name.equals(name)) list.add(r);
        }
        return list;
    }

    // ---- request handling ----

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        try {
            Request q = new Request(ex.getRequestMethod(), ex.getRequestURI().getPath());
            q.addParams(ex.getRequestURI().getRawQuery());
            q.host = ex.getRequestHeaders().getFirst("Host");
            if ("POST".equals(q.method)) {
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                byte[] body = readAll(ex.getRequestBody());
                if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                    q.addParams(new String(body, StandardCharsets.UTF_8));
                } else {
                    q.body = body;
                }
            }
            requests.add(q);
            Handler handler = "POST".equals(q.method) && postRoutes.containsKey(q.name)
                    ? postRoutes.get(q.name) : getRoutes.get(q.name);
            if (handler == null) {
                System.err.println("stub-server: no endpoint " + q.method + " " + q.path);
                status = 404;
                answer = Envelope.fail(404, "no endpoint " + q.name);
            } else {
                synchronized (model) {
                    try {
                        answer = handler.handle(q, model);
                    } catch (Envelope.Reject reject) {
                        answer = reject.body;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = Envelope.fail(500, String.valueOf(e));
        }
        if (answer instanceof byte[]) {
            // a file the stand-in serves (a product's video)
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
            ex.sendResponseHeaders(status, ((byte[]) answer).length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write((byte[]) answer);
            }
            return;
        }
        String json;
        if (answer instanceof JsonElement || answer instanceof CharSequence) {
            json = answer.toString();
        } else {
            json = gson.toJson(answer);
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** One request: its method, path, last path segment and parameters. */
    public static class Request {
        public final String method;
        public final String path;
        /** The last path segment, the route name. */
        public final String name;
        private final Map<String, List<String>> params = new LinkedHashMap<>();
        /** The raw body of a POST that is not a form. */
        public byte[] body;
        /** The Host the request was sent to (host:port), for addresses of files the stand-in serves. */
        public String host;

        public Request(String method, String path) {
            this.method = method;
            this.path = path;
            String p = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
            this.name = p.substring(p.lastIndexOf('/') + 1);
        }

        void addParams(String raw) throws UnsupportedEncodingException {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                List<String> values = params.get(k);
                if (values == null) {
                    values = new ArrayList<>();
                    params.put(k, values);
                }
                values.add(v);
            }
        }

        public Map<String, List<String>> params() {
            return params;
        }

        public boolean has(String key) {
            String v = param(key);
            return v != null && !v.isEmpty();
        }

        /** The first value, or null when absent. */
        public String param(String key) {
            List<String> values = params.get(key);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        public String param(String key, String def) {
            String v = param(key);
            return v == null ? def : v;
        }

        public long longParam(String key, long def) {
            String v = param(key);
            if (v == null || v.trim().isEmpty()) return def;
            try {
                return Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public int intParam(String key, int def) {
            return (int) longParam(key, def);
        }

        /** Comma-separated ids ("101,205") as longs. */
        public List<Long> longList(String key) {
            List<Long> list = new ArrayList<>();
            String v = param(key);
            if (v == null) return list;
            for (String s : v.split(",")) {
                try {
                    if (!s.trim().isEmpty()) list.add(Long.parseLong(s.trim()));
                } catch (NumberFormatException e) {
                    // skipped
                }
            }
            return list;
        }

        /** True when the request names a member: token, or mid2 / mid / memberId / member.memberId. */
        public boolean hasSession() {
            return has("token") || memberIdParam() != null;
        }

        private String memberIdParam() {
            for (String key : new String[]{"mid2", "mid", "memberId", "member.memberId"}) {
                String v = param(key);
                if (v != null && !v.trim().isEmpty() && !"0".equals(v.trim()) && !"null".equals(v.trim())) {
                    return v.trim();
                }
            }
            return null;
        }

        /**
         * The member the request's session names, or null when it names none or a wrong one.
         * token (with sign, when sent) wins over a member id parameter.
         */
        public Model.Member member(Model model) {
            if (has("token")) {
                Model.Member m = model.memberByToken(param("token"));
                if (m != null && has("sign") && !param("sign").equals(m.sign)) {
                    return null;
                }
                return m;
            }
            String id = memberIdParam();
            if (id == null) return null;
            try {
                return model.memberById(Long.parseLong(id));
            } catch (NumberFormatException e) {
                return null;
            }
        }

        /** The session's member; a missing or wrong session answers the 101 envelope. */
        public Model.Member requireMember(Model model) {
            Model.Member m = member(model);
            if (m == null) {
                throw new Envelope.Reject(Envelope.sessionExpired());
            }
            return m;
        }

        /** Null when no session is sent; the member when it is right; 101 when it is wrong. */
        public Model.Member optionalMember(Model model) {
            return hasSession() ? requireMember(model) : null;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(method).append(' ').append(path);
            char sep = '?';
            for (Map.Entry<String, List<String>> e : params.entrySet()) {
                for (String v : e.getValue()) {
                    sb.append(sep).append(e.getKey()).append('=').append(v);
                    sep = '&';
                }
            }
            return sb.toString();
        }
    }
}
