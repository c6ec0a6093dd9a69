// Stand-in for the Medallia Digital SDK (com.medallia.digital.mobilesdk, not served).
package com.medallia.digital.mobilesdk;

public class MDExternalError {
    private final String message;

    public MDExternalError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "MDExternalError(" + message + ")";
    }
}
