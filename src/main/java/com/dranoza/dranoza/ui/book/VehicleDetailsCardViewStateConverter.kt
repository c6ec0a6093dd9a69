/*
 * Builds the view state for a vehicle details card from a vehicle with its location, optional
 * search times and a service type. convert works inside the vehicle's scope and asks the helper
 * classes for formatted texts. It sets each show flag from the service type, the daily-only
 * status, the discount and whether the call came from search. Private helpers choose the rate
 * text, the price modifier text, the fuel text and the availability range. The reverse geocode
 * repository is used only to pick the UK fuel wording.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.RateHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.model.Country
import com.dranoza.dranoza.model.Range
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.Vehicle
import com.dranoza.dranoza.model.VehicleWithLocation
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.ui.book.availability.createAvailabilityItems
import com.dranoza.dranoza.ui.book.review.vehicledetails.TotalPriceModifierHelper
import com.dranoza.dranoza.ui.search.VehicleCardDetailsViewStateConverter
import java.time.LocalDateTime

class VehicleDetailsCardViewStateConverter(
    private val formatHelper: FormatHelper,
    private val timeHelper: TimeHelper,
    private val rateHelper: RateHelper,
    private val featureSwitch: FeatureSwitch,
    private val resourceHelper: ResourceHelper,
    private val reverseGeocodeRepository: ReverseGeocodeRepository,
) {

    /**
     * Shares this converter's resource and format helpers; it is used only to build the price
     * modifier name.
     */
    private val totalPriceModifierHelper = TotalPriceModifierHelper(resourceHelper, formatHelper)
    private val transmissionConverter = VehicleCardDetailsViewStateConverter()

    fun convert(
        vehicleWithLocation: VehicleWithLocation,
        startTime: LocalDateTime?,
        endTime: LocalDateTime?,
        serviceType: ServiceType,
        isFromSearch: Boolean = true,
        hideAvailability: Boolean = false,
    ) = vehicleWithLocation.vehicle.run {
        // Supplies the transmission show flag, the symbol string resource and the icon used below.
        val transmissionData = transmissionConverter.convert(this)

        // Daily-only counts only for round trips. When it is true, the charge, fuel and
        // transmission rows are hidden and the daily rate label is shown.
        val isDailyOnly = serviceType == ServiceType.ROUND_TRIP && dailyOnly
        // Floating trips never show availability, whatever the caller passes.
        val showAvailability = !hideAvailability && serviceType != ServiceType.FLOATING

        // Texts are always computed even when their flags hide them; chargeLevelText is built for
        // a fuel car too. The two footers exclude each other. For a floating trip from search with
        // a discount, the discount footer shows, the plain footer hides, and the discount icon
        // also hides because it needs isFromSearch false.
        VehicleDetailsCardViewState(
            makeModel = formatHelper.formatVehicleMakeModel(this),
            vehicleImageUrl = imageUrl,
            rateText = getRateText(this, serviceType),
            isElectric = electric,
            vehicleName = if (featureSwitch.isEnabled(FeatureFlag.SHOW_VEHICLE_NAMES)) name else null,
            showTotalPriceModifier = totalPriceModifier != null && getTotalPriceModifierText(this)
                .isNotEmpty(),
            totalPriceModifierText = getTotalPriceModifierText(this),
            showDailyRateLabel = isDailyOnly,
            showDiscountIcon = hasDiscount() && !isFromSearch,
            showChargeLevel = electric && !isDailyOnly,
            chargeLevelText = resourceHelper.getString(
                R.string.electric_charge_text,
                formatHelper.formatChargeAndRange(percentCharged, fleetDisplayRange)),
            showFuelLevel = fuelLevel.isNotEmpty() && !isDailyOnly,
            fuelLevelText = getFuelLevelText(this),
            showTransmission = transmissionData.showTransmissionText && !isDailyOnly,
            transmissionText = resourceHelper.getString(transmissionData.transmissionSymbol),
            transmissionIcon = transmissionData.transmissionIcon,
            showExtraText = serviceType == ServiceType.ROUND_TRIP,
            extraText = resourceHelper.getString(R.string.optional_add_on_round_trip),
            showFooterText = serviceType != ServiceType.ROUND_TRIP &&
                    isFromSearch &&
                    !hasDiscount(),
            footerText = resourceHelper.getString(R.string.trip_drop_off_floating),
            showDiscountFooter = serviceType != ServiceType.ROUND_TRIP &&
                    isFromSearch &&
                    hasDiscount(),
            discountFooterText = resourceHelper.getString(
                R.string.floating_discount_text, discountPercentage),
            showAvailability = showAvailability,
            availabilityItems = if(showAvailability) createAvailabilityItems(
                availability,
                getSearchRange(startTime, endTime),
                timeHelper,
                formatHelper
            ) else null,
            vehicleWithLocation = vehicleWithLocation,
        )
    }

    /**
     * Gives an empty string when there is no modifier, which makes showTotalPriceModifier false.
     */
    private fun getTotalPriceModifierText(vehicle: Vehicle): String =
        vehicle.totalPriceModifier?.let {
            totalPriceModifierHelper.getTPMUpdatedPublicName(it, true)
        } ?: ""

    /**
     * Round trips show the total cost; every other service type uses the floating rate texts.
     */
    private fun getRateText(vehicle: Vehicle, serviceType: ServiceType) =
        when (serviceType) {
            ServiceType.ROUND_TRIP -> getRoundTripRate(vehicle)
            else -> getFloatingRate(vehicle)
        }

    /**
     * Discount is checked first and relies on rateWithDiscount being non-null whenever
     * hasDiscount() is true, otherwise the !! throws.
     */
    private fun getFloatingRate(vehicle: Vehicle) = when {
        vehicle.hasDiscount() -> rateHelper.getDiscountRateForFloating(vehicle.rateWithDiscount!!)
        // Two or more rates use the multi-rate text; zero or one rate falls to
        // getSingleFloatingRate.
        vehicle.rates.size > 1 -> rateHelper.getRatesForFloating(vehicle.rates)
        else -> rateHelper.getSingleFloatingRate(vehicle.rates)
    }


    /**
     * Without a currency code the rate text is empty. Otherwise the price is formatted in that
     * currency and wrapped in the styled total price string.
     */
    private fun getRoundTripRate(vehicle: Vehicle) =
        vehicle.totalCost.currencyIso?.let { currencyIso ->
            getTotalPriceFormat(
                amount = rateHelper.getFormattedRate(
                    currencyIso = currencyIso,
                    price = vehicle.totalCost.price
                )
            )
        } ?: ""

    /**
     * Both branches format the fuel level the same way and differ only in the string resource.
     */
    private fun getFuelLevelText(vehicle: Vehicle) =
        if (vehicle.fuelLevel.isNotEmpty()) {
            if (isUkVehicle(vehicle)) {
                resourceHelper.getString(
                    R.string.fuel_level_text_uk,
                    formatHelper.formatFuelLevel(vehicle.fuelLevel)
                )
            } else {
                resourceHelper.getString(
                    R.string.fuel_level_text,
                    formatHelper.formatFuelLevel(vehicle.fuelLevel)
                )
            }
        } else {
            ""
        }

    /**
     * The elvis gives an empty string if styleText returns null.
     */
    private fun getTotalPriceFormat(amount: CharSequence) =
        resourceHelper.getString(R.string.total_price_format, amount)
            .run {
                formatHelper.styleText(this, R.style.TextNeutralAppearance_RobotoRegular)
            } ?: ""

    /**
     * Compares the country code found for the vehicle's position with Great Britain's code.
     */
    private fun isUkVehicle(vehicle: Vehicle) =
        reverseGeocodeRepository.vehicleCountry(vehicle.position) == Country.GB.countryCode

    /**
     * If either time is null, both are ignored and a one-hour window from the current time snapped
     * by jumpToNearestHalfHour is used. For example, a snapped time of 10:30 gives the range 10:30
     * to 11:30.
     */
    private fun getSearchRange(
        startTime: LocalDateTime?,
        endTime: LocalDateTime?
    ): Range<LocalDateTime> =
        if (startTime == null || endTime == null) {
            with(timeHelper) {
                val dateTime = jumpToNearestHalfHour(currentLocalDateTime)
                Range(dateTime, dateTime.plusHours(1))
            }
        } else {
            Range(startTime, endTime)
        }
}
