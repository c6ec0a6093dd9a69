package com.dranoza.dranoza.ui.drive.zapmap

// Dispatches to one of the view model's deferred actions, chosen by actionId.
class ZapmapViewModelAction(
    private val model: ZapmapViewModel,
    private val actionId: Int,
) : () -> Any? {

    /**
     * Any id other than 0, 1 or 2 falls through to the unexpected-event analytics call.
     */
    override fun invoke(): Any? = when (actionId) {
        0 -> model.getChargingSessionForReservation()
        1 -> model.sendStartChargingStateAnalytics()
        2 -> model.sendStopChargingStateAnalytics()
        else -> model.sendUnexpectedEventAnalytics()
    }
}
