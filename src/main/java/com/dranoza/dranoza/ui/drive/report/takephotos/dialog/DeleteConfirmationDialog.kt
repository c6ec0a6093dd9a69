/*
 * Asks the user to confirm deleting a photo. getInstance stores the PhotoData in the fragment
 * arguments, and handleAction reads it back with the same key. It then hands the photo to the
 * parent fragment, or to the activity when there is no parent, if that host implements
 * DeleteConfirmationDialogCallback.
 */
package com.dranoza.dranoza.ui.drive.report.takephotos.dialog

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.drive.report.takephotos.model.PhotoData
import com.dranoza.dranoza.ui.shared.BaseAlertDialogFragment

class DeleteConfirmationDialog : BaseAlertDialogFragment(true) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMessage(getString(R.string.take_photos_delete_confirmation_text))
        setAffirmative(R.string.take_photos_delete_confirmation_positive)
        setDismissive(R.string.take_photos_delete_confirmation_negative)
    }

    override fun handleAction() {
        // API 33 (TIRAMISU) adds the typed getParcelable overload, and older versions fall back to
        // the deprecated untyped one. A dialog built without arguments makes requireArguments
        // throw, and a missing photo throws IllegalArgumentException.
        val photoData: PhotoData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(
                BUNDLE_TAKE_PHOTOS_ITEM_KEY,
                PhotoData::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable(BUNDLE_TAKE_PHOTOS_ITEM_KEY)
        } ?: throw IllegalArgumentException("Required value was null.")


        // Since this can be instantiated in Activity or Fragment, we need to check for possible hosts here.
        val callback = if (parentFragment == null) {
            activity as? DeleteConfirmationDialogCallback
        } else {
            parentFragment as? DeleteConfirmationDialogCallback
        }

        // If no host implements the callback, the safe cast gives null and nothing is deleted.
        callback?.onDeleteConfirmed(photoData)
    }

    companion object {

        /**
         * The photo goes into the arguments bundle rather than a constructor parameter because the
         * bundle is restored when the fragment is recreated.
         */
        fun getInstance(photoData: PhotoData) = DeleteConfirmationDialog().apply {
            arguments = bundleOf(BUNDLE_TAKE_PHOTOS_ITEM_KEY to photoData)
        }
    }
}
