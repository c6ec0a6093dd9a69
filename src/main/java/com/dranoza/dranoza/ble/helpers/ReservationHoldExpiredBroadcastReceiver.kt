/*
 * Publishes a ReservationHoldExpired event through the injected notifier when the broadcast
 * arrives, running inside the goAsync helper. super.onReceive must run first, because the Hilt
 * base class injects the notifier there. The isInitialized check skips the notification if
 * injection did not happen.
 */
package com.dranoza.dranoza.ble.helpers

import android.content.Context
import android.content.Intent
import com.dranoza.dranoza.api.notifiers.ReservationHoldExpiredNotifier
import com.dranoza.dranoza.events.ReservationHoldExpired
import com.dranoza.dranoza.helpers.goAsync
import javax.inject.Inject

class ReservationHoldExpiredBroadcastReceiver : Hilt_ReservationHoldExpiredBroadcastReceiver() {

    @Inject
    lateinit var notifier: ReservationHoldExpiredNotifier

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        goAsync {
            if (::notifier.isInitialized) {
                notifier.notify(ReservationHoldExpired)
            }
        }
    }

}
