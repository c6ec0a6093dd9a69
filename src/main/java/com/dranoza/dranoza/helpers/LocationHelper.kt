/*
 * Answers location questions for the rest of the app: whether location providers and airplane mode
 * are on, whether a fix can be accepted as real, which search box surrounds a point, and how far
 * apart two positions are. Last known fixes come only from the injected fused location repository.
 * The suspend methods build on one another: bestLastKnownLocation feeds bestLastKnownPosition and
 * currentRegionBounds, and getDefaultSearchLocation builds on bestLastKnownPosition. The singleton
 * holds no mutable fields of its own, so its methods need no particular call order.
 */
package com.dranoza.dranoza.helpers

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.RectangularBounds
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.FusedLocationRepository
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.LocationSearchType
import com.dranoza.dranoza.model.NamedLocation
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.shared.helpers.PermissionsHelper
import com.dranoza.dranoza.shared.helpers.locationPermissions
import com.dranoza.dranoza.ui.drive.ServiceState
import com.dranoza.dranoza.ui.drive.permissionStateToServiceState
import java8.util.Optional
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationHelper @Inject constructor(@ApplicationContext val context: Context,
                                         val permissionsHelper: PermissionsHelper,
                                         val resourceHelper: ResourceHelper,
                                         val featureSwitch: FeatureSwitch,
                                         private val locationRepository: FusedLocationRepository) {

    /**
     * Reads the airplane-mode setting with a default of 0 when the setting is absent, and any
     * nonzero value counts as on.
     */
    fun isAirplaneModeOn(): Boolean = Settings.System.getInt(context.contentResolver,
        Settings.Global.AIRPLANE_MODE_ON, 0) != 0

    /**
     * True when either the GPS or the network provider is enabled, so a device with only network
     * location still counts as active.
     */
    fun activeLocationServicesEnabled(): Boolean {
        val locationManager: LocationManager = context.getSystemService(
            Context.LOCATION_SERVICE) as LocationManager

        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
    /**
     * With both providers off the result is DISABLED whatever the permissions are; otherwise the
     * permission state alone decides the service state.
     */
    fun serviceState(locationPermissionsState: PermissionsState) =
        if (activeLocationServicesEnabled()) {
            permissionStateToServiceState(locationPermissionsState)
        } else {
            ServiceState.DISABLED
        }


    /**
     * Heuristic for API levels without Location.isMock: a fix exactly at 0,0 or with an accuracy
     * radius above 100 m counts as mock, so accuracy 150f is rejected while 100f passes.
     */
    private fun isMockLocation(location: Location) =
        ((location.latitude == 0.0 && location.longitude == 0.0) || location.accuracy > 100f)

    /**
     * The ALLOW_MOCK_LOCATIONS flag makes every location legitimate; otherwise API 31 and above
     * use the platform mock marker and older versions use the heuristic above.
     */
    fun isLegitimate(location: Location): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            featureSwitch.isEnabled(FeatureFlag.ALLOW_MOCK_LOCATIONS) || !location.isMock
        } else {
            featureSwitch.isEnabled(FeatureFlag.ALLOW_MOCK_LOCATIONS) || !isMockLocation(location)
        }

    /**
     * Builds a box of plus or minus one degree on each axis, so a centre at 10.0, 20.0 gives
     * south-west 9.0, 19.0 and north-east 11.0, 21.0.
     */
    private fun getRegionAroundPoint(centre: Location): RectangularBounds {
        val delta = LAT_LNG_INCREMENT_FOR_APPROX_100KM
        val northEast = LatLng(centre.latitude + delta, centre.longitude + delta)
        val southWest = LatLng(centre.latitude - delta, centre.longitude - delta)
        return RectangularBounds.newInstance(southWest, northEast)
    }
    /**
     * Null when the repository has no last location; otherwise a box around that location.
     */
    suspend fun currentRegionBounds(): RectangularBounds? =
        bestLastKnownLocation()?.let {
            getRegionAroundPoint(it)
        }
    /**
     * GeoPosition holds floats, so they are widened to doubles before the same box calculation is
     * reused.
     */
    fun getRegionAroundPosition(position: GeoPosition): RectangularBounds {
        val location = Location("").apply {
            latitude = position.latitude.toDouble()
            longitude = position.longitude.toDouble()
        }
        return getRegionAroundPoint(location)
    }

    /**
     * Narrows doubles to floats, which loses precision beyond float resolution; a null location
     * maps to null.
     */
    private fun toGeoPosition(location: Location?): GeoPosition? =
        location?.let { GeoPosition(it.latitude.toFloat(), it.longitude.toFloat()) }

    /**
     * False if either position is null; the comparison is strict, so a distance exactly equal to
     * the allowance does not count as near.
     */
    fun areNearWithinTolerance(positionOne: GeoPosition?, positionTwo: GeoPosition?, distanceAllowedInMeters: Int): Boolean =
        positionOne != null
                && positionTwo != null
                && getDistanceInMeters(positionOne, positionTwo) < distanceAllowedInMeters

    /**
     * Location.distanceBetween writes the distance into the first array slot and writes bearings
     * only when the array is longer, so a one-element array receives just the distance.
     */
    fun getDistanceInMeters(positionOne: GeoPosition, positionTwo: GeoPosition): Float {
        var result = FloatArray(1)
        Location.distanceBetween(positionOne.latitude.toDouble(), positionOne.longitude.toDouble(),
            positionTwo.latitude.toDouble(), positionTwo.longitude.toDouble(), result)
        return result[0]

    }

    /**
     * Keeps preferredAddress unless location permissions are granted and a last known position
     * exists; in that case it returns a current-location entry named from resources.
     */
    suspend fun getDefaultSearchLocation(preferredAddress: NamedLocation): NamedLocation {
        var result: NamedLocation = preferredAddress
        if (permissionsHelper.granted(context, *locationPermissions())) {
            val locationOptional = bestLastKnownPosition()
            if (locationOptional.isPresent){
                result = NamedLocation(
                    position = locationOptional.get(),
                    name = resourceHelper.getString(R.string.search_current_location)!!,
                    locationSearchType = LocationSearchType.CURRENT_LOCATION
                )
            }
        }
        return result
    }

    suspend fun bestLastKnownPosition(): Optional<GeoPosition> =
        Optional.ofNullable(toGeoPosition(bestLastKnownLocation()))

    suspend fun bestLastKnownLocation(): Location? = locationRepository.getLastLocation()

}

const val LAT_LNG_INCREMENT_FOR_APPROX_100KM = 1
