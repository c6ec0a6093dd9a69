/*
 * Immutable screen snapshot: the photos to show, whether adding is enabled, which indicators are
 * visible, and the button label.
 */
package com.dranoza.dranoza.ui.drive.report.takephotos.model

data class TakePhotosViewState(val photos: List<PhotoData>,
                               val addPhotoButtonEnabled: Boolean,
                               val pagingIndicatorVisible: Boolean,
                               val emptyStateVisible: Boolean,
                               val takePhotoButtonText: String)
