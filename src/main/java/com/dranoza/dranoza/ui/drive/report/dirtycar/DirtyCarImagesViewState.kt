/*
 * Holds the photo files to show and whether more may be added.
 */
package com.dranoza.dranoza.ui.drive.report.dirtycar

import java.io.File

data class DirtyCarImagesViewState(
    val addPhotosEnabled: Boolean,
    val images: List<File>
)
