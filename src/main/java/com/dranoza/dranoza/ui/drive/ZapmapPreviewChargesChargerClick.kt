/*
 * No-op charger-click callback that takes a charger's details and returns Unit without using them.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.ChargerLocation

internal object ZapmapPreviewChargesChargerClick : (com.dranoza.dranoza.model.ChargerLocation.Chargers.ChargerDetails) -> Unit {
    override fun invoke(it: ChargerLocation.Chargers.ChargerDetails) = Unit
}
