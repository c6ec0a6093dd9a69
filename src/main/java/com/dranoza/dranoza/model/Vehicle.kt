/*
 * Holds one vehicle's listing data and derives display and pricing facts from its rate list. The
 * discount checks look for any rate with a promotional price, and the percentage comes from the
 * first such rate. Detached status depends only on the id and decides what detachedText shows.
 */
package com.dranoza.dranoza.model

import java.io.Serializable
import kotlin.math.roundToInt

data class Vehicle(
    val id: String,
    override val position: GeoPosition,
    val make: String,
    val model: String,
    val name: String,
    val imageUrl: String,
    val rates: List<Rate>,
    val priceDifference: PriceDifference? = null,
    val licensePlate: String,
    val serviceType: ServiceType,
    val availability: VehicleAvailability,
    val poolId: String,
    val color: String,
    val fuelLevel: String,
    val transmission: String,
    val electric: Boolean,
    val percentCharged: Float,
    val fleetDisplayRange: String,
    val rangeKm: Int?,
    val timeZoneId: String,
    val communityId: String?,
    val bleSupport: Boolean?,
    val dailyOnly: Boolean,
    val mvaNumber: String?,
    val totalPriceModifier: TotalPriceModifier? = null,
    val totalCost: Cost
) : Serializable, DiscountMappable {

    val detachedText: String
        get() = if (isDetached()) make else ""

    val discountPercentage: Int?
        get() = rateWithDiscount?.let { rate ->
            val originalPrice = rate.price
            // The !! holds because rateWithDiscount only picks rates with a non-null
            // promotionalPrice; for example, a price of 40 and a promotion of 30 give 10 / 40 *
            // 100 = 25.
            val promotionalPrice = rate.promotionalPrice!!

            ((originalPrice - promotionalPrice) / originalPrice * 100.0f).roundToInt()
        }

    val hasDiscountedRoundTripRates: Boolean
        get() = rates.isNotEmpty() && rates.any {
            // A rate counts only when undiscountedPrice is set, nonzero and unequal to price; for
            // example, 50 against a price of 45 qualifies.
            it.undiscountedPrice != null && it.undiscountedPrice != 0f && it.undiscountedPrice != it.price
        }

    val isAutomatic: Boolean
        get() = transmission.equals("automatic", ignoreCase = true)

    val isManual: Boolean
        get() {
            return transmission.equals("manual", ignoreCase = true)
        }

    /**
     * Throws when rates is empty, so callers need at least one rate.
     */
    val rate: Rate
        get() = rates[0]

    val rateWithDiscount: Rate?
        get() = rates.firstOrNull { it.promotionalPrice != null }

    override val key: String
        get() = id
    /**
     * Always a one-element list holding this vehicle's own serviceType.
     */
    override val serviceTypes: List<ServiceType>
        get() = listOf(serviceType)

    // A detached vehicle carries the id "0"
    // Read both as a property and as a call.
    @get:JvmName("isDetachedValue")
    val isDetached: Boolean get() = isDetached()

    fun isDetached(): Boolean = id == "0"

    fun isRoundTrip(): Boolean = serviceType == ServiceType.ROUND_TRIP

    override fun hasDiscount(): Boolean = rates.isNotEmpty() && rates.stream().anyMatch {
        it.promotionalPrice != null
    }

    companion object {
        /**
         * A fixed serialVersionUID keeps serialized instances readable as long as this value stays
         * the same.
         */
        private const val serialVersionUID: Long = -2437949464562569658L
    }
}
