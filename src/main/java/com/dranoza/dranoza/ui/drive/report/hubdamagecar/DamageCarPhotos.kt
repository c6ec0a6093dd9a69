/*
 * Keeps damage photos for six car locations, each a map from image file to a string, and derives
 * counts from them. Callers edit a location's live map obtained from getMapByLocation. The counts
 * and getPhotosToSend read those same maps, so edits show up at once.
 */
package com.dranoza.dranoza.ui.drive.report.hubdamagecar

import com.dranoza.dranoza.model.CapturePhotoData
import com.dranoza.dranoza.ui.drive.report.hubdamagecar.SelectPhotoLocation.FRONT
import com.dranoza.dranoza.ui.drive.report.hubdamagecar.SelectPhotoLocation.FRONT_LEFT
import com.dranoza.dranoza.ui.drive.report.hubdamagecar.SelectPhotoLocation.FRONT_RIGHT
import com.dranoza.dranoza.ui.drive.report.hubdamagecar.SelectPhotoLocation.REAR
import com.dranoza.dranoza.ui.drive.report.hubdamagecar.SelectPhotoLocation.REAR_LEFT
import com.dranoza.dranoza.ui.drive.report.hubdamagecar.SelectPhotoLocation.REAR_RIGHT
import java.io.File
import java.io.Serializable
import java.util.ArrayList

class DamageCarPhotos : Serializable {
    val frontItemMap: MutableMap<File, String> = mutableMapOf()
    val frontLeftItemMap: MutableMap<File, String> = mutableMapOf()
    val frontRightItemMap: MutableMap<File, String> = mutableMapOf()
    val backItemMap: MutableMap<File, String> = mutableMapOf()
    val rearLeftItemMap: MutableMap<File, String> = mutableMapOf()
    val rearRightItemMap: MutableMap<File, String> = mutableMapOf()

    fun isEmpty(): Boolean = photosCount == 0

    fun isNotEmpty(): Boolean = !isEmpty()

    /**
     * Sums all six map sizes; for example, two front photos plus one rear-left photo gives 3.
     */
    val photosCount: Int
        get() = itemMaps.sumOf { it.size }

    /**
     * Rebuilt on each access, but it holds the same live maps, not copies.
     */
    private val itemMaps: ArrayList<MutableMap<File, String>>
        get() = arrayListOf(
            frontItemMap,
            backItemMap,
            frontLeftItemMap,
            frontRightItemMap,
            rearLeftItemMap,
            rearRightItemMap
        )

    /**
     * Tags each entry with its location's value string and merges the six lists. If a File is
     * present in two maps, the later entry in this order is kept.
     */
    fun getPhotosToSend(): Map<File, CapturePhotoData> {
        return listOf(
            frontItemMap.map { e -> e.key to CapturePhotoData(e.value, FRONT.value) },
            frontLeftItemMap.map { e -> e.key to CapturePhotoData(e.value, FRONT_LEFT.value) },
            frontRightItemMap.map { e -> e.key to CapturePhotoData(e.value, FRONT_RIGHT.value) },
            backItemMap.map { e -> e.key to CapturePhotoData(e.value, REAR.value) },
            rearLeftItemMap.map { e -> e.key to CapturePhotoData(e.value, REAR_LEFT.value) },
            rearRightItemMap.map { e -> e.key to CapturePhotoData(e.value, REAR_RIGHT.value) }
        )
            .flatten()
            .toMap()
    }

    /**
     * Counts locations with at least one photo; for example, if only front and rear are filled,
     * this gives 2.
     */
    fun getSelectedAreasCount(): Int =
        itemMaps
            .filter { it.isNotEmpty() }
            .size

    /**
     * Returns the field itself, so edits by callers change this object. REAR reaches backItemMap
     * through the else branch.
     */
    fun getMapByLocation(photoLocation: SelectPhotoLocation): MutableMap<File, String> {
        return when (photoLocation) {
            FRONT -> frontItemMap
            FRONT_LEFT -> frontLeftItemMap
            FRONT_RIGHT -> frontRightItemMap
            REAR_LEFT -> rearLeftItemMap
            REAR_RIGHT -> rearRightItemMap
            else -> backItemMap
        }
    }

    /**
     * There are exactly six maps, so this is true only when every location has a photo.
     */
    fun areAllAreasSelected() = getSelectedAreasCount() >= NUMBER_OF_AREAS
}
