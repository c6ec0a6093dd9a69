// Part of the Firebase App Check stand-in (the SDK is not served). There is no attestation
// service here, so a provider issues a local opaque token (prefix + random id) valid for one hour;
// the backend stand-in accepts any App Check token.
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class LocalAppCheckProvider implements AppCheckProvider {
    private static final long VALIDITY_MILLIS = 60L * 60L * 1000L;

    private final String prefix;

    public LocalAppCheckProvider(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public Task<AppCheckToken> getToken() {
        final String token = prefix + UUID.randomUUID();
        final long expireTimeMillis = System.currentTimeMillis() + VALIDITY_MILLIS;
        return Tasks.forResult(new AppCheckToken() {
            @Override
            public String getToken() {
                return token;
            }

            @Override
            public long getExpireTimeMillis() {
                return expireTimeMillis;
            }
        });
    }
}
