// Stand-in for Xiaomi's GetApps referrer library (com.miui.referrer, not served), which the served AppsFlyer
// SDK names.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
