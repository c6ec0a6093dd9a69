/*
 * Stores a latitude and longitude as floats, persisted and serializable, with value equality, a
 * hash that agrees with it, and "lat,lng" text.
 */
package com.dranoza.dranoza.model

import com.dranoza.dranoza.annotations.Persisted

import java.io.Serializable

@Persisted
class GeoPosition constructor(val latitude: Float, val longitude: Float) : Serializable {
    /**
     * Double inputs are narrowed to Float, so extra precision is lost.
     */
    constructor(latitude: Double, longitude: Double) : this(latitude.toFloat(), longitude.toFloat())

    override fun equals(other: Any?): Boolean {
        val position = other as? GeoPosition
        // latitude is compared as a boxed value, longitude numerically
        return position != null && position.latitude.equals(latitude) && position.longitude == longitude
    }

    override fun hashCode(): Int {
        // Zero is tested numerically, so 0.0f and -0.0f both hash to 0 rather than to their
        // differing bits.
        var result = if (latitude != 0.0f) latitude.toBits() else 0
        result = 31 * result + if (longitude != 0.0f) longitude.toBits() else 0
        return result
    }

    override fun toString(): String {
        // For example, GeoPosition(1.5f, 2.25f) prints as "1.5,2.25".
        return "$latitude,$longitude"
    }
}

/**
 * Shared instance at 0,0 that equals any GeoPosition(0f, 0f).
 */
val NULL_GEO_POSITION = GeoPosition(0f, 0f)
