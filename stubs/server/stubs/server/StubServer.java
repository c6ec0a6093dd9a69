/*
 * Stand-in for the app's backend (for tests and the start command).
 *
 * A small HTTP server (JDK HttpServer + Gson) on 127.0.0.1 that keeps in-memory state seeded from
 * stubs/data/seed.json and answers every endpoint from that state: the bridge,
 * idp, user-verification and payments APIs on their own paths, and the other hosts under any
 * prefix (help centre ".../categories|sections|articles", HIBP ".../range/{hash}",
 * ".../internal.json", Google Maps "/maps/api/..."). Point every host setting of the app at
 * baseUrl() (help centre e.g. baseUrl()+"hc/").
 *
 *   StubServer s = StubServer.start();      // free port
 *   s.baseUrl();                            // "http://127.0.0.1:<port>/"
 *   s.lastVerificationCode("alice@example.com");
 *   s.stop();
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Clock;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** A handler answers one request; it returns a JSON-able value, a {@link Raw}, or null for "{}". */
    interface Handler { Object handle(Req r); }

    /** A non-JSON answer (text/plain for HIBP) or a JSON answer with a status other than 200. */
    record Raw(int status, String contentType, String body) {}

    private record Route(String method, Pattern pattern, boolean anonymous, Handler handler) {}

    /** The tiny router the area classes register their endpoints with. */
    static final class Router {
        private final List<Route> routes = new ArrayList<>();

        void get(String path, Handler h) { add("GET", path, false, h); }
        void post(String path, Handler h) { add("POST", path, false, h); }
        void put(String path, Handler h) { add("PUT", path, false, h); }
        void delete(String path, Handler h) { add("DELETE", path, false, h); }
        /** An endpoint that needs no signed-in member. */
        void open(String method, String path, Handler h) { add(method, path, true, h); }
        /** An endpoint matched by a raw regex over the whole path (for hosts served under any prefix). */
        void openRegex(String method, String regex, Handler h) { routes.add(new Route(method, Pattern.compile(regex), true, h)); }

        private void add(String method, String path, boolean anonymous, Handler h) {
            String regex = "^" + path.replaceAll("\\{[^/]+}", "([^/]+)") + "$";
            routes.add(new Route(method, Pattern.compile(regex), anonymous, h));
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Router router = new Router();
    private volatile boolean log = Boolean.getBoolean("stub.log");

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        Auth.register(router, store);
        Members.register(router, store);
        Search.register(router, store);
        Bookings.register(router, store);
        Vehicles.register(router, store);
        Payments.register(router, store);
        Rewards.register(router, store);
        Reports.register(router, store);
        HelpCentre.register(router, store);
        Maps.register(router, store);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on a free port with the default seed file. */
    public static StubServer start() { return start(0); }

    /** Starts on the given port (0 = a free one) with the default seed file (stubs/data/seed.json). */
    public static StubServer start(int port) { return start(port, Store.defaultSeed()); }

    public static StubServer start(int port, Path seed) {
        try {
            return new StubServer(port, Store.load(seed, Clock.systemDefaultZone()));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the stand-in backend: " + e, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Prints each request and its status to stdout. */
    public StubServer logging(boolean on) { log = on; return this; }

    /** The last 6-digit code sent to a member (by email or id) for any purpose, or null. */
    public String lastVerificationCode(String member) {
        synchronized (store) {
            Store.Member m = store.findMember(member);
            return m == null ? null : store.lastCodes.get(m.id);
        }
    }

    /** Whether a refresh token the server issued to the member (by email or id) is still valid. */
    public boolean hasSession(String member) {
        synchronized (store) {
            Store.Member m = store.findMember(member);
            return m != null && store.refreshTokens.containsValue(m.id);
        }
    }

    /** The BLE token the server holds for a member's device (deviceId), or null. */
    public String bleToken(String member, String deviceId) {
        synchronized (store) {
            Store.Member m = store.findMember(member);
            return m == null ? null : m.devices.get(deviceId);
        }
    }

    /** Makes every issued access token invalid, so the app's next call gets 401 and refreshes. */
    public void expireAccessTokens() {
        synchronized (store) { store.accessTokens.clear(); }
    }

    /** Replaces the clock (for tests that need a fixed "now"). */
    public void setClock(Clock clock) {
        synchronized (store) { store.clock = clock; }
    }

    /** The live state, for assertions. Lock on it while reading: synchronized (server.state()) { ... }. */
    public Store state() { return store; }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        int status;
        String type = "application/json; charset=utf-8";
        String body;
        try (InputStream in = ex.getRequestBody()) {
            Req req = new Req(method, decodePath(path), ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), in.readAllBytes());
            Object result;
            synchronized (store) {
                result = dispatch(req);
            }
            if (result instanceof Raw raw) {
                status = raw.status();
                type = raw.contentType();
                body = raw.body();
            } else {
                JsonElement e = Json.tree(result);
                status = 200;
                body = e == null ? "{}" : e.toString();
            }
        } catch (ApiError e) {
            status = e.status;
            body = e.body().toString();
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = ApiError.of(500, "internal_error", String.valueOf(e)).body().toString();
        }
        if (log) System.out.println("[stub] " + method + " " + path + " -> " + status + (status >= 400 ? " " + body : ""));
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(Req req) {
        boolean pathKnown = false;
        for (Route route : router.routes) {
            Matcher m = route.pattern.matcher(req.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(req.method)) continue;
            String[] params = new String[m.groupCount()];
            for (int i = 0; i < params.length; i++) params[i] = m.group(i + 1);
            req.params = params;
            req.user = store.userForAuthorization(req.header("Authorization"));
            if (!route.anonymous && req.user == null) {
                throw ApiError.of(401, "unauthorized", "Missing, unknown or expired access token");
            }
            store.tick();
            return route.handler.handle(req);
        }
        if (pathKnown) throw ApiError.of(405, "method_not_allowed", req.method + " is not supported on " + req.path);
        throw ApiError.of(404, "not_found", "No endpoint " + req.method + " " + req.path);
    }

    private static String decodePath(String raw) {
        return java.net.URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** Starts the server and prints its URL. Args: [port] [seed.json]. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = args.length > 1 ? start(port, Path.of(args[1])) : start(port);
        s.logging(true);
        System.out.println("Stand-in backend running at " + s.baseUrl());
        System.out.flush();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }
}
