/*
 * Turns a string into compact Base64 text and back: compress deflates the string's bytes in zlib
 * format and Base64-encodes them, and decompress Base64-decodes and inflates them to rebuild the
 * string. Both convert with the platform default charset, so a round trip on one platform gives
 * back the same text.
 */
package com.optimizely.ab.android.event_handler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import org.apache.commons.codec.binary.Base64;

public class EventHandlerUtils {

    private static final int DEFAULT_BUFFER_SIZE = 32768;

    public static String compress(String dataString) throws IOException {
        byte[] in = dataString.getBytes();
        Deflater compressor = new Deflater();
        compressor.setInput(in);

        try (ByteArrayOutputStream buffer = new ByteArrayOutputStream(in.length);) {
            byte[] temp = new byte[DEFAULT_BUFFER_SIZE];
            // finish must come before the loop; without it finished would stay false once the
            // input is used up.
            compressor.finish();

            while (!compressor.finished()) {
                int size = compressor.deflate(temp);
                buffer.write(temp, 0, size);
            }

            byte[] output = buffer.toByteArray();
            return encodeToBase64(output);
        } finally {
            // end frees the Deflater's native memory even when encoding throws.
            compressor.end();
        }
    }

    static byte[] decodeFromBase64(String result) {
        return Base64.decodeBase64(result.getBytes());
    }

    public static String decompress(String str) throws IOException, DataFormatException {
        byte[] input = decodeFromBase64(str);
        Inflater decompressor = new Inflater();
        decompressor.setInput(input);

        try (ByteArrayOutputStream buffer = new ByteArrayOutputStream(input.length)) {
            byte[] temp = new byte[DEFAULT_BUFFER_SIZE];
            // Reads in 32768-byte chunks until the end of the compressed stream is reached.
            while (!decompressor.finished()) {
                int size = decompressor.inflate(temp);
                buffer.write(temp, 0, size);
            }

            return buffer.toString();
        }
    }

    static String encodeToBase64(byte[] input) {
        // A null array gives an empty string rather than throwing.
        if(input != null) {
            String captureBlobResponse = new String(Base64.encodeBase64(input));
            return captureBlobResponse;
        } else {
            return "";
        }
    }
}
