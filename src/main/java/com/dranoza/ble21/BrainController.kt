/*
 * Manages one BLE peripheral connection through Kable. It scans for an advertisement carrying a
 * matching ID in its manufacturer data, reads the protocol version from that data, connects, sends
 * a sync, and for V2 authenticates by hashing a device challenge with the reservation key.
 * dispatchCommand picks each command's payload by protocol version, writes it and waits for the
 * reply notification, retrying once after a resync on certain error codes. stateChange is the
 * single place that updates the connection state flow. When a connected state drops to
 * NOT_CONNECTED unexpectedly, stateChange starts auto-reconnect jobs; these share connectionMutex
 * with scanAndConnect so the two paths never connect at the same time.
 */
package com.dranoza.ble21

import co.touchlab.kermit.Logger
import com.juul.kable.Advertisement
import com.juul.kable.AndroidPeripheral
import com.juul.kable.Characteristic
import com.juul.kable.ExperimentalApi
import com.juul.kable.Filter
import com.juul.kable.NotConnectedException
import com.juul.kable.Peripheral
import com.juul.kable.State
import com.juul.kable.WriteType
import com.dranoza.ble21.io.KableBluetooth
import com.dranoza.ble21.io.Sha256Hasher
import com.dranoza.ble21.io.ZipCharacteristic
import com.dranoza.ble21.io.peripheral
import com.dranoza.ble21.io.scanner
import com.dranoza.dranoza.ble2.BleTracker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import java.util.Arrays
import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Owns the current peripheral, the reservation data and the connection state. Both constructor
 * arguments have defaults; when bleTracker is null, all tracking calls are skipped.
 */
class BrainController(val config: BrainControllerConfig = BrainControllerConfig(), private val bleTracker: BleTracker? = null) {
    /**
     * The peripheral picked by the last successful scan. attemptConnection replaces it after
     * disconnecting the previous one, and every command path needs it to be non-null.
     */
    internal var brain: AndroidPeripheral? = null

    @OptIn(ExperimentalUuidApi::class)
    private val advertisementServiceUuid: Uuid by lazy {
        // Parsed on first use, so an invalid UUID string in the config only throws when the first
        // scan filter is built.
        Uuid.parse(config.advertisementServiceUuid)
    }
    var bleData: BleData? = null
        set(value) {
            // Assigning an equal value does nothing, so the state does not change on repeated
            // identical assignments.
            if (field != value) {
                field = value
                //If not connected, we can make everything change
                if (!_connectionStateFlow.value.isConnected) {
                    // Changing reservation data while disconnected puts the state back to
                    // "reservation held"; the state is left alone while connected.
                    stateChange(ConnectionState.RESERVATION_HELD_NOT_SCANNING)
                }
            }
        }
    val bluetooth: KableBluetooth = KableBluetooth.INSTANCE
    /**
     * Receives this controller as its dispatcher in init and starts processing at construction.
     */
    val commandProcessor = CommandProcessor()
    /**
     * Set to true when attemptConnection begins scanning; scanForBrain and connect set it back to
     * false.
     */
    var scan = false
    /**
     * V1 connections set this on connect. V2 sets it from the brain's reply to RIDE_ACCESS. It is
     * cleared when a stale connection is detected and when auto-reconnect gives up.
     */
    private var authenticated = false
    /**
     * Start times of recent scans in epoch milliseconds, oldest first, used by
     * waitForScanRateLimit.
     */
    private val scanTimestamps = mutableListOf<Long>()

    // Auto-reconnect properties
    private val autoReconnectScope = CoroutineScope(SupervisorJob())
    private var peripheralStateJob: Job? = null
    private var autoReconnectJob: Job? = null
    /**
     * Counts launches in the current auto-reconnect run; stateChange resets it to 0 on any
     * connected state.
     */
    private var autoReconnectAttempts = 0
    @Volatile
    private var isIntentionalDisconnection = false
    /**
     * Auto-reconnect is only considered after at least one connected state has been reached.
     */
    private var wasConnectedBefore = false
    /**
     * The reservation data in effect when the last connect succeeded; isConnected compares its
     * IMEI with the current bleData.
     */
    private var connectedBleData: BleData? = null
    private val isAutoReconnectEnabled = config.autoReconnectEnabled

    private val kermitLogger =
        Logger.withTag("BrainController")

    private val _connectionStateFlow = MutableStateFlow(ConnectionState.NO_RESERVATION)
    private val _interactionLog = MutableSharedFlow<BleInteraction>()
    /**
     * Keeps at most five undelivered debug messages, dropping the oldest, so log never suspends.
     */
    private val _debugLogFlow = MutableSharedFlow<String>(extraBufferCapacity = 5, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val interactionLogFlow = _interactionLog.asSharedFlow()
    val connectionStateFlow = _connectionStateFlow.asSharedFlow()
    /**
     * Decided from the advertisement in attemptConnection and used by every command dispatch.
     */
    var protocolVersion: ProtocolVersion = ProtocolVersion.UNKNOWN
        private set
    /**
     * Held by scanAndConnect and by each auto-reconnect job around their connection attempts.
     */
    private val connectionMutex = Mutex()

    init {
        commandProcessor.dispatcher = this
        commandProcessor.startProcessing()
        if (isAutoReconnectEnabled) {
            autoReconnectScope.launch {
                connectionStateFlow.collect { state ->
                    //Nothing to do;
                }
            }
        }
    }

    /**
     * Emits a record to the interaction flow. The flow has no buffer, so the call suspends until
     * every current subscriber has received the record.
     */
    suspend fun logInteraction(
        operation: BleOperation,
        characteristic: ZipCharacteristic? = null,
        data: ByteArray? = null,
        success: Boolean? = null,
        reason: String? = null
    ) {
        val interaction = BleInteraction(operation, characteristic, data, success, reason)
        _interactionLog.emit(interaction)
    }

    /**
     * Every write asks for a response, so each packet is acknowledged before the next one is sent.
     */
    private suspend fun writePacket(peripheral: Peripheral, characteristic: Characteristic, data: ByteArray) {
        val type = WriteType.WithResponse
        peripheral.write(characteristic, data, type)
    }

    /**
     * Writes data in 20 byte packets, each starting with its packet index
     */
    suspend fun writeLong(peripheral: Peripheral, characteristic: Characteristic, data: ByteArray) {
        // Example: 45 bytes gives packetCount = 45 / 19 + 1 = 3 and remainder = 7. Packets 0 and 1
        // carry bytes 0–18 and 19–37, and packet 2 is 8 bytes long, holding bytes 38–44. When the
        // size is a multiple of 19, the remainder is 0 and the last packet holds only its index
        // byte.
        val packetCount = data.size / 19 + 1
        val remainder = data.size % 19
        val packet = ByteArray(20)

        for (index in 0 until packetCount - 1) {
            // Only the low 8 bits of the index are kept, so index 256 is sent as 0.
            packet[0] = index.toByte()
            data.copyInto(packet, 1, index * 19, (index + 1) * 19)
            writePacket(peripheral, characteristic, packet)
        }

        val lastIndex = packetCount - 1
        val lastPacket = ByteArray(remainder + 1)
        lastPacket[0] = lastIndex.toByte()
        val start = lastIndex * 19
        data.copyInto(lastPacket, 1, start, start + remainder)
        writePacket(peripheral, characteristic, lastPacket)
    }

    /**
     * Waits if too many scans were started within the scan limit period,
     * then records the current scan time
     */
    @OptIn(ExperimentalTime::class)
    private suspend fun waitForScanRateLimit() {
        // Example: with a 30000 ms period and a limit of 5, if five scans were started and the
        // oldest is 10000 ms old, this waits 30000 - 10000 = 20000 ms before recording the new
        // scan.
        val currentTime = Clock.System.now().toEpochMilliseconds()

        // Remove timestamps older than the scan limit period
        scanTimestamps.removeAll { it < currentTime - config.scanLimitDelayMilliSeconds }

        // If at limit, wait until oldest timestamp expires
        if (scanTimestamps.size >= config.maxScansInPeriod) {
            val oldestTimestamp = scanTimestamps.first()
            val waitTime = config.scanLimitDelayMilliSeconds - (currentTime - oldestTimestamp)
            // A wait of zero or less can happen when the oldest entry sits exactly on the period
            // boundary; no delay is made then.
            if (waitTime > 0) {
                bleTracker?.trackScanLimitReached()
                kermitLogger.i { "Rate limiting: waiting ${waitTime}ms before scan" }
                delay(waitTime)
            }

            // Clean up again after waiting
            scanTimestamps.removeAll { it < Clock.System.now().toEpochMilliseconds() - config.scanLimitDelayMilliSeconds }
        }

        // The current time is read again so the recorded time includes any wait just made.
        scanTimestamps.add(Clock.System.now().toEpochMilliseconds())
    }

    /**
     * Sends one command and returns its response, allowing at most two attempts: attemptsLeft
     * starts at 1 and rises once only when a resync is done. A missing payload returns FAIL
     * straight away, before trackReceive is called.
     */
    suspend fun dispatchCommand(request: CommandRequest) : Response {
        if (brain == null) return Response.FAIL // Should not ever happen
        bleTracker?.startCommandTracking(request.command, protocolVersion)

        // Starts as FAIL so the loop body runs at least once.
        var returnValue: Response = Response.FAIL // Nothing done yet, so it croaks
        var attemptsLeft: Int = 1
        var resynced = false

        while (attemptsLeft > 0 && returnValue.code != ResponseCode.RESPONSE_OK) {
            attemptsLeft--

            // Unrecognised is a protocol error.
            // No point trying without data.
            returnValue = when (protocolVersion) {
                ProtocolVersion.V1 -> {
                    val data = when (request.command) {
                        // V1 sends sync data behind a 4-byte timestamp, a single zero byte for
                        // STATUS, and the reservation's BLE ID for every other command.
                        Command.SYNC -> prePendTimeStamp(bleData?.syncData)
                        Command.STATUS -> byteArrayOf(0)
                        else -> bleData?.bleId
                    } ?: return Response.FAIL
                    dispatchV1Command(request, data)
                }
                ProtocolVersion.V2 -> {
                    val data = when (request.command) {
                        // V2 uses the caller's additionalData for everything except SYNC.
                        Command.SYNC -> prePendTimeStamp(bleData?.syncData)
                        else -> request.additionalData
                    } ?: return Response.FAIL
                    dispatchV2Command(request, data)
                }
                else -> Response(ResponseCode.RESPONSE_UNRECOGNISED_PROTOCOL, null)
            }

            // On a possible sync error, do a sync once and then retry
            if (shouldResync(request, returnValue, resynced)) {
                // Gives back the attempt used so the original command is retried after the sync.
                // SYNC is not in shouldResync's command list, so the nested dispatch can never
                // resync itself.
                attemptsLeft++
                dispatchCommand(
                    CommandRequest(
                        Command.SYNC,
                        logChannel = request.logChannel
                    )
                )
                resynced = true
            } else if (request.command == Command.END) {
                // Ending the reservation disconnects from the brain
                isIntentionalDisconnection = true
                // This runs whenever no resync is pending, so END disconnects whether or not its
                // reply was OK.
                disconnect()
            }
        }
        bleTracker?.trackReceive(request.command, returnValue, protocolVersion)
        return returnValue
    }

    /**
     * A resync is done only when all of these hold: the reply was not OK, the command is one of
     * the six listed, the code is one of the four sync-related errors, the config allows it, and
     * no resync has been done yet for this request.
     */
    private fun shouldResync(
        request: CommandRequest,
        returnValue: Response,
        alreadyResynced: Boolean
    ) = returnValue.code != ResponseCode.RESPONSE_OK &&
            request.command in listOf(Command.UNLOCK, Command.HONK, Command.LOCK, Command.FIRST_UNLOCK, Command.END, Command.STATUS) &&
            returnValue.code in listOf(
        ResponseCode.RESPONSE_ERR_SIGNATURE_FAILED,
        ResponseCode.RESPONSE_ERR_PKT_MISSING,
        ResponseCode.RESPONSE_NO_VALID_RESERVATION,
        ResponseCode.RESPONSE_ERR_PREV_IN_PROGRESS
    ) &&
            config.resyncOnPossibleSyncErrors &&
            !alreadyResynced


    /**
     * V1 writes the data as given to the command's own characteristic. Any exception, including a
     * missing peripheral, becomes FAIL.
     */
    private suspend fun dispatchV1Command(request: CommandRequest, data: ByteArray): Response {
        val channel = request.logChannel
        val cmd = request.command
        val timeOut = cmd.defaultTimeOut
        try {
            log("Dispatching command ${cmd}", channel)
            val characteristic = cmd.zipCharacteristic.characteristic
            return getResponse(
                request,
                characteristic,
                data,
                timeOut,
                channel
            )
        } catch (e: Exception) {
            return Response.FAIL
        }
    }

    /**
     * AUTH only runs the handshake. Commands marked as needing authentication run the handshake
     * first and stop with FAIL if it fails; all other commands go straight to their V2 operation.
     * A command with no V2 operation always returns FAIL.
     */
    private suspend fun dispatchV2Command(request: CommandRequest, data: ByteArray): Response {
        val channel = request.logChannel
        val cmd = request.command
        val timeOut = cmd.defaultTimeOut
        val op = cmd.v2Operation

        if (cmd == Command.AUTH) {
            val peripheral = brain ?: return Response.FAIL
            return if (authenticate(peripheral, channel)) Response.SUCCESS else Response.FAIL
        } else if (request.command.v2needsAuth) {
            val peripheral = brain ?: return Response.FAIL
            if (!authenticate(peripheral, channel)) return Response.FAIL
            return if (op != null) executeV2Operation(
                request,
                op,
                data,
                timeOut,
                channel
            ) else Response.FAIL
        } else {
            return if (op != null) executeV2Operation(
                request,
                op,
                data,
                timeOut,
                channel
            ) else Response.FAIL
        }
    }

    @OptIn(ExperimentalUuidApi::class)
    suspend fun attemptConnection(
        timeSeconds: Long,
        asyncConnect: Boolean,
        bluetoothId: String?,
        channel: Channel<String>?,
        connectTimeoutSeconds: Long
    ): ConnectionState {
        var retValue = ConnectionState.NOT_CONNECTED
        // Also clears a stale connected state as a side effect of isConnected.
        if (isConnected()) return getConnectionState()

        // -1 means "use the config default". The milliseconds are integer-divided, so 15500 ms
        // becomes 15 s.
        val scanTimeSecondsUse: Long = if (timeSeconds == -1L) {
            // Pick a scan time that works
            if (asyncConnect) {
                config.asyncScanTimeoutMilliSeconds / 1000
            } else {
                config.syncScanTimeoutMilliSeconds / 1000
            }
        } else {
            timeSeconds
        }

        scan = true
        stateChange(ConnectionState.SCANNING)
        val advertisement = scanForBrain(bluetoothId, scanTimeSecondsUse, channel)

        if (advertisement == null) {
            bleTracker?.trackConnectionFailed("no advertisements")
            // The state has already been set by scanForBrain, so only NOT_CONNECTED is returned
            // here.
            return retValue
        }

        val manufacturerId = config.manufacturerId
        val manufacturerBytes = advertisement.manufacturerData(manufacturerId)

        // Determine protcol version
        protocolVersion = if (manufacturerBytes != null && manufacturerBytes.isNotEmpty()) {
            // The version field is bits 2–5 of the first manufacturer byte. Example: 0x08 >> 2 = 2
            // gives V2, and 0x04 >> 2 = 1 gives V1. The 0x0F mask also removes sign bits when the
            // byte is negative.
            val hardwareVersion = (manufacturerBytes[0].toInt() shr 2) and 0x0F

            when (hardwareVersion) {
                0, 1 -> ProtocolVersion.V1
                2 -> ProtocolVersion.V2
                else -> ProtocolVersion.UNKNOWN
            }
        } else {
            ProtocolVersion.UNKNOWN
        }

        kermitLogger.d { "Found advertisement with protocol version: $protocolVersion" }
        kermitLogger.d { "Found advertisement UUID: ${advertisement.uuids}" }
        kermitLogger.d { "Manufacturer Specific Data: " + advertisement.manufacturerData?.data }

        bleTracker?.trackBrainDiscovered()
        // Any earlier peripheral is disconnected before brain is replaced; the new brain must be
        // set before connect, because the sync sent in connect reads it.
        brain?.disconnect()
        val peripheral = bluetooth.peripheral(advertisement)
        brain = peripheral

        delay(config.delayBetweenDiscoverAndConnectMilliSeconds)
        peripheralStateJob?.cancel() // cancel previous state job if we're trying a new connection
        peripheralStateJob = peripheral.scope.launch { // launch a new state job
            connectPeripheralState(peripheral)
        }
        // The result is not pushed to the state flow here; scanAndConnect and startAutoReconnect
        // call stateChange with it.
        retValue = connect(peripheral, connectTimeoutSeconds, channel)

        return retValue
    }

    /**
     * Authenticates through the V2 protocol:
     * 1. Obtain a device challenge (nonce)
     * 2. Sign challenge with reservation key using SHA-256
     * 3. RIDE_ACCESS command to see if you are authenticated
     *
     * @return true on successful authentication or when no V2 authentication is needed, false if auth fails
     */
    private suspend fun authenticate(peripheral: Peripheral, channel: Channel<String>?): Boolean {
        // Early out if already authenticated
        if (getConnectionState() == ConnectionState.AUTHENTICATED) return true
        // Non-V2 brains report success without any exchange.
        if (protocolVersion != ProtocolVersion.V2) {
            kermitLogger.w { "Ignoring authentication request for protocol version $protocolVersion" }
            return true
        }

        kermitLogger.i { "Starting V2 authentication" }
        // This fails when no key is held. connect only calls this after checking that a key is
        // present.
        val reservationKeyHex = bleData?.v2reservationKey ?: return false
        val reservationKey = hexDecode(16, reservationKeyHex)

        // Step 1: Obtain challenge using RANDOM operation
        val characteristic = VTwoOp.RANDOM.zipCharacteristic.characteristic

        // The RANDOM op code followed by a zero byte; the reply is expected to be a status byte of
        // 1 followed by the challenge.
        val data = byteArrayOf(VTwoOp.RANDOM.opCodeBytes[0], VTwoOp.RANDOM.opCodeBytes[1], 0)  // V2 protocol format
        val challenge = writeForReply(AUTH_REPLY_TIMEOUT_SECONDS, peripheral, characteristic, "AUTH", channel, data)
        // A timed-out reply is {-2}, which fails this check. A reply shorter than 5 bytes throws
        // when read below.
        if (challenge[0] != 1.toByte()) return false

        // Step 2: Verify signature (sign challenge with reservation key)
        val tripSignatureBuffer = ByteArray(20)
        // Reverses challenge bytes 1–4 into buffer positions 0–3: buffer[0] = challenge[4], and so
        // on down to buffer[3] = challenge[1].
        for (i in 0..3) tripSignatureBuffer[i] = challenge[4 - i]
        // The key follows at offset 4. A 16-byte key fills the 20-byte buffer exactly; a longer
        // key makes copyInto throw.
        reservationKey.copyInto(tripSignatureBuffer, 4, 0, reservationKey.size)

        val sha256bytes: ByteArray = Sha256Hasher.INSTANCE.digest(tripSignatureBuffer)

        // One leading zero byte plus the 32-byte SHA-256 digest makes 33 bytes, sent as a single
        // write rather than through writeLong.
        val signedChallengeData = ByteArray(sha256bytes.size + 1)
        signedChallengeData[0] = 0
        sha256bytes.copyInto(signedChallengeData, 1, 0, sha256bytes.size)

        val response = writeForReply(
            AUTH_REPLY_TIMEOUT_SECONDS,
            peripheral,
            VTwoOp.RIDE_ACCESS.zipCharacteristic.characteristic,
            "AUTH",
            channel,
            signedChallengeData
        )

        // Only a first reply byte of 1 counts as authenticated. A failed check leaves the
        // connection state unchanged.
        authenticated = response[0] == 1.toByte() // reassign auth to the brain's response
        logWithPrefix(
            "Auth response: authenticated: $authenticated",
            channel,
            "AUTH"
        )

        if (authenticated) {
            //Now change our state to authenticated
            stateChange(ConnectionState.AUTHENTICATED)
        }

        return authenticated
    }

    /**
     * Runs a V2 protocol Operation
     */
    private suspend fun executeV2Operation(
        request: CommandRequest,
        op: VTwoOp,
        data: ByteArray,
        timeout: Long,
        channel: Channel<String>?
    ): Response {

        val characteristic: ZipCharacteristic = op.zipCharacteristic
        var commandBytes: ByteArray = data

        // SYNC data goes out as built, a timestamp plus sync data. Every other operation gets its
        // 2-byte op code in front: data [0x05] becomes [op0, op1, 0x05].
        if (op != VTwoOp.SYNC) {
            val preBytes = byteArrayOf(op.opCodeBytes[0], op.opCodeBytes[1])

            // V2 protocol format
            val size = data.size
            var expandedArray: ByteArray = Arrays.copyOf(preBytes, preBytes.size + size)
            System.arraycopy(data, 0, expandedArray, preBytes.size, size)
            commandBytes = expandedArray
        }

        try {
            log("Dispatching command ${request.command}", channel)
            val characteristic = characteristic.characteristic
            return getResponse(request, characteristic, commandBytes, timeout, channel)
        } catch (e: Exception) {
            // Any failure during the write or while reading the reply becomes a generic FAIL.
            return Response.FAIL;
        }
    }

    fun getConnectionState(): ConnectionState = _connectionStateFlow.value

    @Throws(NotConnectedException::class)
    suspend fun getResponse(
        request: CommandRequest,
        characteristic: Characteristic,
        data: ByteArray,
        timeoutSeconds: Long,
        channel: Channel<String>?
    ): Response {
        val command = request.command
        // On timeout this returns {-2}, which is then decoded like any other first byte.
        val responseBytes = writeAndObserveNotification(request, characteristic, data, timeoutSeconds, channel)

        // Codes missing from the map become UNKNOWN_STATUS instead of failing.
        val code = ResponseCode.map[responseBytes[0]] ?: ResponseCode.UNKNOWN_STATUS
        log("$command response: ${code.reason}", channel)
        logInteraction(
            BleOperation.RESPONSE,
            command.zipCharacteristic,
            responseBytes,
            code == ResponseCode.RESPONSE_OK,
            code.reason
        )

        // First byte is the response code, the rest is the payload
        return when (responseBytes.size) {
            0 -> Response.FAIL
            // Example: reply [0, 7, 9] gives the code for byte 0 with payload [7, 9], while a
            // 1-byte reply has no payload.
            1 -> Response(code, null)
            else -> Response(code, responseBytes.sliceArray(1 until responseBytes.size))
        }
    }

    fun isConnected(): Boolean {
        // True only when the state flow says connected, the peripheral reports Connected, and the
        // IMEI of the data we connected with matches the current reservation data.
        val isBasicallyConnected = brain?.state?.value is State.Connected

        // But we also need to check if we're the same brain
        val isSameBrain = if (getConnectionState().isConnected) {
            connectedBleData?.imei == bleData?.imei && isBasicallyConnected
        } else {
            false
        }

        // Handle stale connection state
        if (isSameBrain == false && getConnectionState().isConnected) {
            kermitLogger.w { "Detected stale BLE connection state" }
            authenticated = false
            // Writes the flow directly instead of calling stateChange, so no tracking or
            // auto-reconnect follows this reset.
            _connectionStateFlow.value = ConnectionState.NOT_CONNECTED
        }

        return isSameBrain
    }

    fun log(message: String, channel: Channel<String>?) {
        // Both sends are non-suspending; a full or closed channel just misses the message.
        channel?.trySend(message)
        _debugLogFlow.tryEmit(message)
    }

    fun logWithPrefix(message: String, channel: Channel<String>?, prefix: String?) {
        log(if (prefix != null) "$prefix $message" else message, channel)
    }

    /**
     * Writes the command data to the brain and returns the reply notification
     */
    @OptIn(ExperimentalApi::class)
    @Throws(NotConnectedException::class)
    private suspend fun writeAndObserveNotification(
        request: CommandRequest,
        characteristic: Characteristic,
        data: ByteArray,
        timeoutSeconds: Long,
        channel: Channel<String>?
    ): ByteArray {

        // Throws instead of returning FAIL; getResponse declares this exception and the dispatch
        // methods turn it into FAIL.
        val peri = brain ?: throw NotConnectedException()
        val zipCharacteristic = request.command.zipCharacteristic
        val deviceName = peri.name

        log("Connected to ${deviceName ?: peri.identifier}", channel)

        logInteraction(BleOperation.ENABLE_NOTIFICATION, zipCharacteristic)
        val response = writeForReply(
            timeoutSeconds,
            peri,
            characteristic,
            "$request",
            channel, data
        )

        val responseString = response.contentToString()
        log("$request Response: $responseString", channel)

        return response
    }

    /**
     * Writes data and waits a specified time for the reply notification.
     * Returns a special buffer {-2} on timeout
     */
    private suspend fun writeForReply(
        timeoutSeconds: Long,
        peri: Peripheral,
        characteristic: Characteristic,
        msgKey: String?,
        channel: Channel<String>?,
        data: ByteArray
    ) = doWriteAndGetReply(timeoutSeconds * 1000, peri, characteristic, msgKey, channel, data)

    /**
     * Converts the timeout to milliseconds: seconds × 1000, so the 100 s auth timeout becomes
     * 100000 ms.
     */
    private suspend fun doWriteAndGetReply(timeoutMilliseconds: Long, peri: Peripheral, characteristic: Characteristic, msgKey: String?, channel: Channel<String>?, data: ByteArray): ByteArray {
        // Give a connected peripheral a moment before writing
        if (peri.state.value is State.Connected) delay(250)

        // The data is written once the notification subscription is in place
        val notification = peri.observe(characteristic, onSubscription = {
            writePacket(peri, characteristic, data)
        })

        return try {
            withTimeout(timeoutMilliseconds) {
                // Only the first notification after the write is taken as the reply.
                notification.first()
            }
        } catch (te: TimeoutCancellationException) {
            // Timeout gives {-2} instead of throwing, so callers must check the first byte.
            byteArrayOf(-2)
        }
    }

    @OptIn(ExperimentalUuidApi::class)
    suspend fun scanForBrain(
        bluetoothId: String?,
        timeoutSeconds: Long,
        channel: Channel<String>?
    ): Advertisement? {

        // Wait for rate limit
        waitForScanRateLimit()

        // An explicit Bluetooth ID wins over the reservation's IMEI.
        val dest = bluetoothId ?: bleData?.imei

        // Last 14 IMEI digits as bytes
        val brainId = dest?.let { hexDecode(null, it.takeLast(14)) }
        // Same ID with the protocol version bits set for V2
        val v2BrainId = brainId?.let { id ->
            if (id.isEmpty()) id else id.copyOf().also { it[0] = (it[0].toInt() or 8).toByte() }
        }

        val scanner = bluetooth.scanner {
            filters {
                // One filter per non-null ID. Each filter requires the advertisement service UUID
                // and manufacturer data starting with that ID, so either the V1 or the V2 form of
                // the brain matches.
                listOfNotNull(brainId, v2BrainId).forEach { id ->
                    match {
                        services = listOf(advertisementServiceUuid)
                        manufacturerData = listOf(Filter.ManufacturerData(config.manufacturerId, id))
                    }
                }
            }
        }

        try {
            val advertisement: Advertisement? = try {
                withTimeout(timeoutSeconds.seconds) {
                    // A scanner flow that ends without a match gives null, which is handled like a
                    // not-found result.
                    scanner.advertisements.firstOrNull()
                } ?: run {
                    notFound(null, bluetoothId, timeoutSeconds)
                    null
                }
            } catch (te: TimeoutCancellationException) {
                notFound(te, bluetoothId, timeoutSeconds)
                null
            } catch (ce: CancellationException) {
                kermitLogger.d(ce) { "Scan cancelled: $ce" }
                log("Scan cancelled", channel)
                stateChange(ConnectionState.RESERVATION_HELD_NOT_SCANNING)
                logInteraction(BleOperation.IDLE)
                // Cancellation is passed on after the state and log are reset, so the caller's
                // coroutine still stops.
                throw ce
            } catch (e: Exception) {
                kermitLogger.e(e) { "Error during scanning" }
                stateChange(ConnectionState.RESERVATION_HELD_NOT_SCANNING)
                logInteraction(BleOperation.IDLE)
                null
            }
            return advertisement
        } finally {
            // Cleared on every exit, including cancellation.
            scan = false
        }
    }

    private suspend fun connect(
        peri: Peripheral,
        timeoutSeconds: Long,
        channel: Channel<String>?
    ): ConnectionState {
        var returnValue: ConnectionState = ConnectionState.NOT_CONNECTED

        scan = false
        try {
            withTimeout(timeoutSeconds.seconds) {
                peri.connect()
            }
            // Recorded right after the link is up, before the sync, so isConnected can match later
            // reservation data against it.
            connectedBleData = bleData

            kermitLogger.d { "Sending sync on connect after .5sec delay" }
            // Waits 1500 ms before the first command.
            delay(1500)

            //Issue sync
            val resultDeferred = CompletableDeferred<Response>()
            // Goes straight through dispatchCommand rather than the command processor. Its result
            // is only logged and does not affect the returned state.
            val responseMessage: Response = dispatchCommand(
                CommandRequest(
                    Command.SYNC, response = resultDeferred, serialNumber = -1, logChannel = channel
                )
            )
            kermitLogger.d { "Sync result: $responseMessage" }

            returnValue = ConnectionState.CONNECTED
            when (protocolVersion) {
                ProtocolVersion.V1 -> {
                    authenticated = true
                }
                ProtocolVersion.V2 -> {
                    // Without the config flag or a key, a V2 connection is reported as CONNECTED
                    // and authentication is left to later commands.
                    if (config.authOnConnectV2 && bleData?.v2reservationKey != null) {
                        authenticated = authenticate(peri, channel)
                        if (!authenticated) {
                            isIntentionalDisconnection = true
                            bleTracker?.trackConnectionFailed("Bad auth")
                            disconnect()
                        }
                        // Returns early, so AUTHENTICATED is reported only when the challenge
                        // succeeded; a failed one has already disconnected.
                        return if (authenticated) ConnectionState.AUTHENTICATED else ConnectionState.NOT_CONNECTED
                    }
                }
                else -> {
                    // Caught by the generic handler below, so an unknown version gives
                    // NOT_CONNECTED.
                    throw IllegalArgumentException("Unrecognised protocol version")
                }
            }
        } catch (te: TimeoutCancellationException) {
            kermitLogger.e(te) { "Connection timed out after $timeoutSeconds seconds" }
            bleTracker?.trackConnectionFailed("Timed out")
        } catch (ce: CancellationException) {
            // Rethrown so cancellation is not reported as a connection failure.
            throw ce
        } catch (e: Exception) {
            val state = peri.state.value
            kermitLogger.e(e) { "Error during connect. State is $state" }
            bleTracker?.trackConnectionFailed(e.message ?: "unknown error")
        }
        return returnValue
    }

    /**
     * Shared by the timeout path and the ended-scan path; te is null in the second case.
     */
    private suspend fun notFound(te: TimeoutCancellationException?, s: String?, timeoutSeconds: Long) {
        kermitLogger.w(te) { "Brain '$s' not found within $timeoutSeconds seconds" }
        stateChange(ConnectionState.RESERVATION_HELD_NOT_SCANNING)
        logInteraction(BleOperation.SCAN_TIMED_OUT)
        bleTracker?.trackConnectionFailed("Not found")
    }

    private suspend fun connectPeripheralState(peripheral: Peripheral) {
        peripheral.state.collect { }
    }

    suspend fun scanAndConnect(
        imei: String?,
        scanningTimeoutSeconds: Long,
        connectionTimeoutSeconds: Long,
        asyncConnect: Boolean
    ): ConnectionState {
        // withLock releases the mutex on the early returns inside, since they leave the inline
        // block normally.
        return connectionMutex.withLock {
            // First check if we're already connected
            if (isConnected()) {
                kermitLogger.d { "Already connected. Skipping scan." }
                return getConnectionState()
            }

            // Check if a connection is already in progress
            if (_connectionStateFlow.value == ConnectionState.CONNECTING ||
                _connectionStateFlow.value == ConnectionState.SCANNING
            ) {
                kermitLogger.d { "Connection already in progress." }
                return _connectionStateFlow.value
            }

            kermitLogger.i { "Starting scan and connect for IMEI: $imei" }
            var retry = 0
            var connectionState = getConnectionState()
            while (!connectionState.isConnected && retry < config.connectionRetryAttempts) {
                kermitLogger.d { "Connection attempt ${retry + 1}/${config.connectionRetryAttempts}" }

                if (retry > 0) {
                    bleTracker?.trackConnectionRetry("")
                }

                connectionState = attemptConnection(
                    scanningTimeoutSeconds,
                    asyncConnect,
                    imei,
                    null,
                    connectionTimeoutSeconds
                )

                stateChange(connectionState)
                if (connectionState == ConnectionState.NOT_CONNECTED) {
                    logInteraction(BleOperation.IDLE)
                    // Linear backoff: with a 1000 ms delay, failed attempts wait 1000, 2000 and
                    // 3000 ms, including after the last attempt.
                    delay(config.connectionRetryDelayMilliseconds * (retry + 1)) // Linear backoff
                }

                retry++
            }

            kermitLogger.i { "Scan and connect completed with state: $connectionState" }
            connectionState
        }
    }

    suspend fun clear() {
        // Clearing the data first resets the state to RESERVATION_HELD_NOT_SCANNING when not
        // connected; NO_RESERVATION is set last, after the disconnect.
        bleData = null
        commandProcessor.stopProcessing()

        autoReconnectJob?.cancel()
        autoReconnectJob = null
        autoReconnectAttempts = 0
        kermitLogger.d { "Auto-reconnect stopped" }

        // Marked as intentional so the disconnect below cannot start a new reconnect after the
        // cancelled one.
        isIntentionalDisconnection = true
        disconnect()
        stateChange(ConnectionState.NO_RESERVATION)
        logInteraction(BleOperation.IDLE)
    }

    suspend fun disconnect() {
        // Mark as intentional disconnection
        isIntentionalDisconnection = true

        if (brain != null) {
            brain?.disconnect()
        } else {
            kermitLogger.d { "No brain to disconnect" }
        }
    }

    private fun stateChange(newState: ConnectionState) {

        // Read before overwriting, so the drop from connected to NOT_CONNECTED can be detected.
        val prevState = _connectionStateFlow.value

        _connectionStateFlow.value = newState
        bleTracker?.trackStateChanges(newState, protocolVersion)

        // Check if got connected
        if (newState.isConnected) {
            wasConnectedBefore = true
            autoReconnectAttempts = 0 // Reset on successful connection
            isIntentionalDisconnection =
                false // Reset intentional disconnection flag on successful connection
        }

        // Check fi we get disconnect event
        if (prevState.isConnected &&
            newState == ConnectionState.NOT_CONNECTED &&
            wasConnectedBefore &&
            !isIntentionalDisconnection &&
            autoReconnectJob?.isActive != true
        ) {

            if (isAutoReconnectEnabled && bleData != null) {

                // With a limit of 3, attempts 1, 2 and 3 run and the fourth drop is only tracked;
                // reaching any connected state resets the count.
                if (autoReconnectAttempts < config.autoReconnectMaxAttempts) {
                    kermitLogger.i { "Unexpected disconnection detected - starting auto-reconnect" }
                    startAutoReconnect()
                } else {
                    kermitLogger.w { "Auto-reconnect max attempts (${config.autoReconnectMaxAttempts}) reached" }
                    bleTracker?.trackConnectionFailed("Auto-reconnect max attempts reached")
                }

            } else {
                kermitLogger.d { "Auto-reconnect not triggered: enabled=$isAutoReconnectEnabled, hasData=${bleData != null}" }
            }

            // Check if we just got an intentional disconnect
        } else if (newState == ConnectionState.NOT_CONNECTED && isIntentionalDisconnection) {
            kermitLogger.d { "Intentional disconnection detected - auto-reconnect will not trigger" }
            // Reset the flag after processing
            isIntentionalDisconnection = false
        }
    }

    /**
     * Launches an automatic reconnection attempt, replacing any running one
     */
    private fun startAutoReconnect() {
        autoReconnectJob?.cancel()
        autoReconnectJob = autoReconnectScope.launch {
            // Counted before the attempt, so a failed run ends after exactly the configured
            // maximum number of tries.
            autoReconnectAttempts++
            val connectionState = connectionMutex.withLock {
                // Uses the synchronous scan timeout for both the scan (via -1) and the connect
                // timeout.
                val state = attemptConnection(
                    -1L,
                    false,
                    bleData?.imei,
                    null,
                    config.syncScanTimeoutMilliSeconds / 1000
                )
                // A failed result such as NOT_CONNECTED does not start another reconnect here,
                // because it does not follow a connected state; retryReconnect drives the retries
                // instead.
                stateChange(state)
                state
            }
            if (!connectionState.isConnected) retryReconnect()
        }
    }

    /**
     * Starts the next attempt or gives up once the maximum is reached. Giving up also clears the
     * authenticated flag.
     */
    private fun retryReconnect() {
        if (autoReconnectAttempts < config.autoReconnectMaxAttempts) {
            startAutoReconnect()
        } else {
            kermitLogger.w { "Reconnect max attempts reached" }
            authenticated = false
        }
    }

    /**
     * Suspending function to send a command and await its result
     */
    suspend fun sendCommand(command: Command) =
        commandProcessor.sendCommand(command, byteArrayOf())

    companion object {

        // Reply timeout for both steps of the V2 handshake, 100000 ms after conversion.
        private const val AUTH_REPLY_TIMEOUT_SECONDS = 100L

        @OptIn(ExperimentalTime::class)
        fun prePendTimeStamp(tripID: ByteArray?): ByteArray? {
            if (tripID != null) {
                val bleData = ByteArray(tripID.size + 4)
                // Whole epoch seconds, narrowed to an Int.
                val timeStamp = (Clock.System.now().epochSeconds).toInt()

                // Timestamp bytes, most significant first
                val hexArray = ByteArray(4)
                for (i in hexArray.indices) {
                    val shiftBits = (3 - i) * 8
                    // Big-endian: a timestamp of 0x01020304 gives the bytes [1, 2, 3, 4] in front
                    // of the trip ID, making the result 4 bytes longer than the input.
                    hexArray[i] = (timeStamp shr shiftBits and 0xFF).toByte()
                }
                hexArray.copyInto(bleData)
                tripID.copyInto(bleData, 4)
                return bleData
            }
            // A null trip ID gives null, which the dispatch code turns into FAIL.
            return null
        }
    }
}
