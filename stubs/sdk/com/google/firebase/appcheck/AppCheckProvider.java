// Stand-in for com.google.firebase.appcheck.AppCheckProvider of Firebase App Check (not served).
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;

public interface AppCheckProvider {
    Task<AppCheckToken> getToken();
}
