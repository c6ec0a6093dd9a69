/*
 * Gives the rest of the app one application-scoped entry point for BLE services. It starts
 * ReservedCarFindingService with the extras that service reads, and stops it with the local cancel
 * broadcast its receiver listens for. It binds and unbinds BleService, guarded by each
 * connection's own bound flag. It also registers local receivers, such as ones for the finding
 * service's result filters, on the application context.
 */
package com.dranoza.dranoza.ble.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;

import com.dranoza.dranoza.model.Trip;
import com.dranoza.dranoza.ble.helpers.LocalBroadcastManagerFactory;
import com.dranoza.libui.inject.ForApplication;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ServiceNavigator {
    private static final String TAG = ServiceNavigator.class.getSimpleName();
    private final Context context;
    private LocalBroadcastManagerFactory broadcastManagerHelper;

    @Inject
    public ServiceNavigator(@ForApplication Context context, LocalBroadcastManagerFactory broadcastManagerHelper) {
        this.broadcastManagerHelper = broadcastManagerHelper;
        this.context = context;
    }

    /**
     * The IMEI, deadline and picked-up flag become the service's reservedCar and notification
     * choice. A second call while the service runs only retargets it.
     */
    public void startFindingReservedCar(Trip trip, long scanEndTime, boolean isPickedUp){
        Intent serviceIntent = new Intent(context, ReservedCarFindingService.class);
        serviceIntent.putExtra(ReservedCarFindingService.CAR_IMEI_EXTRA, trip.getCarImei());
        serviceIntent.putExtra(ReservedCarFindingService.SCAN_END_TIME_EXTRA, scanEndTime);
        serviceIntent.putExtra(ReservedCarFindingService.IS_PICKED_UP_EXTRA, isPickedUp);
        context.startService(serviceIntent);
    }

    /**
     * Sent through the local broadcast manager, so it reaches the service's cancelReceiver only
     * while that service is created.
     */
    public void cancelFindingReservedCar(){
        Intent cancelIntent = new Intent();
        cancelIntent.setAction(ReservedCarFindingService.CANCEL_RESERVATION_ACTION);
        broadcastManagerHelper.getLocalBroadcastManager(context).sendBroadcast(cancelIntent);
    }

    public synchronized boolean bleServiceBind(BoundServiceConnection serviceConnection) {
        // A null connection or one already marked bound is refused with false. This method never
        // sets the flag; that is left to the connection.
        if(serviceConnection == null || serviceConnection.isBound()) {
            return false;
        }

        Intent intent = new Intent(context, BleService.class);
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        return true;
    }

    public synchronized boolean bleServiceUnbind(BoundServiceConnection serviceConnection) {
        if(serviceConnection == null || !serviceConnection.isBound()) {
            return false;
        }

        // The flag is cleared before unbinding, so a repeated call returns false instead of
        // unbinding twice.
        serviceConnection.setBound(false);
        context.unbindService(serviceConnection);
        return true;
    }

    public void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter filter){
        Log.d(TAG, "registerReceiver() called with: context = [" + context + "], receiver = [" + receiver + "], filter = [" + filter + "]");
        LocalBroadcastManager broadcastManager = broadcastManagerHelper.getLocalBroadcastManager(context);
        broadcastManager.registerReceiver(receiver, filter);
    }

    public void unregisterLocalReceiver(BroadcastReceiver receiver){
        Log.d(TAG, "unregisterReceiver() called with: context = [" + context + "], receiver = [" + receiver + "]");
        LocalBroadcastManager broadcastManager = broadcastManagerHelper.getLocalBroadcastManager(context);
        broadcastManager.unregisterReceiver(receiver);
    }

    /**
     * A ServiceConnection that records whether it is bound, so bind and unbind can be refused when
     * already in that state.
     */
    interface BoundServiceConnection extends ServiceConnection {
        boolean isBound();
        void setBound(boolean bound);
    }
}
