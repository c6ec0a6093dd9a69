/*
 * Holds the clean-car report screen state: whether photos can be added and the image files chosen
 * so far.
 */
package com.dranoza.dranoza.ui.drive.report.hubcleancar

import java.io.File

data class ReportCleanCarViewState(
    val addPhotosEnabled: Boolean,
    val images: List<File>
)
