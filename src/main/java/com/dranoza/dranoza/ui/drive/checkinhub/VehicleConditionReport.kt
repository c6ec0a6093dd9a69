/*
 * Combines a report request with photo reference lists for damage, cleanliness and end of trip,
 * and converts them into the API report model. toApiVehicleReportModel copies the ids and
 * timestamp from the request, tags the report with REPORT_TYPE, and builds each section only when
 * its source is present.
 */
package com.dranoza.dranoza.ui.drive.checkinhub

import com.dranoza.dranoza.api.bridge.ApiCleanliness
import com.dranoza.dranoza.api.bridge.ApiDamage
import com.dranoza.dranoza.api.bridge.ApiEndOfTripPhotos
import com.dranoza.dranoza.api.bridge.ApiVehicleConditionReport
import com.dranoza.dranoza.api.bridge.CapturePhotoReference
import com.dranoza.dranoza.api.bridge.CleanlinessPhotoReference
import com.dranoza.dranoza.events.report.VehicleConditionReportRequest

import java.io.Serializable

data class VehicleConditionReport(
    val request: VehicleConditionReportRequest,
    val damageListPhotos: List<CapturePhotoReference>,
    val cleanlinessListPhotos: List<CapturePhotoReference>,
    val endOfTripPhotos: List<CapturePhotoReference>,
    val version: Int = 1
) : Serializable {


    /**
     * Copies only fileName and captureTimestamp from each reference; an empty list gives an empty
     * list.
     */
    private fun getCleanlinessPhotoReference(cleanlinessListPhotos: List<CapturePhotoReference>): List<CleanlinessPhotoReference> {
        return cleanlinessListPhotos.map { it ->
            CleanlinessPhotoReference(it.fileName, it.captureTimestamp)
        }
    }

    /**
     * Damage and cleanliness sections are null whenever the request lacks them, even if photos
     * were supplied; the end-of-trip section is null when its list is empty.
     */
    fun toApiVehicleReportModel(): ApiVehicleConditionReport {
        return ApiVehicleConditionReport(
            vehicleId = request.vehicleId,
            reservationId = request.reservationId,
            reportType = REPORT_TYPE,
            reportTimestamp = request.reportTimestamp,
            damage = request.damage?.let {
                // Damage photos pass through as CapturePhotoReference, while cleanliness photos
                // are converted first.
                ApiDamage(
                    ratingId = it.ratingId,
                    photos = damageListPhotos,
                    categories = it.categories,
                    description = it.description
                )
            },
            cleanliness = request.cleanliness?.let {
                ApiCleanliness(
                    ratingId = it.ratingId,
                    categories = it.categories,
                    description = it.description,
                    photos = getCleanlinessPhotoReference(cleanlinessListPhotos)
                )
            },
            endTrip = if (endOfTripPhotos.isNotEmpty()) ApiEndOfTripPhotos(endOfTripPhotos) else null,
            version = version
        )
    }

}
