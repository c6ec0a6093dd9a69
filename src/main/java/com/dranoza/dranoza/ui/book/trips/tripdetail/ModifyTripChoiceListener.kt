/*
 * A host implements this callback to receive the edit or cancel choice.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import java.io.Serializable

interface ModifyTripChoiceListener : Serializable {
    fun editTrip()
    fun cancelTrip()
}
