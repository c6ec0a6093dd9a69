package com.dranoza.dranoza.ui.drive.dialogs

import androidx.fragment.app.DialogFragment
import com.dranoza.dranoza.helpers.unmask

/**
 * A dialog whose content holds no personal data, so its window is unmasked for session capture
 * once the dialog is shown.
 */
abstract class BaseUnmaskDialogFragment : DialogFragment() {

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is shown; a fragment without a dialog is skipped.
        dialog?.window?.decorView?.unmask()
    }
}
