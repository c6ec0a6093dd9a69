/*
 * Gives callers a one-shot last known location and per-key streams of high-accuracy location
 * updates from the fused location provider. getLastLocation returns null when fine-location
 * permission is missing, and getLastPosition converts its result to a GeoPosition.
 * getLocationUpdates stores each listener in the callbacks map under the caller's key and
 * registers it with the client. The flow's close handler unregisters that listener, and
 * removeLocationUpdates stops a key's updates from outside the flow.
 */
package com.dranoza.dranoza.api.repositories

import dagger.hilt.android.qualifiers.ApplicationContext
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY
import com.dranoza.dranoza.helpers.geoPosition
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.shared.helpers.PermissionsHelper
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * A cached fix older than 3,600,000 ms is not returned by getLastLocation.
 */
private const val MAX_UPDATE_AGE = 60 * 60 * 1000L // 1 hour in milliseconds

/**
 * Requested interval between updates: 5,000 ms, or 5 seconds.
 */
private const val UPDATE_INTERVAL_MILLIS = 5_000L

@Singleton
class FusedLocationRepository
@Inject
constructor(
    @ApplicationContext val context: Context,
    val permissionsHelper: PermissionsHelper,
) {
  private val TAG: String = FusedLocationRepository::class.java.simpleName
  // The client is created on first use, not at construction.
  private val locationClient
      by lazy { LocationServices.getFusedLocationProviderClient(context) }

  private val lastLocationRequest =
      LastLocationRequest.Builder()
          .setMaxUpdateAgeMillis(MAX_UPDATE_AGE)
          .build()

  // Active listeners, keyed by the caller's id
  private val callbacks = mutableMapOf<Int, LocationListener>()


  @SuppressLint("MissingPermission")
  suspend fun getLastLocation(): Location? {
    // The MissingPermission suppression relies on this check: without permission the client is
    // never called.
    if (!permissionsHelper.granted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
      return null
    }
    // Suspends until the Task completes; the result is null when no fix within the max age exists.
    return locationClient.getLastLocation(lastLocationRequest).await().also { Timber.d("getLastLocation: $it") }
  }

  suspend fun getLastPosition(): GeoPosition? {
    val lastLocation = getLastLocation()
    return lastLocation?.geoPosition().also { Timber.d("getLastPosition: $it") }
  }

  @SuppressLint("MissingPermission")
  fun getLocationUpdates(key: Int): Flow<Location> = callbackFlow {
    // A second subscription with the same key unregisters the earlier listener, so each key keeps
    // one active registration.
    if (callbacks.containsKey(key)) {
      removeLocationUpdates(key)
    }

    val listener = LocationListener { location ->
      Timber.d("$TAG location callback result $location")
      // trySend does not suspend; a fix the channel cannot accept is dropped.
      trySend(location)
    }

    callbacks[key] = listener

    val locationRequest =
        LocationRequest.Builder(PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_MILLIS)
            .setMinUpdateDistanceMeters(0f)
            .build()

    // Suspends until registration completes; callbacks run on the main thread.
    locationClient.requestLocationUpdates(locationRequest, listener, Looper.getMainLooper()).await()
    // Keeps the flow open until the collector cancels, then unregisters this flow's listener.
    awaitClose {
      locationClient.removeLocationUpdates(listener)
      // Identity check: if a newer flow replaced this key, its listener stays in the map.
      if (callbacks[key] === listener) callbacks.remove(key)
    }
  }

  // Only unregisters the listener; a flow collecting under this key stays open until its collector
  // cancels.
  fun removeLocationUpdates(key: Int) {
    callbacks[key]?.let { locationClient.removeLocationUpdates(it) }
    callbacks.remove(key)
  }
}
