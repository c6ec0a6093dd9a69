// Stand-in for the Medallia Digital SDK (com.medallia.digital.mobilesdk:android-sdk, not served).
package com.medallia.digital.mobilesdk;

public interface MDResultCallback {
    void onSuccess();

    void onError(MDExternalError error);
}
