/*
 * Binds one charger to a callback as a no-argument function, so that calling it passes that
 * charger to the callback.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.ChargerLocation

private class ChargingViewChargingAction(
    private val onChargingAction: (ChargerLocation.Chargers.ChargerDetails) -> Unit,
    private val charger: ChargerLocation.Chargers.ChargerDetails,
) : () -> Unit {
    override fun invoke() {
        onChargingAction.invoke(charger)
    }
}
