/*
 * Injectable singleton that wraps the static LocalBroadcastManager.getInstance lookup in an
 * instance method, so callers get the broadcast manager through an injected object.
 */
package com.dranoza.dranoza.ble.helpers;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LocalBroadcastManagerFactory {
    @Inject
    public LocalBroadcastManagerFactory() { }

    public LocalBroadcastManager getLocalBroadcastManager(Context context) {
        return LocalBroadcastManager.getInstance(context);
    }
}
