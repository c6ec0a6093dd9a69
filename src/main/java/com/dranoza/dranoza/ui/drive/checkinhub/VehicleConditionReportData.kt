/*
 * Accumulates a vehicle condition report step by step as mutable state: trip ids, cleanliness and
 * damage ratings and details, and end-of-trip photos. Each add method copies the existing section
 * with new values or creates it when absent, so a rating and its details can be set in either
 * order without losing each other. The clear methods empty only the pending images of a section
 * that already exists. Equality and hashing cover the sections and ids but leave out the timestamp
 * and version.
 */
package com.dranoza.dranoza.ui.drive.checkinhub

import com.dranoza.dranoza.model.CapturePhotoData
import com.dranoza.dranoza.model.Cleanliness
import com.dranoza.dranoza.model.Damage
import com.dranoza.dranoza.model.EndOfTripPhotos

import java.io.File
import java.io.Serializable
import java.time.ZonedDateTime

/**
 * Primary model class that will store the data
 *
 */
class VehicleConditionReportData(
    val version: Int = 1
) : Serializable {
    var cleanliness: Cleanliness? = null
    var damage: Damage? = null
    var endOfTripPhotos: EndOfTripPhotos? = null
    var vehicleId: String = ""
    var reservationId: String = ""
    /**
     * Set when the object is created; no method here updates it.
     */
    var reportTimestamp: ZonedDateTime = ZonedDateTime.now()

    /**
     * Does nothing when cleanliness is null.
     */
    fun clearCleanlinessReportImages() {
        cleanliness?.let { cleanliness = it.copy(imagesToUpload = emptyMap()) }
    }

    fun clearDamageReportImages() {
        damage?.let { damage = it.copy(imagesToUpload = emptyMap()) }
    }

    fun addTripDetails(vehicleId: String, reservationId: String) {
        this.vehicleId = vehicleId
        this.reservationId = reservationId
    }

    fun addCleanlinessRating(id: String, name: String) {
        // Keeps earlier categories, description and images when the rating is added later.
        cleanliness = (cleanliness?.copy(ratingId = id, ratingName = name)) ?: Cleanliness(ratingId = id, ratingName = name)
    }


    fun addCleanlinessData(
        categories: List<String> = emptyList(),
        description: String = "",
        photos: Map<File, String>

    ) {
        // An omitted argument resets categories or description to its default, while an existing
        // rating survives the copy.
        cleanliness = (cleanliness?.copy(
            description = description,
            categories = categories,
            imagesToUpload = photos
        ))
            ?: Cleanliness(categories = categories, description = description, imagesToUpload = photos)
    }

    /**
     * Overload taking photos already as CapturePhotoData; it leaves categories and description
     * untouched.
     */
    fun addDamageReportData(photos: Map<File, CapturePhotoData>, exteriorPhotoCirclesUsed: Int) {
        damage = (damage?.copy(
            imagesToUpload = photos,
            exteriorPhotoCirclesUsed = exteriorPhotoCirclesUsed
        ))
            ?: Damage(imagesToUpload = photos, exteriorPhotoCirclesUsed = exteriorPhotoCirclesUsed)
    }

    fun addDamageRating(id: String, name: String) {
        damage = damage?.copy(ratingId = id, ratingName = name) ?: Damage(ratingId = id, ratingName = name)
    }

    fun addDamageReportData(
        categories: List<String> = emptyList(),
        description: String = "",
        photos: Map<File, String>
    ) {
        // Plain timestamp strings become CapturePhotoData with an empty vehicle location through
        // toCapturePhotoData.
        damage = (damage?.copy(
            description = description,
            categories = categories,
            imagesToUpload = photos.toCapturePhotoData()
        ))
            ?: Damage(categories = categories, description = description, imagesToUpload = photos.toCapturePhotoData())
    }

    /**
     * Replaces any earlier end-of-trip photos rather than merging with them.
     */
    fun addEndOfTripPhotos(photos: HashMap<File, CapturePhotoData>) {
        endOfTripPhotos = EndOfTripPhotos(photos)
    }

    // Timestamp and version are not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VehicleConditionReportData

        if (cleanliness != other.cleanliness) return false
        if (damage != other.damage) return false
        if (endOfTripPhotos != other.endOfTripPhotos) return false
        if (vehicleId != other.vehicleId) return false
        if (reservationId != other.reservationId) return false

        return true
    }

    override fun hashCode(): Int {
        // Null sections hash as 0; an object with only ids set mixes 0, 0 and 0 before the id
        // hashes.
        var result = cleanliness?.hashCode() ?: 0
        result = 31 * result + (damage?.hashCode() ?: 0)
        result = 31 * result + (endOfTripPhotos?.hashCode() ?: 0)
        result = 31 * result + vehicleId.hashCode()
        result = 31 * result + reservationId.hashCode()
        return result
    }
}
