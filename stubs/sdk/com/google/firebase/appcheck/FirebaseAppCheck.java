// Stand-in for com.google.firebase.appcheck.FirebaseAppCheck of Firebase App Check (not served).
// It keeps the installed provider factory and asks its provider for tokens. It is registered as a
// Firebase component by FirebaseAppCheckRegistrar, so FirebaseApp.get(FirebaseAppCheck.class) works.
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public class FirebaseAppCheck {
    private final FirebaseApp firebaseApp;
    private AppCheckProvider provider;

    public FirebaseAppCheck(FirebaseApp firebaseApp) {
        this.firebaseApp = firebaseApp;
    }

    public static FirebaseAppCheck getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static FirebaseAppCheck getInstance(FirebaseApp firebaseApp) {
        return firebaseApp.get(FirebaseAppCheck.class);
    }

    public synchronized void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        provider = factory.create(firebaseApp);
    }

    public Task<AppCheckToken> getAppCheckToken(boolean forceRefresh) {
        return getLimitedUseAppCheckToken();
    }

    public synchronized Task<AppCheckToken> getLimitedUseAppCheckToken() {
        if (provider == null) {
            return Tasks.forException(new IllegalStateException("No App Check provider installed"));
        }
        return provider.getToken();
    }
}
