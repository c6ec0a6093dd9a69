/*
 * Holds a trip record that Gson fills from an API response, and turns it into the app's Trip
 * model. toModel is the entry point. It validates the required fields and any bluetooth data,
 * stores the logging helper, then builds each part through the private helpers. Missing parts get
 * fallback values such as NO_LOCATION, NO_COST, Order.MISSING, Ride.noRide and
 * HomeZone.EMPTY_HOMEZONE. Invoice conversion errors are logged and replaced by an empty list,
 * while any other exception is logged and the whole trip comes back as null.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.nullToEmpty
import com.dranoza.dranoza.model.AxleBannerType
import com.dranoza.dranoza.model.ChargerType
import com.dranoza.dranoza.model.CostItem
import com.dranoza.dranoza.model.Country
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.HomeZone
import com.dranoza.dranoza.model.ImpactedStatus
import com.dranoza.dranoza.model.Lateness
import com.dranoza.dranoza.model.NO_COST
import com.dranoza.dranoza.model.NO_LOCATION
import com.dranoza.dranoza.model.NULL_GEO_POSITION
import com.dranoza.dranoza.model.Order
import com.dranoza.dranoza.model.Ride
import com.dranoza.dranoza.model.TotalPriceModifier
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.TripLocation
import com.dranoza.dranoza.model.VehicleAvailability
import com.dranoza.dranoza.model.makeOverageRate
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

class ApiTrip {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("vehicle")
    var apiVehicle: ApiVehicle? = null

    @SerializedName("accountNumber")
    var accountNumber: String? = null

    @SerializedName("order")
    var apiOrder: ApiOrder? = null

    @SerializedName("startTime")
    var startTime: LocalDateTime? = null

    @SerializedName("endTime")
    var endTime: LocalDateTime? = null

    @SerializedName("startLocation")
    var startApiLocation: ApiLocation? = null

    @SerializedName("endLocation")
    var endApiLocation: ApiLocation? = null

    @SerializedName("cost")
    var cost: ApiCost? = null

    @SerializedName("features")
    var features: List<String>? = null

    @SerializedName("invoices")
    var invoices: List<ApiInvoice>? = null

    @SerializedName("bookingNotes")
    var memo: String? = null

    @SerializedName("expirationTime")
    var holdExpirationTime: ZonedDateTime? = null

    @SerializedName("bluetooth")
    var apiBluetoothData: ApiBluetoothData? = null

    @SerializedName("ride")
    var apiRide: ApiRide? = null

    @SerializedName("homezone")
    var apiHomeZone: ApiHomeZone? = null

    @SerializedName("cancelByDateWithoutFee")
    var cancelByDateWithoutFee: LocalDateTime? = null

    @SerializedName("mobileUnlockRange")
    var mobileUnlockRange: Int? = null

    @SerializedName("isLate")
    var isLate: Boolean? = null

    @SerializedName("memberReturnTime")
    var memberReturnTime: LocalDateTime? = null

    @SerializedName("impactedStatus")
    var apiImpactedStatus: String? = null

    @SerializedName("marketId")
    var marketId: String? = null

    @SerializedName("products")
    var products: List<String>? = null

    /**
     * Gson leaves this at 0 when the key is absent, because it builds the object through the
     * no-arg constructor and the field initializer runs. makeOverageRate then receives 0 and 0.0f.
     */
    @SerializedName("distanceDailyAllowed")
    private var distanceDailyAllowed: Int = 0

    @SerializedName("distanceOverageRate")
    private var distanceOverageRate: Float = 0.0f

    @SerializedName("distanceUnit")
    private var distanceUnit: String? = null

    @SerializedName("currentTpm")
    var totalPriceModifier: ApiTotalPriceModifier? = null

    @SerializedName("coupon")
    var coupon: ApiCoupon? = null
        private set

    @SerializedName("countryCode")
    var countryCode: String? = null

    @SerializedName("checkinWindowMinutes")
    var checkinWindowMinutes: Int? = null

    @SerializedName("nextBestTpm")
    var nextBestTpm: ApiTotalPriceModifier? = null

    @SerializedName("isVehicleAvailable")
    var isVehicleAvailable: Boolean? = null
        private set

    @SerializedName("axleBanner")
    var axleBannerEnum: String? = null
        private set

    /**
     * Set by toModel only after validate has passed, so a trip that fails validation leaves this
     * field untouched.
     */
    private var loggingHelper: LoggingHelper? = null

    /**
     * A null location maps to NO_LOCATION. A location missing either latitude or longitude gets
     * NULL_GEO_POSITION rather than a partial position. Coordinates are narrowed to Float, and a
     * null id or directions become empty strings.
     */
    private fun buildTripLocation(apiLocation: ApiLocation?): TripLocation {

        return if (apiLocation != null) {

            val recordedGeoPosition =
                if(apiLocation.latitude == null || apiLocation.longitude == null)  NULL_GEO_POSITION
                    else GeoPosition(apiLocation.latitude!!.toFloat(), apiLocation.longitude!!.toFloat())

            // Rewrites every "hotspots/d" segment to the 99x99 size, so ".../hotspots/d/a.jpg"
            // becomes ".../hotspots/99x99/a.jpg". A null list becomes an empty list.
            val imageThumbnails = apiLocation.thumbnailUrls?.map {
                it.replace("hotspots/d", "hotspots/99x99")
            } ?: listOf()

            // Same rewrite as the thumbnails, but with the 640x900 size, for the full photos.
            val fullPhotoUrls = apiLocation.fullPhotoUrls?.map {
                it.replace("hotspots/d", "hotspots/640x900")
            } ?: listOf()

            // Only an explicit false marks the location as out of communication. Both null and
            // true count as in communication.
            val isInCommunications = (apiLocation.isInCommunications != false)

            TripLocation(
                apiLocation.id ?: "",
                recordedGeoPosition,
                apiLocation.description,
                apiLocation.directions ?: "",
                apiLocation.streetAddress,
                imageThumbnails,
                fullPhotoUrls,
                isInCommunications
            )
        } else NO_LOCATION
    }

    /**
     * Without ride data this returns the Ride.noRide sentinel. Otherwise ApiRide.toModel may throw
     * InvalidInstantiationException, which reaches the outer catch in toModel and drops the trip.
     */
    @Throws(InvalidInstantiationException::class)
    private fun createRide(): Ride {
        val apiRide = this.apiRide ?: return Ride.noRide
        return apiRide.toModel()
    }

    /**
     * Computes a fresh whole-day availability for the current moment in UTC on each call. The
     * vehicle's reported data plays no part in it.
     */
    private fun getAvailability(): VehicleAvailability {
        return VehicleAvailability.createWholeDayAvailabilityFor(LocalDateTime.now(), ZoneId.of("UTC"))
    }

    /**
     * Requires a non-empty id and status and a non-null vehicle, which the !! uses in toModel
     * depend on. Bluetooth data is checked only when present. The IMEI must be non-empty and at
     * most 16 characters, and the key must be a non-empty decimal integer string.
     */
    @Throws(InvalidInstantiationException::class)
    private fun validate() {
        Validator(this)
            .checkForNullOrEmptyString(id, "id")
            .checkForNullOrEmptyString(status, "status")
            .checkForNull(apiVehicle, "vehicle")

        apiBluetoothData?.let { bluetooth ->
            Validator(bluetooth)
                .checkForNullOrEmptyString(bluetooth.carImei, "imei")
                .checkForStringNotExceedingLength(bluetooth.carImei, 16, "imei")
                .checkForNullOrEmptyString(bluetooth.reservationKey, "key")
                .checkForDecimalIntegerAsString(bluetooth.reservationKey, "key")
        }
    }

    /**
     * Keeps the three-way state of the nullable flag, so an absent value maps to UNKNOWN rather
     * than NOT_LATE.
     */
    private fun getLatenessState(): Lateness {
        return when(isLate) {
            null -> Lateness.UNKNOWN
            true -> Lateness.LATE
            false -> Lateness.NOT_LATE
        }
    }

    /**
     * The comparison ignores case, so "delayed" and "DELAYED" both give DELAYED. Null and every
     * other value give NO_IMPACT.
     */
    private fun getImpactedStatus(): ImpactedStatus {
        return when {
            apiImpactedStatus.equals("Delayed", true) -> ImpactedStatus.DELAYED
            else -> ImpactedStatus.NO_IMPACT
        }
    }

    /**
     * Creates one ConditionTPM per entry, each carrying only the bookingEnd minutes and arithmetic
     * type. A null entry still adds a condition, just with null fields. Null or empty conditions
     * give an empty list.
     */
    private fun getTPMConditions(tpmDetail: ApiTotalPriceModifier): List<TotalPriceModifier.ConditionTPM> {
        val tpmConditions = mutableListOf<TotalPriceModifier.ConditionTPM>()
        tpmDetail?.conditions?.let { conditions ->
            if (conditions.isNotEmpty()) {
                conditions.forEach {
                    val bookingEndTPM =
                        TotalPriceModifier.ConditionTPM.BookingEndTPM(
                            it?.bookingEnd?.minutes,
                            it?.bookingEnd?.arithmeticType
                        )
                    tpmConditions.add(TotalPriceModifier.ConditionTPM(bookingEndTPM))
                }
            }
        }
        return tpmConditions
    }

    /**
     * Null rate fields fall back to 0.0 or an empty string. A missing rate yields a default
     * RateTPM(). The currency comes from the trip's cost, not from the modifier.
     */
    private fun getTPMRate(tpmDetail: ApiTotalPriceModifier, currencyCode: String?): TotalPriceModifier.RateTPM {
        tpmDetail?.rate?.let { rate ->
            return TotalPriceModifier.RateTPM(
                rate.amount ?: 0.0,
                rate.arithmeticType ?: "",
                rate.roundingAccuracy ?: 0.0,
                rate.roundingType ?: "",
                currencyCode
            )
        }
        return TotalPriceModifier.RateTPM()
    }

    /**
     * A single invoice that throws aborts the whole conversion. toModel catches that case and uses
     * an empty list, so no partial invoice list ever reaches the Trip.
     */
    @Throws(InvalidInstantiationException::class)
    private fun toCostItemList(apiInvoices: List<ApiInvoice>?): List<CostItem> {
        val costItems = mutableListOf<CostItem>()
        apiInvoices?.forEach { apiInvoice ->
            costItems.add(apiInvoice.toCostItem())
        }
        return costItems
    }

    /**
     * A null modifier yields null. Text fields default to empty strings and blackout dates to an
     * empty list. bookingBegin, bookingEnd and discountLimit pass through unchanged, nulls
     * included.
     */
    private fun toTotalPriceModifierModel(tpmDetail: ApiTotalPriceModifier?): TotalPriceModifier? {
        tpmDetail?.let {
            return TotalPriceModifier(
                it.id ?: "",
                it.bookingBegin,
                it.bookingEnd,
                it.publicName ?: "",
                it.publicTime ?: "",
                it.publicDetails ?: "",
                it.discountLimit,
                it.blackoutDates ?: listOf(),
                getTPMConditions(it),
                getTPMRate(it, cost?.currencyIso)
                )
        } ?: return null
    }

    /**
     * Returns null instead of throwing: a failed validation or any exception while mapping is
     * logged and the whole trip is dropped.
     */
    fun toModel(loggingHelper: LoggingHelper): Trip? {
        try {
            // Runs first, so a trip missing id, status or vehicle is rejected before any sub-model
            // is built.
            validate()

            this.loggingHelper = loggingHelper

            val ride = createRide()
            // Null or empty invoices skip conversion entirely. Conversion errors are caught here,
            // so they do not cause the trip to be dropped.
            val costItems = if (invoices != null && invoices!!.isNotEmpty()) {
                try {
                    toCostItemList(invoices)
                } catch (e: InvalidInstantiationException) {
                    loggingHelper.logException(e)
                    emptyList()
                }
            } else emptyList()
            // The order mapper receives the logging helper. A missing order becomes the
            // Order.MISSING sentinel.
            val order = apiOrder?.toOrder(loggingHelper) ?: Order.MISSING
            val homeZone = apiHomeZone?.toModel() ?: HomeZone.EMPTY_HOMEZONE
            // When the distance keys are absent, the overage rate is built from the defaults: 0
            // allowed distance, a 0.0f rate and a null unit.
            val overageRate = makeOverageRate(distanceDailyAllowed, distanceOverageRate, distanceUnit)
            // The !! on id and apiVehicle rely on validate having already rejected null values.
            // The IMEI, capped at 16 characters by validate, is left-padded with zeros to exactly
            // 16, so "12345" becomes "0000000000012345". A missing vehicle-availability flag
            // counts as available. Charging details come only from the start location.
            return Trip(
                id!!,
                apiVehicle!!.toVehicle(getAvailability()),
                buildTripLocation(startApiLocation),
                buildTripLocation(endApiLocation),
                holdExpirationTime?.withZoneSameInstant(ZoneId.systemDefault())?.toLocalDateTime(),
                startTime,
                endTime,
                cost?.toModel() ?: NO_COST,
                memo.nullToEmpty(),
                costItems,
                order,
                status,
                features ?: listOf(),
                ride,
                reservationKey = apiBluetoothData?.reservationKey,
                v2reservationKey = apiBluetoothData?.reservationV2Key,
                carImei = apiBluetoothData?.carImei?.padStart(16, '0'),
                syncData = apiBluetoothData?.toModel(),
                homeZone = homeZone,
                overageRate = overageRate,
                cancelByDateWithoutFee = cancelByDateWithoutFee,
                mobileUnlockRange = mobileUnlockRange,
                lateness = getLatenessState(),
                memberReturnTime = memberReturnTime,
                impactedStatus = getImpactedStatus(),
                accountNumber = accountNumber,
                products = products ?: listOf(),
                country = Country.parseCountryCode(countryCode.orEmpty()),
                totalPriceModifier = toTotalPriceModifierModel(totalPriceModifier),
                chargingInstruction = startApiLocation?.chargingInstruction,
                dedicatedCharger = startApiLocation?.dedicatedCharger,
                chargerType = ChargerType.parseChargerType(startApiLocation?.chargerType),
                checkinWindowMinutes = checkinWindowMinutes,
                nextBestTpm = toTotalPriceModifierModel(nextBestTpm),
                marketId = marketId,
                coupon = coupon?.toModel(),
                isVehicleAvailable = isVehicleAvailable ?: true,
                axleBannerType = AxleBannerType.parseAxleBannerType(axleBannerEnum)
            ).also {
                it.reservationId
                it.features
                it.axleBannerType
            }
        } catch (exception: Exception) {
            // Any exception thrown from validation onward, other than the invoice errors handled
            // above, is logged here. The method then returns null instead of propagating the
            // exception to the caller.
            loggingHelper.logException(exception)
        }
        return null
    }
}
