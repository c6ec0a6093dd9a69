/*
 * Callback contract for reporting BLE activity: responses and state changes tagged with a protocol
 * version, discovery, the scan limit, connection failures and retries, and the start of a command.
 */
package com.dranoza.ble21;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BleTracker {
    void trackReceive(@NonNull Command commandReceived,
                      @NonNull Response response,
                      @NonNull ProtocolVersion protocolVersion);

    void trackStateChanges(@NonNull ConnectionState state,
                           @NonNull ProtocolVersion protocolVersion);

    void trackBrainDiscovered();

    void trackScanLimitReached();

    void startCommandTracking(@NonNull Command command,
                              @NonNull ProtocolVersion protocolVersion);

    /**
     * errorMessage may be null, so implementations must handle a failure without a message.
     */
    void trackConnectionFailed(@Nullable String errorMessage);

    void trackConnectionRetry(@Nullable String errorMessage);
}
