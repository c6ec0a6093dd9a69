/*
 * Loads availability for a vehicle over a start–end window from the REST bridge, with a one-minute
 * cache keyed per request so quick repeats reuse the last answer. A request without its own
 * account id falls back to the account selected in AccountRepository, both for the key and for the
 * call. A successful response with no body or no availability segments becomes the generic failure
 * and is not cached. Network errors map to NetworkFailure, and other failures map to the server
 * message or the generic one.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.bridge.ApiVehicleAvailability
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.api.rest.getMessage
import com.dranoza.dranoza.events.availability.VehicleAvailabilityRequest
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.VehicleAvailability
import com.dranoza.dranoza.shared.SessionManager

import java.time.Duration
import java.time.format.DateTimeFormatter

import javax.inject.Inject
import javax.inject.Singleton

val VEHICLE_AVAILABILITY_CACHE_VALUE_TIME_TO_LIVE: Duration = Duration.ofMinutes(1)

@Singleton
class VehicleAvailabilityRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    timeHelper: TimeHelper,
    sessionManager: SessionManager,
    private val resourceHelper: ResourceHelper,
    private val accountRepository: AccountRepository,
) : BaseRepository<VehicleAvailability>(sessionManager) {

    // Maps the API object to the model, passing false as the second argument and carrying the
    // cancel-by-date-without-fee value through unchanged.
    private fun ApiVehicleAvailability.toModel(): VehicleAvailability =
        VehicleAvailability(
            this.availabilitySegments(),
            false,
            this.cancelByDateWithoutFee
        )

    override val repositoryCache: RepositoryCache<VehicleAvailability> =
        RepositoryCache(timeHelper, VEHICLE_AVAILABILITY_CACHE_VALUE_TIME_TO_LIVE)

    // The key combines the vehicle, the request's account (or else the selected account), start and
    // end, so switching the selected account misses the cache.
    private val VehicleAvailabilityRequest.cacheKey
        get() = "$vehicleId,${accountId ?: accountRepository.selectedAccountId},$start,$accountRepository.selectedAccountId,$end"

    suspend fun getVehicleAvailability(request: VehicleAvailabilityRequest):
        Result<VehicleAvailability> {

        val cachedValue = repositoryCache.getValue(request.cacheKey)
        if (cachedValue != null) {
            return Result.Success(cachedValue)
        }

        // Start and end are sent as ISO-8601 offset date-time strings, so the request's zone
        // offset travels with each value.
        return when (val result = restAdapterHelper.bridgeRestService.getVehicleAvailability(
            request.vehicleId,
            request.accountId ?: accountRepository.selectedAccountId,
            request.start.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
            request.end.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
            2,
            12,
            request.bookingId,
        )) {
            is CallResult.Success -> {
                val availability = result.data

                if (availability == null) {
                    return Result.Failure(resourceHelper.getGenericFailureMessage())
                }

                val segments = availability.apiAvailabilitySegments
                // Null and empty segment lists are treated alike: the result is a failure and
                // nothing is cached.
                if (segments.isNullOrEmpty()) {
                    Result.Failure(resourceHelper.getGenericFailureMessage())
                } else {
                    repositoryCache.cacheValue(availability.toModel())
                    Result.Success(availability.toModel())
                }
            }
            is CallResult.NetworkError -> Result.NetworkFailure
            else -> Result.Failure(result.getMessage() ?: resourceHelper.getGenericFailureMessage())
        }
    }
}
