/*
 * Holds one reservation as a serializable record: its vehicle, booked and actual locations and
 * times, cost, order, status string and lists of feature and product flags. Most members are
 * read-only views derived from those fields. Status checks compare the status string against the
 * companion constants, and capability checks look for exact keys in `features` or `products`. The
 * cost breakdown is rebuilt from the order's items and credits, or taken from `invoices` when the
 * order is missing. `getBleData` packs a decoded token and the reservation key into one byte
 * array.
 */
package com.dranoza.dranoza.model

import com.dranoza.dranoza.annotations.Persisted
import com.dranoza.dranoza.helpers.HexUtils
import com.dranoza.dranoza.helpers.isNotNullOrBlank
import com.dranoza.dranoza.helpers.toZoned
import java.io.Serializable
import java.nio.ByteBuffer
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZonedDateTime
import kotlin.math.roundToInt

@Persisted
data class Trip(
    var reservationId: String,
    var vehicle: Vehicle,
    var startLocation: TripLocation = NO_LOCATION,
    var endLocation: TripLocation = NO_LOCATION,
    var holdExpirationTime: LocalDateTime?,
    var startTime: LocalDateTime?,
    var endTime: LocalDateTime?,
    var cost: Cost,
    var memo: String,
    val invoices: List<CostItem> = mutableListOf(),
    val order: Order,
    var status: String?,
    val features: List<String> = mutableListOf(),
    var ride: Ride = Ride.noRide,
    var reservationKey: String?,
    var v2reservationKey: String? = null,
    var carImei: String?,
    var syncData: SyncData?,
    var homeZone: HomeZone,
    val overageRate: OverageRate?,
    val cancelByDateWithoutFee: LocalDateTime?,
    val mobileUnlockRange: Int?,
    val lateness: Lateness,
    val memberReturnTime: LocalDateTime?,
    var impactedStatus: ImpactedStatus,
    var accountNumber: String?,
    val products: List<String> = emptyList(),
    val availableToDrive: Boolean = false,
    val country: Country = Country.UNKNOWN,
    val totalPriceModifier: TotalPriceModifier? = null,
    val chargingInstruction: String?,
    val dedicatedCharger: Boolean?,
    val chargerType: ChargerType = ChargerType.UNKNOWN,
    val checkinWindowMinutes: Int?,
    val nextBestTpm: TotalPriceModifier? = null,
    val marketId: String? = null,
    val coupon: Coupon? = null,
    var isVehicleAvailable: Boolean? = null,
    var axleBannerType: AxleBannerType? = null
) : Serializable {

    companion object {
        /**
         * Changing this value makes previously serialized trips fail to deserialize with an
         * InvalidClassException.
         */
        private const val serialVersionUID = -5432866457476094284L

        /**
         * Matched against `status` ignoring case, so "Ongoing" and "ONGOING" both count as
         * ongoing.
         */
        const val UPCOMING = "upcoming"
        const val ONGOING = "ongoing"
        const val CANCELLED = "cancelled"
        const val COMPLETED = "completed"
        const val MISSED = "missed"
    }

    val checkInWindowMinutes: Int
        get() {
            // Null, zero and negative values all fall back to 10 minutes; for example null gives
            // 10 and 15 gives 15.
            val windowMinutes = checkinWindowMinutes ?: 0
            return if (windowMinutes > 0) {
                windowMinutes
            } else {
                10
            }
        }

    val displayedTime: LocalDateTime?
        get() = startTime ?: holdExpirationTime

    val serviceType: ServiceType
        get() =
            when {
                // A round trip is reported as ROUND_TRIP even when the vehicle's own service type
                // is FLOATING, because isFloating excludes round trips.
                isRoundTrip() -> ServiceType.ROUND_TRIP
                isFloating() -> ServiceType.FLOATING
                else -> ServiceType.UNSPECIFIED
            }

    val zonedStartTime: ZonedDateTime
        get() = startTime?.toZoned(vehicle)!!

    val zonedEndTime: ZonedDateTime
        get() = endTime?.toZoned(vehicle)!!

    // The trip counts as having a ride whenever `ride` differs from the Ride.noRide sentinel,
    // compared by equality.
    private fun hasRide(): Boolean = ride != Ride.noRide

    // A null or blank start id is never a round trip, even if the end id is also null or blank.
    fun isRoundTrip(): Boolean = startLocation.id.isNotNullOrBlank() && startLocation.id == endLocation.id

    fun hasHomeZone(): Boolean = homeZone.included != HomeZone.EMPTY_ZONE

    val rideStart: Instant?
        get() = ride.startTime?.toZoned(this)?.toInstant()

    val isNorthAmerican: Boolean
        get() = country == (Country.US) || country == (Country.CA)

    val isNorthAmericanElectricVehicle: Boolean
        get() = isNorthAmerican && vehicle.electric

    @get:JvmName("isNorthAmericanElectricVehicleAndTripNotInPastValue")
    val isNorthAmericanElectricVehicleAndTripNotInPast: Boolean
        get() = isNorthAmericanElectricVehicle && isUpcomingOrOngoing()

    // True for any trip that is not floating and has no ride, including trips whose service type
    // is UNSPECIFIED.
    fun isPriorToInitialRoundTripUnlock(): Boolean = !isFloating() && !hasRide()

    // All three conditions must hold: the "endable" feature, an ongoing status and a started ride.
    fun canBeEnded(): Boolean = isEndable() && isOngoing() && hasRide()

    // Product and feature keys are matched exactly and case-sensitively, so a key spelled with
    // different letter case is not recognised.
    fun isALI(): Boolean = products.contains("ali")

    fun isPTDP(): Boolean = products.contains("perTripDamageProtection")

    fun isChatEnabled(): Boolean = features.contains("chatEnabled")

    fun isDirtyCarReportable(): Boolean = features.contains("dirtyCarReportable")

    fun isDamageReportable(): Boolean = features.contains("damageReportable")

    fun isDirtyOrDamageReportable(): Boolean =
        isDamageReportable() || isDirtyCarReportable()

    fun isConditionReportable(): Boolean = features.contains("conditionReportable")

    fun hasMobileUnlockFeature(): Boolean = features.contains("mobileUnlock")

    // Requires both that the vehicle is FLOATING and that the start and end location ids do not
    // match.
    fun isFloating(): Boolean = !isRoundTrip() && vehicle.serviceType == ServiceType.FLOATING

    fun isEndTripReporting(): Boolean = features.contains("endTripReportable")

    fun isEndable(): Boolean = features.contains("endable")

    fun isNewEndTripEnabled(): Boolean = features.contains("newEndTripEnabled")

    fun isUpdatedCheckinEnabled(): Boolean = features.contains("updatedCheckinEnabled")

    fun isMemberSelfMoveEnabled(): Boolean =
        features.contains("mobileMemberSelfMoveEnabled")

    // Read both as a property and as a call.
    @get:JvmName("isDetachedValue")
    val isDetached: Boolean get() = isDetached()

    fun isDetached(): Boolean = vehicle.isDetached()

    fun supportsBleVehicleActions(): Boolean = syncData != null

    fun bluetoothSyncData(): ByteArray? = syncData?.bluetoothSyncData

    // Needs an electric vehicle as well as the "midTripcharging" feature; the key is matched with
    // exactly this letter case.
    fun hasZapMap(): Boolean = vehicle.electric && features.contains("midTripcharging")

    fun isGB(): Boolean = country == Country.GB

    // Decoded token bytes followed by the reservation key as a 4-byte int
    fun getBleData(privateBleToken: String): ByteArray {
        // The buffer has room for at most 16 token bytes before the 4-byte key; a longer token
        // throws BufferOverflowException, and a shorter one leaves zero bytes after the key. For
        // example, an 8-byte token fills bytes 0 to 7, the key fills bytes 8 to 11, and bytes 12
        // to 19 stay zero.
        val byteBuffer = ByteBuffer.allocate(20)
        byteBuffer.put(HexUtils.hexDecode(privateBleToken))
        // The key is written big-endian, ByteBuffer's default order. Integer.parseInt throws
        // NumberFormatException when reservationKey is null or not a decimal int.
        byteBuffer.putInt(Integer.parseInt(reservationKey))
        return byteBuffer.array()
    }

    fun hasBeenStarted(): Boolean = ride != Ride.noRide

    fun hasNotBeenStarted(): Boolean = ride == Ride.noRide

    // A null status yields false here and in the other status checks, except isNotCancelled.
    fun isOngoing(): Boolean = ONGOING.equals(status, ignoreCase = true)

    fun isUpcoming(): Boolean = UPCOMING.equals(status, ignoreCase = true)

    fun isUpcomingOrOngoing(): Boolean = isUpcoming() || isOngoing()

    fun isCompleted(): Boolean = COMPLETED.equals(status, ignoreCase = true)

    fun isCompletedOrMissed(): Boolean = isCompleted() || isMissed()

    fun isCompletedOrMissedOrCancelled(): Boolean =
        isCompletedOrMissed() || isCancelled()

    fun isCancelled(): Boolean = CANCELLED.equals(status, ignoreCase = true)

    // True for a null status.
    // Read both as a property and as a call.
    @get:JvmName("isNotCancelledValue")
    val isNotCancelled: Boolean get() = isNotCancelled()

    fun isNotCancelled(): Boolean = !CANCELLED.equals(status, ignoreCase = true)

    // Only reachable through isCompletedOrMissed and isCompletedOrMissedOrCancelled.
    private fun isMissed(): Boolean = MISSED.equals(status, ignoreCase = true)

    fun isSameReservation(other: Trip?): Boolean {
        // A null `other` gives false, because reservationId is never null.
        return other?.reservationId == reservationId
    }

    fun setIsVehicleAvailable(isAvailable: Boolean) {
        isVehicleAvailable = isAvailable
    }

    // When the cost has no currency, both charge-list builders return empty lists.
    private fun isCostValid(): Boolean = cost.currencyIso != null

    val additionalLiabilityRevenue: Float
        get() = sumRevenue("ALI", "ALI_PER_DAY", "ALI_PER_HOUR")

    val damageProtectionRevenue: Float
        get() =
            sumRevenue(
                "PER_TRIP_DAMAGE_PROTECTION",
                "DAMAGE_PROTECTION_PER_DAY",
                "DAMAGE_PROTECTION_PER_HOUR"
            )

    // Returns 0f when no order item matches; keys must match productKey exactly.
    private fun sumRevenue(vararg orderItemKeys: String): Float {
        val orderItems =
            order.orderItems.filter { it.productKey in orderItemKeys }
        return orderItems.map { it.total }.fold(0f) { acc, item -> acc + item }
    }

    val trackingInsuranceRevenue: Int
        get() = ((additionalLiabilityRevenue + damageProtectionRevenue) * 100).roundToInt()

    fun hasUsedCredits(): Boolean = order.creditItems.isNotEmpty()

    val serviceTypeName: String
        get() = serviceType.trackableName

    fun status(): String? = status

    fun startLocation(): TripLocation = startLocation

    fun endLocation(): TripLocation = endLocation

    fun vehicle(): Vehicle = vehicle

    fun ride(): Ride = ride

    fun reservationId(): String = reservationId

    fun showFirstDriveEducation(): Boolean = "firstDriveEducation" in features

    fun holdExpirationTime(): LocalDateTime? = holdExpirationTime

    fun startTime(): LocalDateTime? = startTime

    fun endTime(): LocalDateTime? = endTime

    fun cost(): Cost = cost

    fun costBreakdown(): List<CostItem> =
        if (order.isMissing) invoices else orderToCostBreakdown()

    private fun orderToCostBreakdown(): List<CostItem> {
        // groupBy keeps the order in which each date first appears, so the dates in the breakdown
        // follow the order items. Dates whose charge list comes back empty are dropped; this
        // removes every date when the cost has no currency.
        val breakdowns = order
            .orderItems
            .groupBy(OrderItem::shortFormatDate)
            .map { (date, orderItems) -> CostItem(date, createOrderChargeList(orderItems)) }
            .filter { it.chargeList.isNotEmpty() }
        return if (order.creditItems.isEmpty()) {
            breakdowns
        } else {
            // Credits are appended after the dated entries as one extra entry under an empty date
            // label.
            val creditCostItem = ""
            breakdowns.toMutableList().apply {
                add(CostItem(creditCostItem, createCreditChargeList(order.creditItems)))
            }
        }
    }

    private fun createOrderChargeList(orderItems: List<OrderItem>): List<Charge> {
        return if (isCostValid()) {
            orderItems.map {
                // Every order charge uses the trip's currency; credits below use each credit's own
                // currency instead.
                createCharge(
                    description = it.description,
                    currencyIso = cost.currencyIso,
                    cost = it.total,
                    productKey = it.productKey
                )
            }
        } else {
            emptyList()
        }
    }

    private fun createCreditChargeList(creditItems: List<CreditItem>): List<Charge> {
        return if (isCostValid()) {
            creditItems.map {
                // The credit amount is negated so that it appears as a deduction, and it carries
                // an empty product key.
                createCharge(
                    description = it.description,
                    currencyIso = it.currencyIso,
                    cost = -it.amount,
                    productKey = ""
                )
            }
        } else {
            emptyList()
        }
    }

    // The ride's recorded location takes precedence over the booked location; endPosition follows
    // the same rule.
    fun startPosition(): GeoPosition? = ride.startLocation ?: startLocation.position

    fun endPosition(): GeoPosition? = ride.endLocation ?: endLocation.position

    fun memo(): String = memo

    fun overageRate(): OverageRate? = overageRate

    fun hasHoldExpired(time: LocalDateTime): Boolean {
        val holdExpirationTime = this.holdExpirationTime
        return if (holdExpirationTime != null) {
            // isAfter is strict, so a time equal to the hold expiration is not yet expired, and a
            // trip with no hold never expires. hasEnded compares against endTime in the same way.
            time.isAfter(holdExpirationTime)
        } else {
            false
        }
    }

    fun hasEnded(time: LocalDateTime): Boolean {
        val endTime = this.endTime
        return if (endTime != null) {
            time.isAfter(endTime)
        } else {
            false
        }
    }

    /**
     * An ongoing trip whose booked end time has passed: the car has not been returned yet.
     */
    fun isOngoingLateReturn(time: LocalDateTime): Boolean = isOngoing() && hasEnded(time)

    // The screens read these checks both as properties and as calls, so each is offered both ways.
    @get:JvmName("isFloatingValue")
    val isFloating: Boolean get() = isFloating()
    @get:JvmName("isRoundTripValue")
    val isRoundTrip: Boolean get() = isRoundTrip()
    @get:JvmName("isUpdatedCheckinEnabledValue")
    val isUpdatedCheckinEnabled: Boolean get() = isUpdatedCheckinEnabled()
    @get:JvmName("isNewEndTripEnabledValue")
    val isNewEndTripEnabled: Boolean get() = isNewEndTripEnabled()
    @get:JvmName("isCancelledValue")
    val isCancelled: Boolean get() = isCancelled()
    @get:JvmName("isUpcomingOrOngoingValue")
    val isUpcomingOrOngoing: Boolean get() = isUpcomingOrOngoing()
    @get:JvmName("isUpcomingValue")
    val isUpcoming: Boolean get() = isUpcoming()
    @get:JvmName("isCompletedValue")
    val isCompleted: Boolean get() = isCompleted()
    @get:JvmName("isOngoingValue")
    val isOngoing: Boolean get() = isOngoing()
    @get:JvmName("isEndableValue")
    val isEndable: Boolean get() = isEndable()

    fun isNotRoundTrip(): Boolean = !isRoundTrip()

    @get:JvmName("isNotRoundTripValue")
    val isNotRoundTrip: Boolean get() = isNotRoundTrip()

    // The property getter does the work here, unlike the other paired checks, where the property
    // calls the function.
    fun isNorthAmericanElectricVehicleAndTripNotInPast(): Boolean = isNorthAmericanElectricVehicleAndTripNotInPast

    /**
     * A copy of this trip with another status, e.g. "completed" once the trip has been ended.
     */
    fun withStatus(status: String?): Trip = copy(status = status)

    val searchLocation: SearchLocation
        get() = NamedLocation(
            startLocation.position,
            startLocation.streetAddress ?: "",
            LocationSearchType.SEARCHED_ADDRESS
        )

    class SyncData(bluetoothSyncData: ByteArray) : Serializable {

        // Copying means that later writes to the caller's array do not change this value.
        val bluetoothSyncData: ByteArray = bluetoothSyncData.copyOf()

        companion object {
            private const val serialVersionUID = -144147319056175120L
        }

        // Arrays compare by identity, so equality and hashCode both use the array's contents. Two
        // instances holding equal bytes are equal, and they produce the same hash.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as SyncData

            if (!bluetoothSyncData.contentEquals(other.bluetoothSyncData)) return false

            return true
        }

        override fun hashCode(): Int = bluetoothSyncData.contentHashCode()
    }
}
