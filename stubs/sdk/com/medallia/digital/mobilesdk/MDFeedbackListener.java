// Stand-in for the Medallia Digital SDK (com.medallia.digital.mobilesdk, not served).
package com.medallia.digital.mobilesdk;

public abstract class MDFeedbackListener {
    public void onFeedbackSubmitted(MDFeedbackListenerData data) {
    }
}
