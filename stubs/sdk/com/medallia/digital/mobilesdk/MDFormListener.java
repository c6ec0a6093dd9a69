// Stand-in for the Medallia Digital SDK (com.medallia.digital.mobilesdk, not served).
package com.medallia.digital.mobilesdk;

public abstract class MDFormListener {
    public void onFormDisplayed(MDFormListenerData data) {
    }

    public void onFormClosed(MDFormListenerData data) {
    }

    public void onFormDismissed(MDFormListenerData data) {
    }
}
