/*
 * A concrete search location built from a position, a name and a search type, with equality keyed
 * on those three values. The constructor fills the base class fields and derives the analytics
 * address once.
 */
package com.dranoza.dranoza.model

import java.time.Instant

class NamedLocation(position: GeoPosition, name: String, locationSearchType: LocationSearchType) :
    NamedLocationBase() {
    init {
        this.position = position
        this.name = name
        this.locationSearchType = locationSearchType
        // analyticsAddress is still null from the base class at this point, so this stores
        // displayText, which is just the given name.
        this.analyticsAddress = concatenateAnalyticsAddress()
    }

    var timeStamp: Instant? = null

    override fun concatenateAnalyticsAddress(): String {
        return if (this.analyticsAddress != null) "$displayText $analyticsAddress" else displayText
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This needs an exact class match, so subclasses and plain NamedLocationBase objects are
        // never equal to a NamedLocation.
        if (other?.javaClass !== NamedLocation::class.java){
            return false
        }

        val doppleganger = other as NamedLocationBase?
        return this.position == doppleganger!!.position &&
                this.locationSearchType === doppleganger.locationSearchType &&
                ((this.name == null && doppleganger.name == null) || (this.name == doppleganger.name))
    }

    /**
     * Hashes the name only; equal objects share a name, so this stays consistent with equals, and
     * timeStamp plays no part in either.
     */
    override fun hashCode(): Int {
        return name?.hashCode() ?: 0
    }
}
