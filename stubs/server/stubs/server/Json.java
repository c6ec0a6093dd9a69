/*
 * Stand-in for the app's backend (for tests and the start command): JSON helpers.
 * Writes dates the way the app's GsonFactory reads them: LocalDateTime without offset
 * ("2024-05-01T10:00:00"), ZonedDateTime/OffsetDateTime as ISO offset, LocalDate "YYYY-MM-DD",
 * LocalTime "HHmm", Instant {"seconds":..}. Nulls are left out.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

final class Json {
    private Json() {}

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter LDT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter HHMM = DateTimeFormatter.ofPattern("HHmm");

    /** Object from alternating key/value pairs; null values are skipped. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            JsonElement v = tree(kv[i + 1]);
            if (v != null && !v.isJsonNull()) o.add((String) kv[i], v);
        }
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object it : items) {
            JsonElement v = tree(it);
            a.add(v == null ? JsonNull.INSTANCE : v);
        }
        return a;
    }

    static JsonArray arr(Object... items) { return arr(List.of(items)); }

    static JsonElement tree(Object v) {
        if (v == null) return null;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof LocalDateTime t) return new JsonPrimitive(LDT.format(t));
        if (v instanceof ZonedDateTime z) return new JsonPrimitive(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(z));
        if (v instanceof OffsetDateTime z) return new JsonPrimitive(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(z));
        if (v instanceof LocalDate d) return new JsonPrimitive(d.toString());
        if (v instanceof LocalTime t) return new JsonPrimitive(HHMM.format(t));
        if (v instanceof Instant i) return obj("seconds", i.getEpochSecond());
        if (v instanceof Collection<?> c) return arr(c);
        if (v instanceof Map<?, ?> m) {
            JsonObject o = new JsonObject();
            m.forEach((k, val) -> { JsonElement e = tree(val); o.add(String.valueOf(k), e == null ? JsonNull.INSTANCE : e); });
            return o;
        }
        return GSON.toJsonTree(v);
    }

    static double money(double d) { return Math.round(d * 100.0) / 100.0; }

    static String moneyText(double d) { return String.format(java.util.Locale.ROOT, "%.2f", money(d)); }

    static JsonObject parseObject(String body) {
        if (body == null || body.isBlank()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw ApiError.bad("invalid_json", "Request body is not valid JSON");
        }
    }

    static String str(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean bool(JsonObject o, String k, boolean def) {
        String s = str(o, k);
        return s == null ? def : Boolean.parseBoolean(s);
    }

    static Double num(JsonObject o, String k) {
        String s = str(o, k);
        if (s == null || s.isBlank()) return null;
        try { return Double.parseDouble(s); } catch (NumberFormatException e) { return null; }
    }

    static JsonObject child(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null;
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        if (o != null && o.has(k) && o.get(k).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(k)) if (!e.isJsonNull()) out.add(e.getAsString());
        }
        return out;
    }

    /**
     * Reads a time sent by the app (ISO offset, zoned, or local) as wall-clock time in the given
     * zone. Query strings may turn a "+" offset into a space, so that is undone first.
     */
    static LocalDateTime time(String s, ZoneId zone) {
        if (s == null || s.isBlank()) return null;
        String t = s.trim().replace(' ', '+');
        try { return ZonedDateTime.parse(t).withZoneSameInstant(zone).toLocalDateTime(); } catch (DateTimeParseException ignored) { }
        try { return OffsetDateTime.parse(t).atZoneSameInstant(zone).toLocalDateTime(); } catch (DateTimeParseException ignored) { }
        try { return LocalDateTime.parse(t); } catch (DateTimeParseException ignored) { }
        try { return LocalDate.parse(t).atStartOfDay(); } catch (DateTimeParseException ignored) { }
        throw ApiError.bad("invalid_time", "Cannot read time '" + s + "'");
    }
}
