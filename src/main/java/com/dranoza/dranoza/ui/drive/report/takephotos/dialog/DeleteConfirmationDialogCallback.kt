/*
 * Contract a host implements to receive the photo the user confirmed deleting.
 */
package com.dranoza.dranoza.ui.drive.report.takephotos.dialog

import com.dranoza.dranoza.ui.drive.report.takephotos.model.PhotoData

interface DeleteConfirmationDialogCallback {
    fun onDeleteConfirmed(photoData: PhotoData)
}
