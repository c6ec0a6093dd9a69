// Stand-in for the renamed Kable Bluetooth library (com.norlenex.kable): peripheral states,
// requirement reasons and the exceptions the app and this stand-in throw.
package com.norlenex.kable

import java.io.IOException
import kotlinx.coroutines.CoroutineScope

/** Connection state of a peripheral. */
sealed class State {
    sealed class Connecting : State() {
        /** The GATT link is being made. */
        data object Bluetooth : Connecting()

        /** The link is up and the services are being discovered. */
        data object Services : Connecting()

        /** Notifications are being switched on. */
        data object Observes : Connecting()
    }

    /** Connected, services discovered; [scope] lives as long as the connection. */
    data class Connected(val scope: CoroutineScope) : State()

    data object Disconnecting : State()

    /** [status] is the GATT status the link ended with, when one was reported. */
    data class Disconnected(val status: Int? = null) : State()
}

/** Why Bluetooth can't be used right now. */
enum class UnmetRequirementReason {
    BluetoothDisabled,
    LocationServicesDisabled,
}

/** Thrown when an operation needs a connection and there is none. */
open class NotConnectedException(
    message: String? = null,
    cause: Throwable? = null,
) : IOException(message, cause)

/** The platform refused to queue a GATT request. */
class GattRequestRejectedException(message: String? = null) : IllegalStateException(message)

/** A GATT request finished with a status other than success. */
class GattStatusException(
    message: String? = null,
    cause: Throwable? = null,
    val status: Int,
) : IOException(message, cause)
