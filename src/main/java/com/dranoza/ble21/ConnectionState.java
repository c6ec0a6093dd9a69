/*
 * Lists the stages of a connection, each with two flags: whether a new connection can start from
 * it and whether a link is up.
 */
package com.dranoza.ble21;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConnectionState {
    NO_RESERVATION(false, false),
    RESERVATION_HELD_NOT_SCANNING(true, false),
    NOT_CONNECTED(true, false),
    SCANNING(false, false),
    CONNECTING(false, false),
    CONNECTED(false, true),
    AUTHENTICATED(false, true),
    DISCONNECTING(false, false);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * True only for RESERVATION_HELD_NOT_SCANNING and NOT_CONNECTED.
     */
    private final boolean newConnectionCanBeMade;
    /**
     * True only for CONNECTED and AUTHENTICATED, and reported by isConnected().
     */
    private final boolean isConnected;

    ConnectionState(boolean newConnectionCanBeMade, boolean isConnected) {
        this.newConnectionCanBeMade = newConnectionCanBeMade;
        this.isConnected = isConnected;
    }

    public final boolean isConnected() {
        return isConnected;
    }
}
