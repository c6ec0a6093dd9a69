/*
 * Stand-in for the app's backend (for tests and the start command): the other small hosts.
 * Help centre (relative paths categories, sections, articles, categories/{id}/sections,
 * sections/{id}/articles, articles/{id}) from the seed tree; the password-breach range API
 * (range/{first 5 SHA-1 hex}) as "SUFFIX:COUNT" lines from the seed's breached passwords; and
 * internal.json (latest internal build). Each is matched under any path prefix, e.g. baseUrl()+"hc/".
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.TreeMap;

final class HelpCentre {
    private HelpCentre() {}

    private static final String P = "^(?!/bridge/)(?:.*/)?";
    private static final String J = "(?:\\.json)?$";

    static void register(StubServer.Router r, Store s) {
        r.openRegex("GET", P + "categories" + J, req -> Json.obj("categories", list(s, "categories", null, null)));
        r.openRegex("GET", P + "categories/(\\d+)/sections" + J, req -> Json.obj("sections", list(s, "sections", "category_id", req.param(0))));
        r.openRegex("GET", P + "sections" + J, req -> Json.obj("sections", list(s, "sections", null, null)));
        r.openRegex("GET", P + "sections/(\\d+)/articles" + J, req -> Json.obj("articles", list(s, "articles", "section_id", req.param(0))));
        r.openRegex("GET", P + "articles" + J, req -> Json.obj("articles", list(s, "articles", null, null)));
        r.openRegex("GET", P + "articles/(\\d+)" + J, req -> {
            for (JsonElement e : list(s, "articles", null, null)) {
                if (e.getAsJsonObject().get("id").getAsString().equals(req.param(0))) return e;
            }
            throw ApiError.of(404, "RecordNotFound", "Article " + req.param(0) + " not found");
        });
        r.openRegex("GET", P + "range/([0-9A-Fa-f]{5})$", req -> new StubServer.Raw(200, "text/plain; charset=utf-8", range(s, req.param(0).toUpperCase())));
        r.openRegex("GET", P + "internal\\.json$", req -> Json.obj("latestVersion", s.config.latestInternalVersion,
            "downloadUrl", s.config.internalDownloadUrl, "helpPageUrl", s.config.internalHelpPageUrl));
    }

    private static JsonArray list(Store s, String kind, String key, String value) {
        JsonArray out = new JsonArray();
        JsonElement all = s.helpCentre.get(kind);
        if (all == null) return out;
        for (JsonElement e : all.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (key == null || (o.has(key) && o.get(key).getAsString().equals(value))) out.add(o.deepCopy());
        }
        return out;
    }

    /** Suffixes (35 hex) of breached-password hashes with this prefix, plus a few fixed filler lines. */
    static String range(Store s, String prefix) {
        TreeMap<String, Integer> lines = new TreeMap<>();
        int n = 0;
        for (String pw : s.breachedPasswords) {
            String h = sha1(pw);
            if (h.startsWith(prefix)) lines.put(h.substring(5), 1000 + 37 * (++n));
        }
        for (int i = 0; i < 3; i++) lines.put(sha1(prefix + "#filler" + i).substring(5), i + 1);
        StringBuilder sb = new StringBuilder();
        lines.forEach((k, v) -> sb.append(k).append(':').append(v).append("\r\n"));
        return sb.toString();
    }

    static String sha1(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
