/*
 * Holds everything one vehicle details card shows as an immutable value: required name, image URL,
 * rate text and source vehicle, plus optional sections, each made of a show flag and its content,
 * with the data-class copy available to change single fields.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.model.VehicleWithLocation
import com.dranoza.dranoza.ui.book.availability.VehicleAvailabilityItem

/**
 * By default every section is hidden, with empty texts, a null fuel text allowed, null
 * availability items and a zero transmission icon. Because vehicleWithLocation has no default and
 * comes last, callers omitting optional fields must pass it by name.
 */
data class VehicleDetailsCardViewState(
    val makeModel: String,
    val vehicleImageUrl: String,
    val rateText: CharSequence,
    val isElectric: Boolean = false,
    val vehicleName: String? = null,

    val showTotalPriceModifier: Boolean = false,
    val totalPriceModifierText: String = "",
    val showDailyRateLabel: Boolean = false,
    val showDiscountIcon: Boolean = false,

    val showChargeLevel: Boolean = false,
    val chargeLevelText: String = "",

    val showFuelLevel: Boolean = false,
    val fuelLevelText: String? = "",

    val showTransmission: Boolean = false,
    val transmissionText: String = "",
    val transmissionIcon: Int = 0,

    val showExtraText: Boolean = false,
    val extraText: String = "",

    val showFooterText: Boolean = false,
    val footerText: String = "",

    val showDiscountFooter: Boolean = false,
    val discountFooterText: String = "",

    val showAvailability: Boolean = false,
    val availabilityItems: List<VehicleAvailabilityItem>? = null,

    val vehicleWithLocation: VehicleWithLocation
)
