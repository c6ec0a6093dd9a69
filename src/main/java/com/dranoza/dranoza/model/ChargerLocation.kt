/*
 * Models a charging location as a tree of nested data classes: a position, optional address and
 * opening-hours detail, and a charger count summary with optional per-charger details. Every
 * nested class implements Serializable, so the whole tree can be serialized as one object. Two
 * kinds of value are derived: charger status flags, fixed at construction, and a formatted
 * address, rebuilt on each read.
 */
package com.dranoza.dranoza.model

import java.io.Serializable
import java.util.Locale

data class ChargerLocation(
    val id: Int?,
    val position: GeoPosition,
    val active: Boolean,
    val detail: LocationDetail? = null,
    val chargers: Chargers,
    val locationId: String
) : Serializable {
    data class Chargers(
        val totalChargers: Int,
        val available: Int,
        val details: List<ChargerDetails>? = null
    ) : Serializable {
        data class ChargerDetails(
            val standard: String,
            val evsesUuid: String,
            val uuid: String,
            val deviceName: String,
            val maxElectricPower: Int,
            val powerType: String,
            val status: ChargerStatus,
            val chargerStatusLabel: String,
            val isCharging: CurrentlyCharging = CurrentlyCharging.DEFAULT
        ) : Serializable {
            /**
             * Both flags are set once from status when the object is built, so a CHARGING charger
             * counts as in service but not as available. They sit in the class body, so equals,
             * hashCode and toString ignore them.
             */
            val isInService: Boolean = status == ChargerStatus.AVAILABLE || status == ChargerStatus.CHARGING
            val isAvailable: Boolean = status == ChargerStatus.AVAILABLE

            companion object {
                /**
                 * A shared placeholder with UNKNOWN status, so both isInService and isAvailable
                 * are false for it.
                 */
                val nullCharger: ChargerDetails = ChargerDetails(
                    standard = "",
                    evsesUuid = "",
                    uuid = "",
                    deviceName = "",
                    maxElectricPower = 0,
                    powerType = "",
                    status = ChargerStatus.UNKNOWN,
                    chargerStatusLabel = ""
                )
            }
        }
    }

    data class LocationDetail(
        val country: String,
        val openingHours: OpeningHours,
        val address: String,
        val name: String,
        val city: String,
        val state: String,
        val postalCode: String
    ) : Serializable {

        data class OpeningHours(
            val twentyfourseven: Boolean,
            val regularHours: List<RegularHours>? = null,
            val chargingStationTimeLabel: String = "",
            val isClosed: Boolean = false
        ) : Serializable {
            data class RegularHours(
                val weekday: String,
                val beginTime: String,
                val endTime: String
            ) : Serializable
        }

        val fullAddress: String
            get() {
                // Only the country is uppercased, using the device's default locale. All five
                // parts are joined with ", " even when some are empty, so country "nl" ends up as
                // "..., NL, <postal code>".
                val upperCountry = country.uppercase(Locale.getDefault())
                return "$address, $city, $state, $upperCountry, $postalCode"
            }
    }
}
