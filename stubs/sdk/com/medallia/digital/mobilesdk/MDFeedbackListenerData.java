// Stand-in for the Medallia Digital SDK (com.medallia.digital.mobilesdk, not served).
package com.medallia.digital.mobilesdk;

public class MDFeedbackListenerData {
    private final String formId;

    public MDFeedbackListenerData(String formId) {
        this.formId = formId;
    }

    public String getFormId() {
        return formId;
    }
}
