/*
 * Stateless mapper that wraps each location in a NameableLocation, for use wherever a
 * Location-to-NameableLocation function is expected.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.model.Location
import com.dranoza.dranoza.model.NameableLocation

internal object SearchPresenterNameableLocationMapper : Function1<Location, NameableLocation> {
    override fun invoke(location: Location): NameableLocation {
        return NameableLocation(location)
    }
}
