/*
 * Reads a JSON string into a new PiiString and writes its value back unchanged, so serialized
 * output exposes the raw text; JSON null and a null PiiString map to each other.
 */
package app.cash.paykit.core.network.adapters;

import app.cash.paykit.core.models.pii.PiiString;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class PiiStringClearTextAdapter extends JsonAdapter<PiiString> {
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
      // nextNull consumes the token so the reader moves past it.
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
      // A PiiString whose value field is null comes out as JSON null.
      writer.value(piiString.value);
    }
  }
}
