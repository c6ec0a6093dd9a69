// Stand-in for com.google.firebase.appcheck.AppCheckProviderFactory of Firebase App Check (not served).
package com.google.firebase.appcheck;

import com.google.firebase.FirebaseApp;

public interface AppCheckProviderFactory {
    AppCheckProvider create(FirebaseApp firebaseApp);
}
