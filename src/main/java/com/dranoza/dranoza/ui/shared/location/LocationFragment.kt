/*
 * Fetches the device's last known location and reports it through LocationUpdate, to the parent
 * fragment or to the activity when there is no parent. fetchLocation runs in lifecycleScope and
 * reports a timeout when location services are off, the fragment is no longer added, or the fix is
 * missing or too inaccurate. locationPending makes later calls return early while a fetch is
 * running. The flag is saved with the instance state and restarts the fetch in onCreate after
 * recreation; a successful resolution result from onActivityResult also restarts it.
 */
package com.dranoza.dranoza.ui.shared.location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.dranoza.dranoza.helpers.LocationHelper
import com.dranoza.dranoza.model.GeoPosition
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LocationFragment @Inject constructor() : Hilt_LocationFragment<LocationFragment.LocationUpdate>() {

  @Inject lateinit var locationHelper: LocationHelper

  /**
   * True from the start of a fetch until it reports a position or a timeout.
   */
  private var locationPending = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    if (savedInstanceState != null) {
      // A fetch that was running before recreation is started again.
      if (savedInstanceState.getBoolean(LOCATION_PENDING)) fetchLocation()
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putBoolean(LOCATION_PENDING, locationPending)
  }

  fun trackScreenView() {}

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Only CONNECTION_RESOLUTION_REQUEST is handled, and only RESULT_OK retries; other codes and
    // results are ignored.
    when (requestCode) {
      CONNECTION_RESOLUTION_REQUEST -> {
        if (resultCode == Activity.RESULT_OK) {
          fetchLocation()
        }
      }
    }
  }

  /**
   * A null location or one without accuracy is rejected; otherwise the accuracy radius in meters
   * must not exceed the limit.
   */
  private fun canUseLocation(location: Location?): Boolean = location != null &&
    location.hasAccuracy() && location.accuracy <= DEFAULT_LOCATION_MAX_ACCEPTED_ACCURACY_IN_METERS

  @SuppressLint("MissingPermission")
  fun fetchLocation(): Job = lifecycleScope.launch {
    // This check runs before the pending check, so a timeout is reported even while another fetch
    // is pending.
    if (!locationHelper.activeLocationServicesEnabled()) {
      onLocationTimeout()
      return@launch
    }

    if (locationPending) return@launch

    locationPending = true

    val location = locationHelper.bestLastKnownLocation()
    // A location that passes canUseLocation is non-null, which the !! relies on; on failure the
    // flag is cleared so a later call can try again.
    if (isAdded && canUseLocation(location))
      notifyWithPosition(GeoPosition(location!!.latitude, location.longitude))
    else {
      onLocationTimeout()
      locationPending = false
    }
  }

  private fun notifyWithPosition(position: GeoPosition) {
    onPositionUpdated(position)
    locationPending = false
  }

  /**
   * The target resolves to null when it does not implement LocationUpdate, and then no callback is
   * made.
   */
  private fun onLocationTimeout() {
    (if (parentFragment == null) activity as? LocationUpdate else
      parentFragment as? LocationUpdate)?.onGeoPositionTimeout()
  }

  private fun onPositionUpdated(devicePosition: GeoPosition) {
    (if (parentFragment == null) activity as? LocationUpdate else
      parentFragment as? LocationUpdate)?.onGeoPositionUpdated(devicePosition)
  }

  interface LocationUpdate {
    fun onGeoPositionUpdated(devicePosition: GeoPosition)
    fun onGeoPositionTimeout()
  }
}

private const val LOCATION_PENDING = "location pending"
