package com.dranoza.dranoza.model

import java.io.Serializable

// Wrapper for a location object that carries a display name
data class NameableLocation(val location: Location): Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; it starts as
     * streetAddress.
     */
    var name = location.streetAddress
}
