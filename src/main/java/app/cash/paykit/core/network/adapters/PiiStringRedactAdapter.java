/*
 * Reads JSON strings into PiiString values like the clear-text adapter, but writes every non-null
 * PiiString as the same fixed placeholder, so serialized output never carries the stored text;
 * JSON null maps to null both ways.
 */
package app.cash.paykit.core.network.adapters;

import app.cash.paykit.core.models.pii.PiiString;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

/**
 * A [JsonAdapter] for [PiiString] objects that redacts the value when writing.
 */
public final class PiiStringRedactAdapter extends JsonAdapter<PiiString> {
  @Override
  public PiiString fromJson(JsonReader reader) throws IOException {
    return readPiiString(reader);
  }

  @Override
  public void toJson(JsonWriter writer, PiiString value) throws IOException {
    writePiiString(writer, value);
  }

  private static PiiString readPiiString(JsonReader reader) throws IOException {
    if ((reader.peek() == JsonReader.Token.NULL)) {
      reader.nextNull();
      return null;
    }
    String input = reader.nextString();
    PiiString piiString = new PiiString();
    piiString.value = input;
    return piiString;
  }

  private static void writePiiString(JsonWriter writer, PiiString piiString) throws IOException {
    if (piiString == null) {
      writer.nullValue();
    } else {
      // The placeholder is written even when the inner value is null, and it cannot be read back
      // into the original text.
      writer.value("FILTERED");
    }
  }
}
