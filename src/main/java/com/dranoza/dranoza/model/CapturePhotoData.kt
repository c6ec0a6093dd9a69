/*
 * Holds a photo's capture timestamp as text and its spot on the vehicle; both default to empty
 * strings, and the class is java.io.Serializable.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

data class CapturePhotoData(
    val captureTimestamp: String = "",
    val locationOnVehicle: String = "",
): Serializable
