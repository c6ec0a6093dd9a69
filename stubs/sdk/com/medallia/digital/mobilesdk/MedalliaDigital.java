// Stand-in for the Medallia Digital SDK (com.medallia.digital.mobilesdk, not served).
// Offline: init succeeds once a channel key is given; no forms can be fetched, so showForm reports an error.
package com.medallia.digital.mobilesdk;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * The form and feedback listeners are only stored in this stub and never called, because no form
 * is ever shown; the Medallia SDK reports form and feedback events to them.
 */
public final class MedalliaDigital {
    private static boolean initialized;
    private static final Map<String, Object> customParameters = new HashMap<>();
    private static MDFeedbackListener feedbackListener;
    private static MDFormListener formListener;

    private MedalliaDigital() {
    }

    public static synchronized void init(Application application, String apiToken, MDResultCallback callback) {
        if (apiToken == null || apiToken.isEmpty()) {
            initialized = false;
            if (callback != null) callback.onError(new MDExternalError("Missing API token"));
            return;
        }
        initialized = true;
        if (callback != null) callback.onSuccess();
    }

    public static synchronized void setCustomParameters(HashMap<String, Object> parameters) {
        if (parameters != null) customParameters.putAll(parameters);
    }

    public static synchronized Map<String, Object> getCustomParameters() {
        return new HashMap<>(customParameters);
    }

    public static synchronized void showForm(String formId, MDResultCallback callback) {
        if (callback == null) return;
        if (!initialized) {
            callback.onError(new MDExternalError("SDK not initialized"));
        } else {
            callback.onError(new MDExternalError("Form " + formId + " is not available"));
        }
    }

    public static synchronized void setFeedbackListener(MDFeedbackListener listener) {
        feedbackListener = listener;
    }

    public static synchronized void setFormListener(MDFormListener listener) {
        formListener = listener;
    }
}
