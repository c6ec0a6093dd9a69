/*
 * Sends GATT link-state changes as in-app broadcasts for local receivers. It is a singleton that
 * holds the application context, and each call gets the LocalBroadcastManager from the factory for
 * that context.
 */
package com.dranoza.dranoza.ble.services;

import android.content.Context;
import android.content.Intent;

import com.dranoza.dranoza.ble.helpers.LocalBroadcastManagerFactory;
import com.dranoza.libui.inject.ForApplication;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tells the app's local receivers about GATT link changes (BleService.ACTION_GATT_*).
 */
@Singleton
public class GattStateBroadcaster {
    private final Context context;
    private final LocalBroadcastManagerFactory localBroadcastManagerFactory;

    @Inject
    public GattStateBroadcaster(@ForApplication Context context, LocalBroadcastManagerFactory localBroadcastManagerFactory) {
        this.context = context;
        this.localBroadcastManagerFactory = localBroadcastManagerFactory;
    }

    /**
     * The Intent carries only the action string, with no extras.
     */
    public void broadcastUpdate(String action) {
        localBroadcastManagerFactory.getLocalBroadcastManager(context).sendBroadcast(new Intent(action));
    }
}
