// Stand-in for com.google.firebase.appcheck.debug.DebugAppCheckProviderFactory (Firebase App Check
// debug provider, not served): its provider issues local debug tokens.
package com.google.firebase.appcheck.debug;

import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.AppCheckProvider;
import com.google.firebase.appcheck.AppCheckProviderFactory;
import com.google.firebase.appcheck.LocalAppCheckProvider;

public class DebugAppCheckProviderFactory implements AppCheckProviderFactory {
    private static final DebugAppCheckProviderFactory INSTANCE = new DebugAppCheckProviderFactory();

    public static DebugAppCheckProviderFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public AppCheckProvider create(FirebaseApp firebaseApp) {
        return new LocalAppCheckProvider("debug-");
    }
}
