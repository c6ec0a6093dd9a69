/*
 * No-op charger-select callback; the charger details it receives are ignored and no state is
 * changed.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.ChargerLocation

internal object ZapmapPreviewMyLocationChargerSelect : (com.dranoza.dranoza.model.ChargerLocation.Chargers.ChargerDetails) -> Unit {
    override fun invoke(it: ChargerLocation.Chargers.ChargerDetails) = Unit
}
