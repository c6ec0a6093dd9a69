/*
 * Callbacks for the extension outcomes; Serializable so implementations can be stored in
 * serialized state.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import java.io.Serializable

interface ExtendTripListener : Serializable {
    fun confirmAndPay(extendedTime: Int)
    fun extendNotAvailable()
    fun seeAvailableTimes()
}
