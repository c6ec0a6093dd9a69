package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.AvailabilitySegment
import com.dranoza.dranoza.model.Cost
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.TotalPriceModifier
import com.dranoza.dranoza.model.TotalPriceModifier.ConditionTPM
import com.dranoza.dranoza.model.TotalPriceModifier.ConditionTPM.BookingEndTPM
import com.dranoza.dranoza.model.Vehicle
import com.dranoza.dranoza.model.VehicleAvailability
import com.dranoza.dranoza.model.serviceTypeFromFeature
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator

/**
 * Transmission strings; any other value matches neither constant.
 */
const val AUTOMATIC_TRANSMISSION = "automatic"
const val MANUAL_TRANSMISSION = "manual"
/**
 * ISO 4217 code used as the default currency.
 */
const val DEFAULT_CURRENCY_ISO = "USD"

/**
 * The `ApiVehicle` data class represents a vehicle entity received from the API.
 * This class contains comprehensive information about a vehicle, including its
 * identification, specifications, location, availability, rates, features, and
 * other relevant details such as electric vehicle specifics and time zone information.
 */
data class ApiVehicle(
    @SerializedName("id") val id: String?,
    @SerializedName("lat") val latitude: Float = 0f,
    @SerializedName("lng") val longitude: Float = 0f,
    @SerializedName("make") val make: String?,
    @SerializedName("model") val model: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("image") val imageUrl: String?,
    @SerializedName("rates") val rates: List<ApiRate>?,
    @SerializedName("priceDifference") val priceDifference: ApiPriceDifference?,
    @SerializedName("features") val features: List<String>? = listOf("endNow", "endable"),
    @SerializedName("availabilityList") val apiSegments: List<ApiAvailabilitySegment>?,
    @SerializedName("poolId") val poolId: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("plate") val licensePlate: String?,
    @SerializedName("transmission") val transmission: String?,
    @SerializedName("fuelLevel") val fuelLevel: String?,
    @SerializedName("isElectric") val isElectric: Boolean,
    @SerializedName("lastKnownCharge") val lastKnownCharge: ApiLastKnownCharge?,
    @SerializedName("timezone") val timeZoneId: String?,
    @SerializedName("communityId") val communityId: String?,
    @SerializedName("bleSupport") val bleSupport: Boolean? = false,
    @SerializedName("dailyOnly") val dailyOnly: Boolean? = false,
    @SerializedName("MVA") val mvaNumber: String?,
    @SerializedName("tpm") var totalPriceModifier: ApiTotalPriceModifier? = null,
    @SerializedName("totalCost") var totalCost: Float = 0f,
    @SerializedName("currencyIso") var currencyIso: String?,
) {

    /**
     * This function retrieves the fleet display range from the last known charge data.
     * It provides a default empty string if the fleet display range is not available.
     *
     * @return The fleet display range as a string. If the range is null, an empty string will be returned.
     */
    private fun getFleetDisplayRange(): String = lastKnownCharge?.fleetDisplayRange ?: ""

    /**
     * Retrieves the percent charged value from the last known charge information.
     * If the percent charged value is not available, it returns a default of 0f.
     *
     * @return The percentage of charge as a float value.
     */
    private fun getPercentCharged(): Float = lastKnownCharge?.percentCharged ?: 0f

    /**
     * Retrieves the range in kilometers based on the last known charge information.
     *
     * @return The range in kilometers as an integer, or null if the range data is unavailable.
     */
    private fun getRangeKm(): Int? = lastKnownCharge?.rangeKm

    /**
     * Retrieves the displayable, non-mileage rates associated with the vehicle.
     *
     * @return A list of `Rate` objects if rates are available; otherwise, an empty list.
     */
    private fun getRatesList() = (rates ?: emptyList())
        .asSequence()
        .filter { it.isDisplayable() && it.isNotMileage() }
        .map(ApiRate::toRate)
        .toList()

    /**
     * Retrieves a list of conditions related to total price modification (TPM) from the provided ApiTotalPriceModifier.
     *
     * @return A list of `TotalPriceModifier.ConditionTPM` objects, each representing a condition
     *         with a booking end time and its corresponding arithmetic type.
     */
    private fun getTPMConditions(tpmDetail: ApiTotalPriceModifier): List<ConditionTPM> {
        val conditionTPMList = mutableListOf<ConditionTPM>()
        // Null or empty conditions yield an empty list, never null.
        if (!tpmDetail.conditions.isNullOrEmpty()) {
            tpmDetail.conditions.forEach { tpm ->
                val bookEndTPM = BookingEndTPM(
                    tpm?.bookingEnd?.minutes,
                    tpm?.bookingEnd?.arithmeticType,
                )
                // One ConditionTPM is added per input entry, null entries included. For a null
                // entry, minutes and arithmetic type are passed on as null, so the output keeps
                // the input's size and order.
                conditionTPMList.add(ConditionTPM(bookEndTPM))
            }
        }
        return conditionTPMList
    }

    /**
     * Retrieves the rate for the current total price modifier (TPM) detail.
     *
     * @return An instance of `TotalPriceModifier.RateTPM` containing the amount,
     * arithmetic type, rounding accuracy, rounding type, and currency ISO for the rate.
     * The currency ISO is obtained from the first rate in the list of rates,
     * or an empty string if no rate is available.
     */
    private fun getTPMRate(tpmDetail: ApiTotalPriceModifier): TotalPriceModifier.RateTPM {
        // Check Currency Iso from Rate
        val currencyIso = if (!rates.isNullOrEmpty()) {
            // The currency comes from the first raw rate, before the displayable and non-mileage
            // filter. It can therefore belong to a rate that is not in the vehicle's rate list. A
            // null currency becomes "".
            rates[0].currencyIso ?: ""
        } else ""
        // Get TPM Rate
        return tpmDetail.rate?.let { tpmRate ->
            TotalPriceModifier.RateTPM(
                tpmRate.amount ?: 0.0,
                tpmRate.arithmeticType ?: "",
                tpmRate.roundingAccuracy ?: 0.0,
                tpmRate.roundingType ?: "",
                currencyIso,
            )
        } ?: TotalPriceModifier.RateTPM()
    }

    /**
     * Determines if the current object is detached based on its ID.
     *
     * @return `true` if the ID of the object is "0", indicating it is detached; `false` otherwise.
     */
    private fun isDetached() = (id == "0")

    /**
     * Determines the service type based on the features of the object.
     *
     * @return `ServiceType.ROUND_TRIP` for a detached vehicle, otherwise the `ServiceType`
     *         derived from the first feature in the features list.
     */
    private fun serviceTypeFromFeatures(): ServiceType = when {
        // Checked first so a detached vehicle (id "0") never reads features. Only non-detached
        // vehicles depend on features[0] being present.
        isDetached() -> ServiceType.ROUND_TRIP
        else -> serviceTypeFromFeature(features!![0])
    }

    /**
     * Converts an `ApiTotalPriceModifier` object into a `TotalPriceModifier` model.
     *
     * @return A `TotalPriceModifier` instance containing the mapped data from the provided
     *         `ApiTotalPriceModifier`, or `null` if `tpmDetail` is null.
     */
    private fun toTotalPriceModifierModel(tpmDetail: ApiTotalPriceModifier?): TotalPriceModifier? = tpmDetail?.let { _ ->
        TotalPriceModifier(
            tpmDetail.id ?: "",
            tpmDetail.bookingBegin,
            tpmDetail.bookingEnd,
            tpmDetail.publicName ?: "",
            tpmDetail.publicTime ?: "",
            tpmDetail.publicDetails ?: "",
            tpmDetail.discountLimit,
            tpmDetail.blackoutDates ?: emptyList(),
            getTPMConditions(tpmDetail),
            getTPMRate(tpmDetail),
        )
    }

    /**
     * Validates the attributes of the current object.
     *
     * This method checks that:
     * - The `id` is not null or empty.
     * - The `features` are not null or empty.
     * - The service type can be derived from the features and is not null.
     *
     * If any of these conditions are not met, an `InvalidInstantiationException` is thrown.
     *
     * @throws InvalidInstantiationException if any of the validation checks fail.
     */
    private fun validate() {
        try {
            with(Validator(this)) {
                // Each check throws IllegalStateException on failure, which the catch below relies
                // on, so the first failing check stops validation.
                checkForNullOrEmptyString(id, "id")
                // Comes before the service-type check, which reads features!![0], so a null or
                // empty list is reported here as a validation failure.
                checkForNullOrEmptyCollection(features, "features")
                checkForNull(serviceTypeFromFeatures(), "service type")
            }
        } catch (e: IllegalStateException) {
            // Only IllegalStateException is wrapped. Any other exception from
            // serviceTypeFromFeatures, such as one from indexing features, propagates unchanged.
            throw InvalidInstantiationException(e)
        }
    }

    /**
     * Checks if the vehicle is detached or if it has a valid list of rates.
     *
     * @return True if the vehicle is detached or if the rates are not null and the displayable rates are not empty; otherwise, false.
     */
    fun areRatesValidForSearch(): Boolean {
        // A detached vehicle passes whatever its rates hold. Otherwise a null list fails, and so
        // does one whose rates are all non-displayable or mileage. For example, a list holding
        // only a mileage rate returns false.
        return this.isDetached() || (rates != null && getRatesList().isNotEmpty())
    }

    /**
     * Retrieves the list of availability segments for this vehicle.
     *
     * @return A list of `AvailabilitySegment` objects associated with this vehicle.
     */
    fun availabilitySegments(): List<AvailabilitySegment> = apiSegments.getAvailabilitySegments()

    /**
     * Converts the `ApiVehicle` instance to a `Vehicle` model.
     *
     * This function validates the current `ApiVehicle` instance and constructs a `Vehicle` object
     * using the provided availability information. It handles default values for any nullable fields.
     *
     * @param availability The availability information associated with the vehicle.
     * @return A `Vehicle` instance representing the current `ApiVehicle`.
     */
    fun toVehicle(availability: VehicleAvailability): Vehicle {
        // Runs first so a bad payload fails with InvalidInstantiationException before any mapping.
        // It also guarantees that id is non-null and non-empty when it is read with id!! below.
        validate()
        // Nullable strings become "" here, but communityId, bleSupport and mvaNumber pass through
        // as null. A null dailyOnly counts as false. Cost takes totalCost and currencyIso as sent,
        // even when currencyIso is null.
        return Vehicle(
            id!!,
            GeoPosition(latitude, longitude),
            make ?: "",
            model ?: "",
            name ?: "",
            imageUrl ?: "",
            getRatesList(),
            priceDifference?.toModel(),
            licensePlate ?: "",
            serviceTypeFromFeatures(),
            availability,
            poolId ?: "",
            color ?: "",
            fuelLevel ?: "",
            transmission ?: "",
            isElectric,
            getPercentCharged(),
            getFleetDisplayRange(),
            getRangeKm(),
            timeZoneId ?: "",
            communityId,
            bleSupport,
            dailyOnly == true,
            mvaNumber,
            totalPriceModifier = toTotalPriceModifierModel(totalPriceModifier),
            totalCost = Cost(
                price = totalCost,
                currencyIso = currencyIso,
            ),
        )
    }

    /**
     * A nested class representing the last known charge information for an electric vehicle.
     * This class includes details about the range of the vehicle and its charge status.
     *
     * @property fleetDisplayRange The range displayed to the fleet for the vehicle's charge.
     * @property rangeKm The range in kilometers based on the current charge level.
     * @property percentCharged The percentage of the battery charged.
     */
    class ApiLastKnownCharge {
        /**
         * Gson fills this field directly during parsing, so the private setter does not block
         * deserialization while other code can only read it.
         */
        @SerializedName("fleetDisplayRange")
        var fleetDisplayRange: String? = null
            private set

        /**
         * The class has a no-arg constructor, so the initializer runs and a missing key leaves 0f,
         * the same default used for a missing lastKnownCharge.
         */
        @SerializedName("percentCharged")
        var percentCharged: Float = 0f
            private set

        /**
         * Stays null when the key is absent, and that null reaches Vehicle unchanged instead of
         * becoming a number.
         */
        @SerializedName("rangeKm")
        var rangeKm: Int? = null
            private set
    }
}
