package com.adyen.threeds2.internal.util;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import atd.a.getSerialName;

import com.adyen.threeds2.internal.api.Request;
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.VibrateOn;
import com.adyen.threeds2.internal.deviceinfo.parameter.wifi.Is6GhzBandSupported;
import com.adyen.threeds2.internal.exception.NoConstructorException;

import java.nio.charset.Charset;
import java.security.SecureRandom;

/**
 * A utility class to obfus- and deobfuscate strings.
 */
public final class StringObfuscator {
    /**
     * Throws, so the class can never be instantiated, not even through reflection; all members are
     * static.
     */
    private StringObfuscator() {
        throw new NoConstructorException();
    }

    /**
     * Shared counters, kept in 0..127 by every update; decode, xor and randomKey rewrite them on
     * each call.
     */
    private static int decodeCounter;
    private static int decodeCounterAlt = 1;
    private static boolean useByteInput;
    private static int keySeed;
    private static boolean useCharInput;
    private static char[] alphabet;
    private static int counterAlt = 1;
    private static int counter;

    static {
        // Fills keySeed, the input-mode flags and alphabet first, because decode reads all of them
        // on every call.
        initStatics();
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int step = counterAlt + 37;
        counter = step % 128;
        int unused = step % 2;
    }

    /* Decodes an encoded string literal into result[0]. */
    private static void decode(int[] codes, int offset, String chars, String bytes, Object[] result) {
        // The static flags choose one of three inputs: bytes when useByteInput is set, otherwise
        // codes when useCharInput is clear, otherwise chars. Any failure, including the checked
        // charset exception, escapes unchecked through sneakyThrow.
        try {
            int step = decodeCounter + 7;
            decodeCounterAlt = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            byte[] byteInput = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
            char[] charInput = chars != null ? chars.toCharArray() : null;
            // state carries the loop position in nextFloat and the output length in
            // CipherOutputStream.
            getSerialName state = new getSerialName();
            char[] table = alphabet;
            // Each alphabet entry is passed through Is6GhzBandSupported.Companion.y into a new
            // array, so the static alphabet itself is left unchanged.
            if (table != null) {
                int tableStep = decodeCounter + 37;
                decodeCounterAlt = tableStep % 128;
                int length;
                char[] unmasked;
                int index;
                if (tableStep % 2 == 0) {
                    length = table.length;
                    unmasked = new char[length];
                    index = 1;
                } else {
                    length = table.length;
                    unmasked = new char[length];
                    index = 0;
                }
                while (index < length) {
                    int loopStep = decodeCounterAlt + 59;
                    decodeCounter = loopStep % 128;
                    if (loopStep % 2 != 0) {
                        unmasked[index] = Is6GhzBandSupported.Companion.y(table[index]);
                        index--;
                        continue;
                    }
                    unmasked[index] = Is6GhzBandSupported.Companion.y(table[index]);
                    index++;
                }
                table = unmasked;
            }
            // shift is derived from keySeed and is subtracted from each table lookup below.
            int shift = Request.v(keySeed);
            if (useByteInput) {
                char[] output = new char[state.CipherOutputStream = byteInput.length];
                state.nextFloat = 0;
                while (true) {
                    int position = state.nextFloat;
                    int end = state.CipherOutputStream;
                    if (position >= end) {
                        break;
                    }
                    int loopStep = decodeCounterAlt + 29;
                    decodeCounter = loopStep % 128;
                    if (loopStep % 2 != 0) {
                        output[position] = (char) (table[byteInput[0] / offset] / shift);
                    } else {
                        end--;
                        output[position] = (char) (table[byteInput[end - position] + offset] - shift);
                    }
                    VibrateOn.Companion.u(state, state);
                }
                result[0] = new String(output);
                return;
            }
            if (!useCharInput) {
                char[] output = new char[state.CipherOutputStream = codes.length];
                state.nextFloat = 0;
                while (true) {
                    int position = state.nextFloat;
                    int end = state.CipherOutputStream;
                    if (position >= end) {
                        break;
                    }
                    // Reads the input from its last element back to its first, so the output is
                    // the input reversed, with each value mapped to table[value - offset] - shift;
                    // for three codes, position 0 reads codes[2] and position 1 reads codes[1].
                    end--;
                    output[position] = (char) (table[codes[end - position] - offset] - shift);
                    position++;
                    // Storing the position back into state is what moves this loop forward.
                    state.nextFloat = position;
                    int loopStep = decodeCounterAlt + 7;
                    decodeCounter = loopStep % 128;
                    int unused = loopStep % 2;
                }
                result[0] = new String(output);
                return;
            }
            char[] output = new char[state.CipherOutputStream = charInput.length];
            state.nextFloat = 0;
            while (true) {
                int position = state.nextFloat;
                int end = state.CipherOutputStream;
                if (position >= end) {
                    break;
                }
                end--;
                output[position] = (char) (table[charInput[end - position] - offset] - shift);
                // The loop body never stores a new position itself, so ending the loop depends on
                // the u call, which receives state.
                VibrateOn.Companion.u(state, state);
                int loopStep = decodeCounterAlt + 11;
                decodeCounter = loopStep % 128;
                int unused = loopStep % 2;
            }
            result[0] = new String(output);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Repeats key cyclically with i % key.length, so the result has the length of data; for
     * example, data byte 0x41 with key byte 0x13 gives 0x52, and XOR with 0x13 again gives back
     * 0x41. An empty key with non-empty data throws ArithmeticException.
     */
    private static byte[] xor(byte[] data, byte[] key) {
        int step = counter + 89;
        counterAlt = step % 128;
        int unused = step % 2;
        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            int loopStep = counterAlt + 79;
            counter = loopStep % 128;
            int loopUnused = loopStep % 2;
            result[i] = (byte) (data[i] ^ key[i % key.length]);
        }
        return result;
    }

    public static String deobfuscate(String value) {
        Base64 base64 = Base64.get();
        Charset charset = base64.getCharset();
        String decoded = base64.decodeToString(value);
        int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 127;
        Object[] separator = new Object[1];
        decode(null, offset, null, "\u0081", separator);
        // split treats the separator as a regular expression. If the separator is absent, parts
        // has one element and parts[1] throws ArrayIndexOutOfBoundsException.
        String[] parts = decoded.split(((String) separator[0]).intern());
        String key = base64.decodeToString(parts[0]);
        String data = base64.decodeToString(parts[1]);
        byte[] plainBytes = xor(key.getBytes(charset), data.getBytes(charset));
        String plain = new String(plainBytes, charset);
        int step = counter + 7;
        counterAlt = step % 128;
        int unused = step % 2;
        return plain;
    }

    /**
     * Runs from the static initializer. Because both flags are set true, decode takes its bytes
     * path.
     */
    static void initStatics() {
        keySeed = -386062322;
        useCharInput = true;
        useByteInput = true;
        alphabet = new char[]{'\u28ce'};
    }

    private static byte[] randomKey(int length) {
        byte[] key = new byte[length];
        new SecureRandom().nextBytes(key);
        int index = 0;
        while (index < length) {
            int loopStep = counter + 87;
            counterAlt = loopStep % 128;
            if (loopStep % 2 == 0) {
                key[index] = (byte) (Math.abs(key[index]) >> 81);
                index += 9;
                continue;
            }
            // Math.abs widens the byte to an int, so -128 becomes 128. Then % 127 keeps every key
            // byte in 0..126; for example, -5 gives 5 and -128 gives 1.
            key[index] = (byte) (Math.abs(key[index]) % 127);
            index++;
        }
        int step = counter + 113;
        counterAlt = step % 128;
        int unused = step % 2;
        return key;
    }

    /**
     * The same input gives different output on each call because the key is random.
     */
    public static String obfuscate(String value) {
        Base64 base64 = Base64.get();
        byte[] bytes = value.getBytes(base64.getCharset());
        byte[] key = randomKey(bytes.length);
        byte[] encrypted = xor(bytes, key);
        String encodedKey = base64.encodeToString(key);
        String encodedData = base64.encodeToString(encrypted);
        StringBuilder builder = new StringBuilder().append(encodedKey);
        int offset = TextUtils.indexOf("", '0') + 128;
        Object[] separator = new Object[1];
        decode(null, offset, null, "\u0081", separator);
        String result = base64.encodeToString(
                builder.append(((String) separator[0]).intern()).append(encodedData).toString());
        int step = counter + 123;
        counterAlt = step % 128;
        int unused = step % 2;
        return result;
    }

    /**
     * The generic cast is erased at run time, so any Throwable, checked or not, is rethrown
     * unchanged. The RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
