/*
 * Stand-in for the app's backend (for tests and the start command): one incoming request,
 * with its query, form and JSON body readers and the signed-in member.
 */
package stubs.server;

import com.google.gson.JsonObject;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final String method;
    final String path;
    final Map<String, String> query;
    final Map<String, List<String>> headers;
    final byte[] body;
    final String contentType;
    String[] params = new String[0];
    Store.Member user;
    String accessToken;

    Req(String method, String path, String rawQuery, Map<String, List<String>> headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.query = parseQuery(rawQuery, false);
        this.headers = headers;
        this.body = body;
        this.contentType = header("Content-Type");
    }

    String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
        }
        return null;
    }

    /** Path parameter n (0-based) from the route pattern. */
    String param(int n) { return params[n]; }

    String q(String name) { return query.get(name); }

    String q(String name, String def) {
        String v = query.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    String need(String name) {
        String v = query.get(name);
        if (v == null || v.isBlank()) throw ApiError.bad("missing_parameter", "Query parameter '" + name + "' is required");
        return v;
    }

    Double qNum(String name) {
        String v = query.get(name);
        if (v == null || v.isBlank()) return null;
        try { return Double.parseDouble(v); } catch (NumberFormatException e) { throw ApiError.bad("invalid_parameter", name + " is not a number"); }
    }

    String text() { return new String(body, StandardCharsets.UTF_8); }

    JsonObject json() { return Json.parseObject(text()); }

    Map<String, String> form() { return parseQuery(text(), true); }

    Store.Member user() {
        if (user == null) throw ApiError.of(401, "unauthorized", "Sign in first");
        return user;
    }

    static Map<String, String> parseQuery(String raw, boolean form) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            // In a query a literal "+" is a plus (ISO offsets); in a form body it is a space.
            if (!form) v = v.replace("+", "%2B");
            out.putIfAbsent(decode(k), decode(v));
        }
        return out;
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }
}
