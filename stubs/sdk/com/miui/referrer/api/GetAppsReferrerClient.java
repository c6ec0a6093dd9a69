// Stand-in for Xiaomi's GetApps referrer library (com.miui.referrer, not served), which the served AppsFlyer
// SDK names. There is no GetApps store here: every connection is answered "not supported".
package com.miui.referrer.api;

import android.content.Context;

/**
 * Every client built here never connects: it reports not ready, answers each startConnection at
 * once on the caller's thread with FEATURE_NOT_SUPPORTED, and throws on getInstallReferrer.
 */
public abstract class GetAppsReferrerClient {
    public static final int FEATURE_NOT_SUPPORTED = 2;
    public static final Companion Companion = new Companion();

    public abstract boolean isReady();

    public abstract void startConnection(GetAppsReferrerStateListener listener);

    public abstract void endConnection();

    public abstract GetAppsReferrerDetails getInstallReferrer();

    public static final class Companion {
        private Companion() {
        }

        public Builder newBuilder(Context context) {
            return new Builder();
        }
    }

    public static final class Builder {
        private Builder() {
        }

        public GetAppsReferrerClient build() {
            return new GetAppsReferrerClient() {
                @Override
                public boolean isReady() {
                    return false;
                }

                @Override
                public void startConnection(GetAppsReferrerStateListener listener) {
                    listener.onGetAppsReferrerSetupFinished(FEATURE_NOT_SUPPORTED);
                }

                @Override
                public void endConnection() {
                }

                @Override
                public GetAppsReferrerDetails getInstallReferrer() {
                    throw new IllegalStateException("Not connected");
                }
            };
        }
    }
}
