/*
 * Places pins, routes and polygons on a GoogleMap and moves its camera. Camera fitting feeds
 * points into a LatLngBounds.Builder and then calls moveCamera, which widens latitude spans that
 * are too short, applies padding and retries without padding after an IllegalStateException. The
 * padding array is top-level, so every MapHelper instance shares it; the two setters each write
 * one slot and then push all four slots to the map. The only per-instance state is the
 * search-location marker and the position it was drawn for.
 */
package com.dranoza.dranoza.helpers

import dagger.hilt.android.qualifiers.ApplicationContext
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.annotation.DrawableRes
import androidx.annotation.Px

import com.fullstory.FS
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.libui.convertDpToPixels
import com.dranoza.dranoza.model.Mappable
import com.dranoza.dranoza.ui.book.reviewandreserve.CustomInfoWindowGoogleMap

import javax.inject.Inject

import kotlin.math.abs

class MapHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val loggingHelper: LoggingHelper,
    private val locationHelper: LocationHelper
) {
    /**
     * Holds the single search marker this helper tracks; updateSearchLocationMarker removes it
     * before drawing a replacement.
     */
    private var searchLocationMarker: Marker? = null
    /**
     * Holds the last position given to updateSearchLocationMarker; it is compared by reference to
     * skip redraws.
     */
    private var searchLocationMarkerPosition: GeoPosition? = null

    private fun addMarker(map: GoogleMap, position: GeoPosition, @DrawableRes pin: Int): Marker? =
        map.addMarker(createMarkerOptions(position, pin))

    /**
     * The info window adapter is set for the whole map, so it replaces any earlier adapter for
     * every marker, and the new marker's window opens at once. When addMarker returns null, no
     * window is shown.
     */
    @SuppressLint("PotentialBehaviorOverride")
    private fun addMarkerWithInfoWindow(map: GoogleMap, position: GeoPosition, @DrawableRes pin: Int, activity: Activity, calculatedDistanceAndDuration: String): Marker? {
        map.setInfoWindowAdapter(CustomInfoWindowGoogleMap(activity, calculatedDistanceAndDuration))
        return map.addMarker(createMarkerOptions(position, pin))?.apply { showInfoWindow() }
    }

    private fun addSearchLocationMarker(map: GoogleMap, position: GeoPosition): Marker? =
        addMarker(map, position, R.drawable.ic_search_location_marker)

    /**
     * The anchor (0.5, 1) puts the bottom centre of the icon on the position, so a pin's tip marks
     * the spot; the same value 1 is reused as the z-index.
     */
    private fun createMarkerOptions(position: GeoPosition, @DrawableRes pin: Int): MarkerOptions =
        MarkerOptions()
            .position(position.convertToLatLng())
            .icon(createScaledBitmapDescriptor(pin))
            .anchor(STANDARD_ANCHOR_X, STANDARD_ANCHOR_Y)
            .zIndex(STANDARD_ANCHOR_Y)

    /**
     * Builds the bounds, raises the latitude span to minLatitudeDegrees if needed, and pads by the
     * map_padding dimension or 0; builder.build() needs at least one included point.
     */
    private fun getBoundsAdjustmentUpdate(
        builder: LatLngBounds.Builder,
        applyPadding: Boolean,
        minLatitudeDegrees: Double
    ): CameraUpdate {
        val bounds = adjustBoundsForMinimumLatitudeDegreesWithOffset(
            builder.build(),
            minLatitudeDegrees
        )
        val padding = if (applyPadding) {
            context.resources.getDimensionPixelOffset(R.dimen.map_padding)
        } else 0

        return CameraUpdateFactory.newLatLngBounds(bounds, padding)
    }

    /**
     * With resetZoom the camera also jumps to zoom 16; without it the current zoom is kept.
     */
    private fun getCameraUpdate(position: GeoPosition, resetZoom: Boolean): CameraUpdate {
        val latLng = position.convertToLatLng()
        return if (resetZoom) {
            CameraUpdateFactory.newLatLngZoom(latLng, MAP_DEFAULT_ZOOM_LEVEL)
        } else {
            CameraUpdateFactory.newLatLng(latLng)
        }
    }

    private fun removeMarker(marker: Marker?) {
        marker?.remove()
    }

    /**
     * Sends the shared array in left, top, right, bottom order; with a null map the array is still
     * changed by the caller.
     */
    private fun updatePadding(map: GoogleMap?) {
        map?.setPadding(padding[0], padding[1], padding[2], padding[3])
    }

    /**
     * A null position adds nothing and returns null; empty text gives a plain pin, and any other
     * text also opens an info window showing it.
     */
    fun addDestinationMarker(map: GoogleMap, position: GeoPosition?, activity: Activity, calculatedDistanceAndDuration: String): Marker? {
        return position?.let {
            if (calculatedDistanceAndDuration.isEmpty())
                addMarker(map, it, R.drawable.ic_destination_location_pin)
            else
                addMarkerWithInfoWindow(map, it, R.drawable.ic_destination_location_pin, activity, calculatedDistanceAndDuration)
        }
    }

    fun addFlexTripParkingMarker(map: GoogleMap, position: GeoPosition): Marker? =
        addMarker(map, position, R.drawable.ic_car_pin_flex)

    /**
     * The marker is hidden and has no custom icon, anchor or z-index.
     */
    fun addInvisibleMarker(map: GoogleMap, position: GeoPosition): Marker? {
        val markerOptions = MarkerOptions().position(position.convertToLatLng()).visible(false)
        return map.addMarker(markerOptions)
    }

    fun addOriginMarker(map: GoogleMap, position: GeoPosition?): Marker? =
        position?.let { addMarker(map, it, R.drawable.ic_origin_location_pin) }

    fun addParkingMarker(map: GoogleMap, position: GeoPosition): Marker? =
        addMarker(map, position, R.drawable.ic_parking_pin)

    fun addRoundTripParkingMarker(map: GoogleMap, position: GeoPosition): Marker? =
        addMarker(map, position, R.drawable.ic_car_pin)

    /**
     * Draws only when both ends are known and polyLines has at least one entry; the line runs from
     * origin, through each entry in list order, to destination, and every point also goes into the
     * bounds.
     */
    fun addRoute(map: GoogleMap, originPosition: GeoPosition?, destinationPosition: GeoPosition?, activity: Activity, polyLines: List<HashMap<String, String>>) {
        val builder = LatLngBounds.Builder()
        val polylineOptions = PolylineOptions().run {
            color(activity.getColor(com.zc.android.R.color.color_text_neutral_medium))
            width(convertDpToPixels(4, activity).toFloat())
        }

        if (originPosition != null && destinationPosition != null && !polyLines.isEmpty()) {
            val originLatLng = LatLng(originPosition.latitude.toDouble(), originPosition.longitude.toDouble())
            val destinationLatLng = LatLng(destinationPosition.latitude.toDouble(), destinationPosition.longitude.toDouble())

            polylineOptions.add(originLatLng)
            builder.include(originLatLng)

            polyLines.forEach {
                // Each entry holds decimal strings under "lat" and "lng"; a missing key becomes
                // 0.0, so {"lat": "51.5"} gives (51.5, 0.0).
                val latLng = LatLng(it["lat"]?.toDouble() ?: 0.0, it["lng"]?.toDouble() ?: 0.0)

                polylineOptions.add(latLng)
                builder.include(latLng)
            }

            polylineOptions.add(destinationLatLng)
            builder.include(destinationLatLng)

            // center holds the centre longitude and middle the centre latitude; the extra box of
            // about ±0.001 degrees keeps the bounds from collapsing to a point, e.g. a centre of
            // (51.5, -0.1) adds corners near (51.499, -0.101) and (51.501, -0.099).
            val bounds = builder.build()
            val center = bounds.center.longitude
            val middle = bounds.center.latitude

            // Widen the bounds slightly around the route's centre
            val southwest = LatLng(middle - 0.001f, center - 0.001f)
            val northeast = LatLng(middle + 0.001f, center + 0.001f)

            builder.include(southwest)
            builder.include(northeast)

            // The polyline is added before the camera move, so the route stays drawn even if both
            // camera attempts fail.
            map.addPolyline(polylineOptions)

            // Tries boundsBoundary (200 px) padding first, then 0 padding; if the second attempt
            // also fails, the error is only logged and the camera stays where it is.
            try {
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), boundsBoundary))
            } catch (illegalStateException: IllegalStateException) {
                loggingHelper.logException(illegalStateException)

                try {
                    map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0))
                } catch (exception: IllegalStateException) {
                    loggingHelper.logException(exception)
                }
            }
        }
    }

    /**
     * Enforces a minimum latitude span around the same centre; longitudes are kept. Example:
     * latitudes 10.000 to 10.002 (span 0.002) with a minimum of 0.007 become 10.001 ± 0.0035, so
     * 9.9975 to 10.0045. Bounds already at least that tall are returned unchanged.
     */
    fun adjustBoundsForMinimumLatitudeDegreesWithOffset(bounds: LatLngBounds, minLatitudeDegrees: Double): LatLngBounds {
        val sw: LatLng = bounds.southwest
        val ne: LatLng = bounds.northeast
        val latLngDiff: Double = abs(sw.latitude - ne.latitude)

        val latDegreesBelowMin: Double = minLatitudeDegrees - latLngDiff
        if (latDegreesBelowMin <= 0) return bounds
        val latitudeDegreesOffset = minLatitudeDegrees / 2
        val centerLatitude = bounds.center.latitude
        val adjustedSw = LatLng(centerLatitude - latitudeDegreesOffset, sw.longitude)
        val adjustedNe = LatLng(centerLatitude + latitudeDegreesOffset, ne.longitude)
        return LatLngBounds(adjustedSw, adjustedNe)
    }

    fun animateCameraToLatLng(map: GoogleMap?, latLng: LatLng, resetZoom: Boolean) =
        animateCameraToPosition(map, latLng.toGeoPosition(), resetZoom)

    fun animateCameraToPosition(map: GoogleMap?, latLng: GeoPosition, resetZoom: Boolean) {
        map?.animateCamera(getCameraUpdate(latLng, resetZoom))
    }

    /**
     * Renders the drawable at its intrinsic size times scale, truncated to Int, so 48×48 at scale
     * 0.5 gives 24×24. A drawable that cannot be loaded yields null.
     */
    fun createScaledBitmapDescriptor(id: Int, scale: Double = 1.0): BitmapDescriptor? {
        return FS.Resources_getDrawable(context, id)?.let { drawable ->
            (drawable.intrinsicHeight * scale).toInt().run {
                val width = (drawable.intrinsicWidth * scale).toInt()
                drawable.setBounds(0, 0, width, this)

                val bitmap = Bitmap.createBitmap(width, this, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                drawable.draw(canvas)
                BitmapDescriptorFactory.fromBitmap(bitmap)
            }
        }
    }

    fun disableAllGestures(map: GoogleMap) {
        map.uiSettings.setAllGesturesEnabled(false)
    }

    fun disableMapToolbar(map: GoogleMap) {
        map.uiSettings.isMapToolbarEnabled = false
    }

    fun disableMyLocationButton(map: GoogleMap) {
        map.uiSettings.isMyLocationButtonEnabled = false
    }

    /**
     * Decodes the encoded polyline string with PolyUtil and adds the points in order as the
     * outline; both colours are ARGB ints.
     */
    fun drawPolygon(map: GoogleMap, encodedPath: String, strokeColour: Int, fillColour: Int): Polygon? {
        val points = PolyUtil.decode(encodedPath)
        val polygonOptions = PolygonOptions()

        points.forEach {
            polygonOptions.add(it)
        }

        return map.addPolygon(polygonOptions.apply {
            strokeColor(strokeColour)
            fillColor(fillColour)
        })
    }

    suspend fun getLastKnownPosition() = locationHelper.bestLastKnownPosition()

    /**
     * When animate is false the camera jumps. The retry always animates, and the first exception
     * is logged only if the retry succeeds; otherwise only the second one is logged.
     */
    fun moveCamera(
        map: GoogleMap,
        builder: LatLngBounds.Builder,
        animate: Boolean = true,
        minLatitudeDegrees: Double = MIN_LATITUDE_DEGREES,
    ) {
        val update = getBoundsAdjustmentUpdate(
            builder,
            applyPadding = true,
            minLatitudeDegrees = minLatitudeDegrees
        )
        try {
            if (animate) {
                map.animateCamera(update)
            } else {
                map.moveCamera(update)
            }
        } catch (illegalStateException: IllegalStateException) {
            // Retry without padding
            val bounds = getBoundsAdjustmentUpdate(
                builder,
                applyPadding = false,
                minLatitudeDegrees = minLatitudeDegrees
            )
            try {
                map.animateCamera(bounds)
                loggingHelper.logException(illegalStateException)
            } catch (exception: IllegalStateException) {
                loggingHelper.logException(exception)
            }
        }
    }

    fun moveCameraToLatLng(map: GoogleMap, position: GeoPosition, resetZoom: Boolean) =
        map.moveCamera(getCameraUpdate(position, resetZoom))

    /**
     * Returns the update that was applied, so the caller can reuse it.
     */
    fun moveCameraToLatLngWithZoom(map: GoogleMap, position: GeoPosition, zoom: Float): CameraUpdate {
        val update = CameraUpdateFactory.newLatLngZoom(position.convertToLatLng(), zoom)
        map.moveCamera(update)
        return update
    }

    /**
     * Includes each item's position, then fits with animation and MIN_LATITUDE_DEGREES.
     */
    fun moveCameraToShowAllMappables(mappables: List<Mappable>, map: GoogleMap) {
        val builder = LatLngBounds.Builder()
        mappables.forEach { builder.include(it.position.convertToLatLng()) }
        moveCamera(map, builder)
    }

    fun moveCameraToShowAllMarkers(
        markers: List<Marker>,
        map: GoogleMap,
        animate: Boolean = true,
        minLatitudeDegrees: Double = MIN_LATITUDE_DEGREES
    ) {
        // An empty list returns early and leaves the camera unchanged.
        if (markers.isEmpty()) return
        val builder = LatLngBounds.Builder()
        markers.forEach { builder.include(it.position) }
        moveCamera(map, builder, animate, minLatitudeDegrees)
    }

    /**
     * Bottom is slot 3 and top is slot 1; because the array is shared, a value set here stays in
     * effect for later updates from any instance.
     */
    fun setBottomPadding(map: GoogleMap?, @Px p: Int) {
        padding[3] = p
        updatePadding(map)
    }

    fun setTopPadding(map: GoogleMap, @Px p: Int) {
        padding[1] = p
        updatePadding(map)
    }

    /**
     * Returns early when map is null, or when the position is the same instance as last time; a
     * new object with equal coordinates is still redrawn. A null position removes the marker
     * without adding one.
     */
    fun updateSearchLocationMarker(map: GoogleMap?, searchLocationMarkerPosition: GeoPosition?) {
        if (map == null ||
            this.searchLocationMarkerPosition === searchLocationMarkerPosition
        ) return
        this.searchLocationMarkerPosition = searchLocationMarkerPosition

        // The old marker is removed first, so at most one search marker is on the map.
        removeMarker(searchLocationMarker)

        searchLocationMarkerPosition?.let {
            searchLocationMarker = addSearchLocationMarker(map, it)
        }
    }
}
