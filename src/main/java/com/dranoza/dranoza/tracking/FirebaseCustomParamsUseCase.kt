/*
 * Assembles the custom key-value params attached to crash reports. It reads the cached driver, the
 * selected account ID, the session and the latest stored trip. The result has no null values:
 * missing data becomes the placeholder, or an empty customer ID.
 */
package com.dranoza.dranoza.tracking

import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.shared.SessionManager
import javax.inject.Inject
import javax.inject.Singleton

private const val NOT_AVAILABLE = "Not Available"

/**
 * Stands alone as a use case to house this logic, which is used by [CrashlyticsHelper]
 */
@Singleton
class FirebaseCustomParamsUseCase @Inject constructor(
    private val sessionManager: SessionManager,
    private val driverRepository: DriverRepository,
    private val accountRepository: AccountRepository,
    private val latestTripHolder: LatestTripHolder
) {
    fun getTrackingParams(): Map<String, String> {
        val driver: Driver? = driverRepository.getCachedResult()?.driver

        // The account is the driver's entry whose ID equals the selected account ID. With no
        // cached driver or no match it is null, and the account statuses fall back to the
        // placeholder.
        val account = driver?.accountList?.find { driverAccount ->
            driverAccount.id == accountRepository.selectedAccountId
        }

        //WARNING: When adding to this, make sure you're using constants from this file
        val latestVehicleId = latestTripHolder.getLatestTrip()?.vehicle?.id
        val latestTripReservationId = latestTripHolder.getLatestTrip()?.reservationId

        // BUILD_VARIANT is always reported as release, whatever build is running.
        return mapOf(
            BUILD_VARIANT to "release",

            CUSTOMER_ID_TRACKING_ATTRIBUTE to (sessionManager.userId ?: ""),

            SESSION_ID_TRACKING_ATTRIBUTE to sessionManager.sessionId,

            USER_ACCESS_ATTRIBUTE to (driver?.userAccessStatus?.localyticsName ?: NOT_AVAILABLE),

            USER_ELIGIBILITY_ATTRIBUTE to (driver?.eligibilityStatus?.localyticsName
                ?: NOT_AVAILABLE),

            ACCOUNT_STATUSES_ATTRIBUTE to (account?.accountStatusesAsCommaString
                ?: NOT_AVAILABLE),

            CURRENT_RESERVATION_ID_TRACKING_ATTRIBUTE to (latestTripReservationId
                ?: NOT_AVAILABLE),
            CURRENT_RESERVATION_VEHICLE_ID_TRACKING_ATTRIBUTE to (latestVehicleId
                ?: NOT_AVAILABLE)
        )
    }
}
