// Stand-in for Google Play's Install Referrer library (com.android.installreferrer, not served), which the
// served AppsFlyer SDK names. No referrer is ever handed out (the client never connects).
package com.android.installreferrer.api;

public final class ReferrerDetails {
    private ReferrerDetails() {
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

    public boolean getGooglePlayInstantParam() {
        return false;
    }
}
