/*
 * Pairs a nullable Vehicle with a mutable selection flag, false by default, and can be
 * Java-serialized.
 */
package com.dranoza.dranoza.model

data class AlternativeVehicleWithLocation(val vehicle: Vehicle?, var selectedVehicle: Boolean = false) : java.io.Serializable
