/*
 * Holds no state of its own. The current GattAction and the pending ResponseCallback live in
 * BleService, and each callback reads them from the service. Connection events are sorted by
 * status first and new state second. Service discovery is announced to receivers before the
 * service handles it. Write results and notifications each clear the service's slot before they
 * finish the action or answer the callback.
 */
package com.dranoza.dranoza.ble.services;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;

import com.dranoza.dranoza.helpers.LogHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;

/**
 * Passes BleService's GATT events on: link changes go to the service (and to local receivers
 * through the broadcaster), write results complete the service's current GattAction and
 * notifications answer its pending ResponseCallback.
 */
class BleServiceGattCallback extends BluetoothGattCallback {
    private static final String TAG = "BleServiceGattCallback";

    /**
     * The status Android reports for the connection race of Android bug 69834.
     */
    private static final int GATT_ERROR_133 = 133;

    private final BleService service;
    private final GattStateBroadcaster gattStateBroadcaster;
    private final LogHelper logHelper;
    private final LoggingHelper loggingHelper;

    BleServiceGattCallback(BleService service,
                           GattStateBroadcaster gattStateBroadcaster,
                           LogHelper logHelper,
                           LoggingHelper loggingHelper) {
        this.service = service;
        this.gattStateBroadcaster = gattStateBroadcaster;
        this.logHelper = logHelper;
        this.loggingHelper = loggingHelper;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        logHelper.d(TAG, "onConnectionStateChange status " + status + ", state " + newState);
        // Status 133 is checked before newState, so it never reaches the failure or disconnect
        // branches, whatever the state.
        if (status == GATT_ERROR_133) {
            service.handlePossibleConnectionRaceCondition(gatt);
        } else if (status != BluetoothGatt.GATT_SUCCESS && newState != BluetoothProfile.STATE_DISCONNECTED) {
            // This branch handles only a non-success status whose new state is not disconnected. A
            // non-success status with STATE_DISCONNECTED skips it and is handled below as a lost
            // link.
            service.onConnectionFailure(status);
        } else if (newState == BluetoothProfile.STATE_CONNECTED) {
            service.handleGattConnected(gatt);
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // Local receivers are told before the service reacts to the loss.
            gattStateBroadcaster.broadcastUpdate(BleService.ACTION_GATT_DISCONNECTED);
            service.handleLostConnection();
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            gattStateBroadcaster.broadcastUpdate(BleService.ACTION_GATT_SERVICES_DISCOVERED);
            service.handleServicesDiscovered(gatt.getDevice());
        } else {
            // A failed discovery is recorded as an exception and then passed to the service as a
            // BLE error with the same status.
            loggingHelper.logException(new RuntimeException("Service discovery failed with status " + status), null);
            service.onBleError(status);
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        completeAction(GattAction.Command.WRITE, characteristic, status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        // A descriptor write is how notifications are enabled, so it completes an
        // ENABLE_NOTIFICATIONS action on the descriptor's characteristic.
        completeAction(GattAction.Command.ENABLE_NOTIFICATIONS, descriptor.getCharacteristic(), status);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        BleService.ResponseCallback responseCallback = service.getResponseCallback();
        if (responseCallback != null && responseCallback.getCharacteristic() != null
                && responseCallback.getCharacteristic().getUuid().equals(characteristic.getUuid())) {
            // The slot is cleared before onResponse runs. Each waiting callback gets one
            // notification, and a new callback set inside onResponse is not wiped out.
            service.setResponseCallback(null);
            responseCallback.onResponse(characteristic.getValue());
        } else {
            // A notification with no matching waiting callback is only logged and then dropped.
            logHelper.d(TAG, "Notification without a waiting response from " + characteristic.getUuid());
        }
    }

    private void completeAction(GattAction.Command command, BluetoothGattCharacteristic characteristic, int status) {
        GattAction action = service.getCurrentGattAction();
        // An action matches only when both the command and the characteristic UUID are the same.
        // Any other result goes to onUnexpectedCallback, and the current action is left in place.
        if (action.matches(command, characteristic.getUuid())) {
            // The action is cleared before complete runs, so completing it can start the next
            // action without that action being overwritten.
            service.setCurrentGattAction(GattAction.NULL_GATT_ACTION);
            action.complete(status);
        } else {
            service.onUnexpectedCallback(action, command + " on " + characteristic.getUuid() + " with status " + status);
        }
    }
}
