/*
 * Names the states of the Bluetooth link used for rides and tags each with three flags, read
 * through the three accessors: whether a link is up, whether one is being set up, and whether a
 * new one may be started.
 */
package com.dranoza.dranoza.ble;

public enum BleState {
    /**
     * No state sets more than one flag, and BLE_NOT_AVAILABLE and UNKNOWN set none, so every query
     * on them returns false.
     */
    BLE_NOT_AVAILABLE(false, false, false),
    NO_RESERVATION(false, false, true),
    SCANNING(false, true, false),
    RESERVATION_HELD_NOT_SCANNING(false, false, true),
    CONNECTING(false, true, false),
    CONNECTED(true, false, false),
    RIDING(true, false, false),
    RECONNECTING(false, true, false),
    BLE_CONNECTION_ERROR(false, false, true),
    DISCONNECTED(false, false, true),
    UNKNOWN(false, false, false);

    private final boolean connected;
    private final boolean connecting;
    private final boolean newConnectionCanBeMade;

    BleState(boolean connected, boolean connecting, boolean newConnectionCanBeMade) {
        this.connected = connected;
        this.connecting = connecting;
        this.newConnectionCanBeMade = newConnectionCanBeMade;
    }

    public boolean hasConnection() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public boolean newConnectionCanBeMade() {
        return newConnectionCanBeMade;
    }
}
