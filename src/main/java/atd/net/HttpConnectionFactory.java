/*
 * Opens HTTP connections for URLs through two monitoring wrappers and passes each one to a
 * subclass hook for setup. HTTPS connections first get one shared socket factory. The static block
 * builds that factory once, when the class loads; if it cannot be built, class loading fails with
 * a RuntimeException whose message comes from decodeString. decodeString turns encoded text into a
 * String through CharCipher and two methods found through MethodCache, using cipherKey, so
 * initCipherKey must run before any decode. The static counters are shared by every method and
 * instance.
 */
package atd.net;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import atd.cipher.CharCipher;
import atd.reflection.MethodCache;

import com.fullstory.FS;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

abstract class HttpConnectionFactory {
    private static byte[] table;
    // Counters that the methods below step and test for parity.
    private static int decodeBase;
    private static int decodeCounter;
    private static int connectBase;
    private static int initBase;
    private static int initCounter;
    private static int connectCounter;
    private static long cipherKey;
    private static int tableSeed;
    /**
     * Built once in the static block and set on every HTTPS connection this class opens, so all of
     * them share one TLS setup.
     */
    private static final SSLSocketFactory socketFactory;

    static {
        try {
            initTable();
            decodeCounter = 0;
            decodeBase = 1;
            initCounter = 0;
            initBase = 1;
            connectCounter = 0;
            connectBase = 1;
            // Runs before the socket factory is built because the failure path below calls
            // decodeString, which reads cipherKey.
            initCipherKey();
            try {
                socketFactory = new TlsSocketFactory();
            } catch (NoSuchAlgorithmException | KeyManagementException error) {
                Object[] decoded = new Object[1];
                decodeString("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1, decoded);
                // Wrapping the TLS setup failure in a RuntimeException makes class initialisation
                // fail, so the class cannot be used afterwards.
                throw new RuntimeException(((String) decoded[0]).intern(), error);
            }
            int next = initBase + 89;
            initCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    // Builds a string from the byte table, each byte stepping down by the next table value.
    private static String decodeTableString(int offsetKey, int lengthKey, byte valueKey) {
        // The first byte is 120 minus four times valueKey, the length is one minus three times
        // lengthKey, and table reads start at twice offsetKey plus four; with lengthKey 0 the
        // length is 1, so only the first byte is written and no table entry is read.
        int value = 120 - (valueKey * 4);
        int length = 1 - (lengthKey * 3);
        byte[] source = table;
        int position = (offsetKey * 2) + 4;
        byte[] bytes = new byte[length];
        int delta;
        int index;
        if (source == null) {
            delta = length;
            index = 0;
        } else {
            index = 1;
            bytes[0] = (byte) value;
            if (index == length) {
                return new String(bytes, 0);
            }
            delta = source[position];
        }
        // Each pass subtracts the entry just read from the running value and then reads the next
        // entry, so every output byte depends on all earlier entries.
        while (true) {
            position++;
            value += -delta;
            bytes[index++] = (byte) value;
            if (index == length) {
                return new String(bytes, 0);
            }
            delta = source[position];
        }
    }

    public HttpConnectionFactory() {
    }

    // Decodes an encoded string and stores it in result[0].
    private static void decodeString(String encoded, int length, Object[] result) {
        try {
            decodeCounter = (decodeBase + 23) % 128;
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            CharCipher state = new CharCipher();
            // The key given to CharCipher is cipherKey mixed with a fixed constant, so changing
            // cipherKey changes every decoded string.
            char[] decoded = CharCipher.transform(cipherKey ^ 0x21d01e33a1d586d2L, chars, length);
            // The first four decoded chars act as a header: the loop starts after them, mixes each
            // later char with header char position % 4, and they are dropped when the String is
            // built.
            state.position = 4;
            while (state.position < decoded.length) {
                int position = state.position;
                decodeCounter = (decodeBase + 45) % 128;
                int offset = state.offset = position - 4;
                long mixed = decoded[position] ^ decoded[position % 4];
                try {
                    Object[] args = new Object[]{mixed, (long) offset, cipherKey};
                    // Each reflective method is looked up in MethodCache first and resolved only
                    // when the lookup gives null.
                    Object method = MethodCache.lookup(2011691457);
                    if (method == null) {
                        int id = TextUtils.lastIndexOf("", '0', 0) + 2775;
                        long uptime = SystemClock.uptimeMillis();
                        char tag = (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 13059);
                        int size = 25 - KeyEvent.getDeadChar(0, 0);
                        method = MethodCache.resolve(id, tag, size, -1416626223, false,
                                decodeTableString(0, 0, (byte) 0),
                                new Class[]{long.class, long.class, long.class});
                    }
                    // The returned char replaces the current one in place; the loop then relies on
                    // the second method, given the state object twice, to advance state.position,
                    // since nothing else here changes it.
                    decoded[position] = (Character) ((Method) method).invoke(null, args);
                    Object[] stepArgs = new Object[]{state, state};
                    Object stepMethod = MethodCache.lookup(-721583866);
                    if (stepMethod == null) {
                        stepMethod = MethodCache.resolve(407 - TextUtils.indexOf("", '0', 0, 0),
                                (char) (TextUtils.indexOf("", '0') + 1),
                                30 - (ViewConfiguration.getJumpTapTimeout() >> 16), 144017174, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                } catch (Throwable error) {
                    // Method.invoke wraps errors in InvocationTargetException, so the cause is
                    // rethrown to surface the real failure.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            String text = new String(decoded, 4, decoded.length - 4);
            decodeCounter = (decodeBase + 91) % 128;
            result[0] = text;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static void initCipherKey() {
        cipherKey = 3851763499937367151L;
    }

    public static void initTable() {
        table = new byte[]{};
        tableSeed = 18;
    }

    public final HttpURLConnection openConnection(String url) throws IOException {
        // The connection is wrapped by FS and then instrumented by Firebase Performance; the final
        // object must be an HttpURLConnection or the cast throws ClassCastException.
        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(FS.urlconnection_wrapInstance(new URL(url).openConnection()));
        if (connection instanceof HttpsURLConnection) {
            connectCounter = (connectBase + 25) % 128;
            HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
            // The socket factory is set before configureConnection, so the subclass sees the
            // shared TLS setup and could still replace it.
            httpsConnection.setSSLSocketFactory(socketFactory);
            return configureConnection(httpsConnection);
        }
        HttpURLConnection configured = configureConnection(connection);
        int next = connectCounter + 113;
        connectBase = next % 128;
        if (next % 2 == 0) {
            int trap = 76 / 0;
        }
        return configured;
    }

    /**
     * Subclass hook that applies per-connection options; whatever it returns is what
     * openConnection gives its caller.
     */
    public abstract HttpURLConnection configureConnection(HttpURLConnection httpURLConnection);

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site, so checked throwables escape undeclared; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
