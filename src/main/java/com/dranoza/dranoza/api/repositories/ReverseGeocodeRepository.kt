/*
 * Turns a position into a street address, country code, locality, admin area and country name
 * using the platform Geocoder. Results are cached by the position rounded to five decimals, for
 * the reverse-geocode time to live. lookup returns an Observable that runs the request on the io
 * scheduler through the cache's loader. vehicleAddress and vehicleCountry block on the caller's
 * thread after a cache miss and store only successes. A missing geocoder, an empty result and an
 * IOException all give the same no-results Failure.
 */
package com.dranoza.dranoza.api.repositories

import android.annotation.SuppressLint
import android.location.Address
import android.location.Geocoder

import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.AddressHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.RxSchedulerFactory
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.LocationSearchType
import com.dranoza.dranoza.model.NamedLocation

import java.io.IOException
import java.util.Objects

import javax.inject.Inject

import rx.Observable

class ReverseGeocodeRepository @Inject constructor(
    private val loggingHelper: LoggingHelper,
    private val addressHelper: AddressHelper,
    private val schedulers: RxSchedulerFactory,
    private val geocoder: Geocoder,
    private val resourceHelper: ResourceHelper,
    timeHelper: TimeHelper,
    private val geocoderWrapper: GeocoderWrapper,
) {
    private val repositoryCache = RepositoryCache<GeocodeResult>(
        timeHelper,
        REVERSE_GEOCODE_CACHE_VALUE_TIME_TO_LIVE!!,
    )

    /**
     * Two positions share a cache entry when both coordinates agree to five decimals; for example,
     * 40.712781 and 40.712779 both format as 40.71278. String.format here uses the default locale,
     * so the decimal separator in keys can differ by device.
     */
    @SuppressLint("DefaultLocale")
    private fun cacheKey(position: GeoPosition): String =
        "${String.format("%.5f", position.latitude)} ${
            String.format("%.5f", position.longitude)
        }"

    /**
     * Get the addresses from the geocoder.
     * Throws an IOException if there is a problem, e.g. service not available.
     *
     * @param geoPosition geographic position to search for
     * @return List of addresses found, null if there was an issue (e.g. geocoding not enabled)
     * @throws IOException
     */
    @Throws(IOException::class)
    @Suppress("DEPRECATION")
    private fun getAddresses(geoPosition: GeoPosition): List<Address>? =
        geocoder.getFromLocation(geoPosition.latitude.toDouble(), geoPosition.longitude.toDouble(), 1)

    /**
     * A missing locality, admin area or country name becomes an empty string, while the country
     * code is passed through and may be null. requireNonNull throws if the helper gives no street
     * address.
     */
    private fun getResult(position: GeoPosition, address: Address): GeocodeResult.Success {

        val locality = address.locality ?: ""
        val adminArea = address.adminArea ?: ""
        val countryName = address.countryName ?: ""
        val location = NamedLocation(
            position,
            Objects.requireNonNull(addressHelper.getStreetAddress(address)),
            LocationSearchType.SEARCHED_ADDRESS,
        )
        return GeocodeResult.Success(
            position,
            location,
            address.countryCode,
            locality,
            adminArea,
            countryName,
        )
    }

    private fun performGeocodeRequest(geoPosition: GeoPosition): GeocodeResult {
        return if (geocoderWrapper.isGeocoderPresent()) {
            try {
                // Only the first address is used, since at most one is requested. The inner return
                // exits the function; a null or empty list falls through to the Failure below.
                getAddresses(geoPosition)?.takeIf { it.isNotEmpty() }?.let {
                    return getResult(geoPosition, it[0])
                }
            } catch (ex: IOException) {
                // IO errors are logged and not rethrown, ending in the same no-results failure.
                loggingHelper.logException(ex)
            }
            // If no success and geocoder is present, return a plain message
            GeocodeResult.Failure(
                geoPosition,
                Objects.requireNonNull(resourceHelper.getString(R.string.geocoding_no_results_message)),
            )
        } else {
            // Geo-coding is not available
            GeocodeResult.Failure(
                geoPosition,
                Objects.requireNonNull(resourceHelper.getString(R.string.geocoding_no_results_message)),
            )
        }
    }

    fun lookup(geoPosition: GeoPosition): Observable<GeocodeResult> {
        val requestKey = cacheKey(geoPosition)
        return repositoryCache.getValue(requestKey, {
            // fromCallable defers the blocking geocoder call until subscription, and subscribeOn
            // moves it to the io scheduler.
            Observable.fromCallable { performGeocodeRequest(geoPosition) }
                .subscribeOn(schedulers.io())
        })
    }

    fun vehicleAddress(position: GeoPosition): GeocodeResult.Success? {
        val key = cacheKey(position)
        // First, look in the cache
        val cachedResult = repositoryCache.getValue(key)
        // A cached entry counts only when it yields address details; otherwise a fresh, blocking
        // geocoder call is made.
        val address = cachedResult?.addressDetails()
        if (address != null) {
            return address
        }
        // Not found in cache, get from geocoder and add to the cache
        return when (val response = performGeocodeRequest(position)) {
            is GeocodeResult.Success -> {
                repositoryCache.cacheValue(key, response)
                response
            }

            else -> {
                null
            }
        }
    }

    fun vehicleCountry(position: GeoPosition): String? {
        val key = cacheKey(position)
        // First, look in the cache
        val cachedResult = repositoryCache.getValue(key)
        // A cache hit needs a non-null country code, so a cached entry without one triggers a new
        // request each time.
        val countryCode = cachedResult?.countryCode()
        if (countryCode != null) {
            return countryCode
        }
        // Not found in cache, get from geocoder and add to the cache
        return when (val response = performGeocodeRequest(position)) {
            is GeocodeResult.Success -> {
                repositoryCache.cacheValue(key, response)
                response.countryCode()
            }

            else -> {
                null
            }
        }
    }
}
