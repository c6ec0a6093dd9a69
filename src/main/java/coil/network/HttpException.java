/*
 * A RuntimeException whose classId selects its behaviour: ids 5 and 12 skip stack-trace capture,
 * and every other id captures it. The static factories build id-5 exceptions whose message marks a
 * span of input in brackets. attachTo hooks this exception onto the end of another throwable's
 * cause chain and reports to RxJavaHooks when that is not possible.
 */
package coil.network;

import java.util.HashSet;

import rx.plugins.RxJavaHooks;

public class HttpException extends RuntimeException {
    public final /* synthetic */ int classId;

    public HttpException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
        this.classId = 10;
    }

    public static HttpException createWithRange(int start, int end, String label, String input) {
        return new HttpException(formatMessage(label, input, start, end), 5);
    }

    public static HttpException createWithIndex(int start, String label, String input) {
        return new HttpException(formatMessage(label, input, start, start + 1), 5);
    }

    /**
     * Shows at most five chars on either side of the bracketed span and adds ... where text is
     * cut. For label x, input abcdefghijklmnop, start 10 and end 12, the result is x:
     * ...fghij[kl]mnop. A negative end means the end of input; other indexes outside 0..length
     * throw.
     */
    public static String formatMessage(String label, String input, int start, int end) {
        if (end < 0) {
            end = input.length();
        }
        StringBuilder sb = new StringBuilder(label);
        sb.append(": ");
        if (start > 8) {
            sb.append("...");
            sb.append(input, start - 5, start);
        } else {
            sb.append(input, 0, start);
        }
        sb.append('[');
        sb.append(input.substring(start, end));
        sb.append(']');
        if (input.length() - end > 8) {
            sb.append(input, end, end + 5);
            sb.append("...");
        } else {
            sb.append(input, end, input.length());
        }
        return sb.toString();
    }

    public void attachTo(Throwable throwable) {
        HashSet hashSet = new HashSet();
        // The set detects a cause chain that loops back on itself, which would otherwise make this
        // walk endless.
        while (true) {
            if (throwable.getCause() == null) {
                try {
                    throwable.initCause(this);
                    return;
                } catch (IllegalStateException unused) {
                    RxJavaHooks.onError(new RuntimeException("Received an exception with a cause set to null, instead of being unset. To fix this, look down the chain of causes. The last exception had a cause explicitly set to null. It should be unset instead.", throwable));
                    return;
                }
            } else {
                throwable = throwable.getCause();
                if (!hashSet.add(throwable)) {
                    RxJavaHooks.onError(this);
                    return;
                }
            }
        }
    }

    @Override
    public Throwable fillInStackTrace() {
        switch (this.classId) {
            case 5:
                synchronized (this) {
                }
                // Returning without calling super means no stack trace is recorded for these ids.
                return this;
            case 12:
                synchronized (this) {
                }
                return this;
            default:
                return super.fillInStackTrace();
        }
    }

    public HttpException(int i, Throwable cause) {
        super(cause);
        this.classId = i;
    }

    public HttpException(String message, int i) {
        super(message);
        this.classId = i;
    }

    public HttpException(int i, String message, Throwable cause) {
        super(message, cause);
        this.classId = i;
    }
}
