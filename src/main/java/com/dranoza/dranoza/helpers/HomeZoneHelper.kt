package com.dranoza.dranoza.helpers

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polygon
import com.google.maps.android.PolyUtil
import com.zc.android.R
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.HomeZone
import javax.inject.Inject

class HomeZoneHelper @Inject constructor(
    private val mapHelper : MapHelper,
    private val loggingHelper: LoggingHelper,
    private var resourceHelper : ResourceHelper
) {
    /**
     * Holds only the polygons drawn by the most recent addHomeZoneToMap call. clearHomeZone
     * removes these from the map.
     */
    var homeZonePolygons: MutableCollection<Polygon> = mutableListOf()

    /*
    Give a list of path point, ensure that it can be decode by the PolyUtil.decode method
     */
    private fun arePathsValid(paths: Array<String>): Boolean {
        paths.forEach {
            try {
                // Decoding is used purely as a check. Any exception rejects the whole path list,
                // so one bad path invalidates the zone.
                PolyUtil.decode(it)
            } catch (e: Exception) {
                return false
            }
        }
        return true
    }

    /*
    Checked that list of home zone paths are valid
     */
    private fun isHomeZoneValid(homeZone: HomeZone): Boolean {
        // Empty included or excluded lists count as valid.
        return arePathsValid(homeZone.included) && arePathsValid(homeZone.excluded)
    }

    /*
    Given a home zone, add the included and excluded paths to the map, add the polygons to a list that can be cleared later
     */
    fun addHomeZoneToMap(map: GoogleMap, homeZone: HomeZone) {
        val newHomeZonePolygons = mutableListOf<Polygon>()
        if (isHomeZoneValid(homeZone)) {
            val includedFillColorInt = resourceHelper.getColor(R.color.color_bg_flex)
            val includedStrokeColorInt = resourceHelper.getColor(R.color.color_overlay_flex)
            val excludedFillColorInt = resourceHelper.getColor(R.color.color_bg_negative)
            val excludedStrokeColorInt = resourceHelper.getColor(R.color.color_overlay_negative)

            homeZone.included.forEach { encodedPath ->
                val polygon = mapHelper.drawPolygon(map, encodedPath, includedStrokeColorInt, includedFillColorInt)
                polygon?.let { newHomeZonePolygons.add(it) }
            }

            homeZone.excluded.forEach { encodedPath ->
                val polygon = mapHelper.drawPolygon(map, encodedPath, excludedStrokeColorInt, excludedFillColorInt)
                polygon?.let { newHomeZonePolygons.add(it) }
            }

        } else {
            // For an invalid zone nothing is drawn, and the tracked list becomes empty.
            loggingHelper.logException(RuntimeException("Attempted to draw an invalid homeZone: $homeZone"))
        }
        // Replaces the tracked list without removing earlier polygons from the map. Call
        // clearHomeZone first, or the old polygons stay drawn and can no longer be removed.
        homeZonePolygons = newHomeZonePolygons
    }

    /*
    Remove all current homeZonePolygons from map
     */
    fun clearHomeZone() {
        // Polygons are removed from the map before the list is cleared, so none are left on the
        // map unreferenced.
        homeZonePolygons.forEach { it.remove() }
        homeZonePolygons.clear()
    }

    /*
    Check whether a position is in a valid area within a home zone. *Careful - this is a computationally intensive loop.
     */
    fun inAValidZone(position: GeoPosition, homeZone: HomeZone?): Boolean {
        val latLng = LatLng(position.latitude.toDouble(), position.longitude.toDouble())
        if (homeZone == null ) {
            // don't have any HomeZone
            return false
        } else if (!isHomeZoneValid(homeZone)){
            loggingHelper.logException(RuntimeException("No valid homeZone: $homeZone"))
            return false
        }

        var isNotInExcluded = true
        var isInIncluded = false

        // Paths are decoded again on every call, which is why this check is costly.
        for (path in homeZone.included) {
            if (PolyUtil.containsLocation(latLng, PolyUtil.decode(path), true)) {
                isInIncluded = true
                break
            }
        }

        for (path in homeZone.excluded) {
            if (PolyUtil.containsLocation(latLng, PolyUtil.decode(path), true)) {
                isNotInExcluded = false
                break
            }
        }

        // A position counts only if it lies inside at least one included path and inside no
        // excluded path. With no included paths the result is always false.
        return isInIncluded && isNotInExcluded
    }
}
