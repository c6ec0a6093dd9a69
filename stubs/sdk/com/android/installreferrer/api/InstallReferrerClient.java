// Stand-in for Google Play's Install Referrer library (com.android.installreferrer, not served), which the
// served AppsFlyer SDK names. There is no Play Store here: every connection is answered "not supported".
package com.android.installreferrer.api;

import android.content.Context;

public abstract class InstallReferrerClient {
    public static final class InstallReferrerResponse {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
        public static final int DEVELOPER_ERROR = 3;
        public static final int PERMISSION_ERROR = 4;

        private InstallReferrerResponse() {
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public abstract boolean isReady();

    public abstract void startConnection(InstallReferrerStateListener listener);

    public abstract void endConnection();

    public abstract ReferrerDetails getInstallReferrer();

    public static final class Builder {
        private Builder() {
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient() {
                @Override
                public boolean isReady() {
                    return false;
                }

                @Override
                public void startConnection(InstallReferrerStateListener listener) {
                    // The listener is answered at once, on the calling thread, with
                    // FEATURE_NOT_SUPPORTED; the real client binds to the Play Store service and
                    // reports the result later.
                    listener.onInstallReferrerSetupFinished(InstallReferrerResponse.FEATURE_NOT_SUPPORTED);
                }

                @Override
                public void endConnection() {
                }

                @Override
                public ReferrerDetails getInstallReferrer() {
                    throw new IllegalStateException("Not connected");
                }
            };
        }
    }
}
