/*
 * Maps each charger location to its locationId, returned typed as Any.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.ChargerLocation

internal object ZapmapBottomSheetChargerLocationListDirection :
    Function1<ChargerLocation, Any> {
    override fun invoke(it: ChargerLocation): Any {
        return it.locationId
    }
}
