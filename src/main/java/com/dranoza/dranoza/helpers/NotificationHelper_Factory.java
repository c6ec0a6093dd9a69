/*
 * Supplies NotificationHelper objects from a Context provider and a PermissionsHelper provider.
 * Both are stored by create() and resolved on each get().
 */
package com.dranoza.dranoza.helpers;

import android.content.Context;

import com.dranoza.dranoza.shared.helpers.PermissionsHelper;

import dagger.internal.Provider;

public final class NotificationHelper_Factory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<PermissionsHelper> permissionHelperProvider;

    private NotificationHelper_Factory(Provider<Context> contextProvider, Provider<PermissionsHelper> permissionHelperProvider) {
        this.contextProvider = contextProvider;
        this.permissionHelperProvider = permissionHelperProvider;
    }

    public static NotificationHelper_Factory create(Provider<Context> contextProvider, Provider<PermissionsHelper> permissionHelperProvider) {
        return new NotificationHelper_Factory(contextProvider, permissionHelperProvider);
    }

    public static NotificationHelper newInstance(Context context, PermissionsHelper permissionsHelper) {
        return new NotificationHelper(context, permissionsHelper);
    }

    @Override
    public NotificationHelper get() {
        // Each call builds a new NotificationHelper, and its constructor registers the
        // notification channel again on API 26 and later.
        return newInstance(contextProvider.get(), permissionHelperProvider.get());
    }
}
