/*
 * Six photo locations, each carrying the string value that DamageCarPhotos attaches when sending
 * photos.
 */
package com.dranoza.dranoza.ui.drive.report.hubdamagecar

enum class SelectPhotoLocation(val value: String) {
    FRONT("front_center"), REAR("rear_center"), FRONT_LEFT("front_left"), FRONT_RIGHT("front_right"),
    REAR_LEFT("rear_left"), REAR_RIGHT("rear_right")
}
