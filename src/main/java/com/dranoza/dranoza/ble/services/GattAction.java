package com.dranoza.dranoza.ble.services;

import android.bluetooth.BluetoothGatt;

import com.dranoza.dranoza.ble2.Characteristic;

/**
 * The one GATT request BleService has in flight, with the callback told of its outcome.
 */
public class GattAction {

    public enum Command {
        WRITE,
        ENABLE_NOTIFICATIONS
    }

    public interface CommandCallback {
        void onError(GattActionException e);

        void onSuccess();
    }

    /**
     * A GATT request that failed; status is the GATT status (or BleService's own failure code).
     */
    public static class GattActionException extends Exception {
        private final int status;

        public GattActionException(int status) {
            super("Gatt action failed with status " + status);
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * No request in flight; its callback ignores every outcome.
     */
    public static final GattAction NULL_GATT_ACTION = new GattAction(null, null, new CommandCallback() {
        @Override
        public void onError(GattActionException e) {
        }

        @Override
        public void onSuccess() {
        }
    });

    private final Command command;
    private final Characteristic characteristic;
    private final CommandCallback callback;

    private GattAction(Command command, Characteristic characteristic, CommandCallback callback) {
        this.command = command;
        this.characteristic = characteristic;
        this.callback = callback;
    }

    public static GattAction create(Command command, Characteristic characteristic, CommandCallback callback) {
        return new GattAction(command, characteristic, callback);
    }

    public Command getCommand() {
        return command;
    }

    public Characteristic getCharacteristic() {
        return characteristic;
    }

    /**
     * True when this action is a command of the given kind on the characteristic with that UUID.
     */
    public boolean matches(Command command, java.util.UUID characteristicUuid) {
        return this.command == command && characteristic != null && characteristic.getUuid().equals(characteristicUuid);
    }

    /**
     * Tells the callback the outcome of the GATT request.
     */
    public void complete(int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            callback.onSuccess();
        } else {
            callback.onError(new GattActionException(status));
        }
    }

    @Override
    public String toString() {
        return this == NULL_GATT_ACTION ? "GattAction(none)" : "GattAction(" + command + ", " + characteristic + ")";
    }
}
