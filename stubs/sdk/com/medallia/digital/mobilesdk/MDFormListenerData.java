// Stand-in for the Medallia Digital SDK (com.medallia.digital.mobilesdk, not served).
package com.medallia.digital.mobilesdk;

public class MDFormListenerData {
    private final String formId;

    public MDFormListenerData(String formId) {
        this.formId = formId;
    }

    public String getFormId() {
        return formId;
    }
}
