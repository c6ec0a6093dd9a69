// Stand-in for Google Play's Install Referrer library (com.android.installreferrer, not served), which the
// served AppsFlyer SDK names.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
