// Stand-in for Xiaomi's GetApps referrer library (com.miui.referrer, not served), which the served AppsFlyer
// SDK names. No referrer is ever handed out (the client never connects).
package com.miui.referrer.api;

public final class GetAppsReferrerDetails {
    private GetAppsReferrerDetails() {
    }

    public String getInstallReferrer() {
        return null;
    }

    public long getReferrerClickTimestampSeconds() {
        return 0;
    }

    public long getReferrerClickTimestampServerSeconds() {
        return 0;
    }

    public long getInstallBeginTimestampSeconds() {
        return 0;
    }

    public long getInstallBeginTimestampServerSeconds() {
        return 0;
    }

    public String getInstallVersion() {
        return null;
    }
}
