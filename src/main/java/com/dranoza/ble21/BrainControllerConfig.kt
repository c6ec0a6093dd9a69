package com.dranoza.ble21

/**
 * Units differ by field: defaultConnectionTimeoutSeconds and autoReconnectScanTimeoutSeconds are
 * in seconds, and the other durations are in milliseconds. The defaults allow 5 scans per 30000 ms
 * window and a 31000 ms scan-limit delay, one second longer than that window. The reconnect
 * defaults (2000 ms times 2.0) give 2s, 4s, 8s, 16s, 32s over five attempts, and the last exceeds
 * autoReconnectMaxDelayMillis.
 */
data class BrainControllerConfig(
    val maxScansInPeriod: Int = 5,
    val scanLimitWindowMilliSeconds: Long = 30000,
    val scanLimitDelayMilliSeconds: Long = 31000,
    val asyncScanTimeoutMilliSeconds: Long = 180000,
    val syncScanTimeoutMilliSeconds: Long = 15000,

    val defaultConnectionTimeoutSeconds: Long = 5,

    val authOnConnectV2: Boolean = false,

    // Default device name for the Brain Controller
    val brainName: String = "Dranoza",

    // Expected advertised service UUID
    val advertisementServiceUuid: String = "5A495043-0000-1000-8000-00805F9B34FB",

    // Manufacturer ID (0x036C = 876)
    val manufacturerId: Int = 876,

    // Delay between discovery and connection attempt (milliseconds)
    val delayBetweenDiscoverAndConnectMilliSeconds: Long = 500,

    // Number of internal connection retry attempts
    val connectionRetryAttempts: Int = 3,

    // Delay between internal connection retries (milliseconds)
    val connectionRetryDelayMilliseconds: Long = 500,

    // Whether to automatically send a sync on connect
    val sendSyncOnConnect: Boolean = true,

    val failureRetryAttempts: Int = 0,

    // Whether to automatically resync when a possible sync error is encountered
    val resyncOnPossibleSyncErrors: Boolean = true,

    // Auto-reconnection after unexpected disconnect
    val autoReconnectEnabled: Boolean = true,

    // Maximum number of auto-reconnection attempts before giving up
    val autoReconnectMaxAttempts: Int = 5,

    // Initial delay before first reconnection attempt (milliseconds)
    val autoReconnectInitialDelayMillis: Long = 2000,

    // Maximum delay between reconnection attempts (milliseconds)
    val autoReconnectMaxDelayMillis: Long = 30000,

    // Exponential backoff multiplier (e.g., 2.0 = 2s, 4s, 8s, 16s...)
    val autoReconnectBackoffMultiplier: Double = 2.0,

    // Timeout for each scan attempt during auto-reconnect (seconds)
    val autoReconnectScanTimeoutSeconds: Long = 15,
)
