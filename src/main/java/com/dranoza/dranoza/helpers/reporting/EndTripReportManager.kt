/*
 * Holds one end-of-trip report session in a singleton: vehicle and reservation ids, the first lock
 * time, the collected photos and the camera overlay flag. initialise stores the ids, and locked
 * records when the car was first locked. addPhoto and removePhoto edit the photo list. submit then
 * posts a VehicleConditionReportData, tracks the submission and clears the photos. State lasts
 * across callers until clear or submit resets it.
 */
package com.dranoza.dranoza.helpers.reporting

import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.CapturePhotoData
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.drive.checkinhub.VehicleConditionReportData
import com.dranoza.dranoza.ui.drive.checkinhub.VehicleConditionReportUseCase
import com.dranoza.dranoza.ui.drive.report.takephotos.model.PhotoData

import java.io.File
import java.time.Instant
import java.time.ZonedDateTime

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EndTripReportManager @Inject constructor (
    private val timeHelper: TimeHelper,
    private val tracker: Tracker,
    private val vehicleConditionReportUseCase: VehicleConditionReportUseCase,
    private val loggingHelper: LoggingHelper
) {
    /**
     * Set only by locked() and reset only by initialiseSession when the reservation differs;
     * clear() leaves it untouched.
     */
    var lockedAt: Instant? = null
        private set
    private var reservationId: String? = null
    private var vehicleId: String? = null
    var showCameraOverlay: Boolean = true
    private val endTripPhotos: MutableList<PhotoData> = mutableListOf()

    /**
     * Returns the backing list typed as read-only, so later adds and removes show through it.
     */
    val photos: List<PhotoData>
        get() = endTripPhotos

    /**
     * Keys photos by file, so two entries with the same file collapse to the later one's
     * timestamp.
     */
    private fun getEndTripPhotos(): HashMap<File, CapturePhotoData> {
        val photos = hashMapOf<File, CapturePhotoData>()
        val endTripPhotos = photos.let {
            photos.putAll(
                this.photos.map {
                    it.file to CapturePhotoData(it.timeStamp)
                }
            )
            photos
        }
        return endTripPhotos
    }


    private fun removePhotos() {
        endTripPhotos.clear()
    }

    private fun trackEndTripReport() {
        tracker.track(
            action = Tracker.TrackableAction.END_REPORT_SUBMITTED,
            customAttributes = mapOf(
                "Number of Photos Submitted" to photos.size,
                "Time Spent" to getTimeSinceLocked()
            )
        )
    }

    fun addPhoto(photoData: PhotoData) {
        endTripPhotos.add(photoData)
    }

    fun clear() {
        showCameraOverlay = true
        removePhotos()
    }

    /**
     * Returns "Unknown" when no lock has been recorded.
     */
    fun getTimeSinceLocked() : String {
        return lockedAt?.let {
            timeHelper.getTimeSinceInSeconds(it)
        } ?: return "Unknown"
    }

    fun initialise(
        vehicleId: String,
        reservationId: String
    ) {
        this.vehicleId = vehicleId
        this.reservationId = reservationId
    }

    /**
     * Only compares and does not store the new id; if initialise has not run yet, the stored id is
     * null and the lock time is always reset.
     */
    fun initialiseSession(reservationId: String) {
        if (this.reservationId != reservationId) {
            this.lockedAt = null
        }
    }

    /**
     * Only the first call in a session records the current instant; later calls report
     * ALREADY_LOCKED and keep the original time.
     */
    fun locked() : LockStatus {
        return if (lockedAt == null) {
            lockedAt = timeHelper.getCurrentInstant()
            LockStatus.FIRST_LOCK
        } else {
            LockStatus.ALREADY_LOCKED
        }
    }

    fun removePhoto(file: File) {
        endTripPhotos.removeIf {
            it.file == file
        }
    }

    fun submit() {
        // Without both ids nothing is posted or tracked, and the collected photos are kept.
        if (vehicleId == null || reservationId == null) {
            loggingHelper.logException(
                IllegalArgumentException("neither should be null: vehicleId: $vehicleId, reservationId: $reservationId")
            )
            return
        }
        VehicleConditionReportData(
            2
        ).apply {
            reportTimestamp = ZonedDateTime.now()
            addTripDetails(this@EndTripReportManager.vehicleId.orEmpty(), this@EndTripReportManager.reservationId.orEmpty())
            addEndOfTripPhotos(getEndTripPhotos())
            vehicleConditionReportUseCase.postVehicleConditionReport(this)
            // Must run before clear(), since it reads photos.size and the time since lock for the
            // tracked attributes.
            trackEndTripReport()
            clear()
        }
    }
}
