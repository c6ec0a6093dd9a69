/*
 * Converts JSON strings to kotlinx.datetime Instant values and back, mapping JSON null to a null
 * Instant both ways; the untyped overrides delegate to public static helpers.
 */
package app.cash.paykit.core.network.adapters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import kotlinx.datetime.Instant;
import kotlinx.datetime.InstantKt;

/**
 * A [JsonAdapter] for [Instant] objects as ISO 8601 strings.
 */
public final class InstantAdapter extends JsonAdapter {
  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    return readInstant(reader);
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    // The cast selects the static Instant overload instead of recursing; any non-Instant value
    // throws ClassCastException.
    toJson(writer, (Instant) value);
  }

  public static Instant readInstant(JsonReader reader) throws IOException {
    if ((reader.peek() == JsonReader.Token.NULL)) {
      // Consuming the null token advances the reader.
      reader.nextNull();
      return null;
    }
    String input = reader.nextString();
    return InstantKt.toInstant(input);
  }

  public static void toJson(JsonWriter writer, Instant instant) throws IOException {
    if (instant == null) {
      writer.nullValue();
    } else {
      writer.value(instant.toString());
    }
  }
}
