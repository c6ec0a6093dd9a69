/*
 * Binds a ChargerLocation and its handler into a no-argument action. classId picks charger click
 * (0), card click (1, the default) or card selection (any other id), and each is passed both
 * values.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import com.dranoza.dranoza.model.ChargerLocation

internal class ZapmapBottomSheetKtLocationClickAction (private val location: ChargerLocation, private val function: (ChargerLocation) -> Unit, private val classId: Int = 1) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> onChargerClick(location, function)
            1 -> onLocationCardClick(location, function)
            else -> onLocationCardSelect(location, function)
        }
    }
}
