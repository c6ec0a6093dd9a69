/*
 * Accepts a charger and does nothing with it, for use in previews.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.ChargerLocation

private object ChargingViewPreviewAction : (ChargerLocation.Chargers.ChargerDetails) -> Unit {
    override fun invoke(charger: ChargerLocation.Chargers.ChargerDetails) {
        /* no-op for preview */
    }
}
