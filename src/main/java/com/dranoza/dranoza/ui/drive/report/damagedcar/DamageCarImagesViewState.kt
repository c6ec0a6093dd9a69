/*
 * Holds the image files to show as thumbnails and whether more photos may be added.
 */
package com.dranoza.dranoza.ui.drive.report.damagedcar

import java.io.File

data class DamageCarImagesViewState(
    val addPhotosEnabled: Boolean,
    val images: List<File>
)
