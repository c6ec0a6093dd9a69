/*
 * Immutable snapshot of everything the gallery screen renders, rebuilt whole on each update.
 */
package com.dranoza.dranoza.ui.drive.reporting

import com.dranoza.dranoza.ui.drive.report.takephotos.model.PhotoData

data class ReportingGalleryViewState(
    val photoList: List<PhotoData>,
    val screenTitle: String,
    val noPhotosTakenViewVisible: Boolean,
    val isProgressPresented: Boolean = true,
    val isTimerPresented: Boolean = true,
    val positiveButtonText: String = ""
)
