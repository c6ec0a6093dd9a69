/*
 * Outcome of an urgency location lookup: a Success holding the location, or a Failure holding a
 * reason text.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.UrgencyLocation

sealed class UrgencyLocationResult {
    data class Success( val location: UrgencyLocation ) : UrgencyLocationResult()
    data class Failure( val reason: String ) : UrgencyLocationResult()
}
