package com.dranoza.dranoza.ui.drive.checkinhub

import com.dranoza.dranoza.model.CapturePhotoData

import java.io.File

/**
 * Keys stay the same, and each string becomes the capture timestamp, with the location on the
 * vehicle left empty.
 */
fun Map<File, String>.toCapturePhotoData(): Map<File, CapturePhotoData> =
    mapValues { (_, value) -> CapturePhotoData(captureTimestamp = value, locationOnVehicle = "") }
