/*
 * Shows a full-screen dialog whose content is the Compose LocateVehicleScreen and reports closing
 * to the parent fragment, when that parent implements LocateVehicleDialogListener. Both the
 * screen's close button and any dismissal of the dialog call onCancelButtonClicked. The close
 * lambda itself does not dismiss the dialog.
 */
package com.dranoza.dranoza.ui.drive

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.dranoza.dranoza.R

class LocateVehicleDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it belongs in onCreate.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                // Keyed on the fragment, remember hands LocateVehicleScreen the same lambda on
                // every recomposition; parentFragment is read at click time, not here.
                val onClose: () -> Unit = remember(this@LocateVehicleDialogFragment) {
                    {
                        (parentFragment as? LocateVehicleDialogListener)?.onCancelButtonClicked()
                    }
                }
                LocateVehicleScreen(onClose)
            }
        }
    }

    /**
     * Runs for every dismissal path (back press, outside touch, dismiss()), so the parent hears
     * about closes that bypass the close button.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (parentFragment as? LocateVehicleDialogListener)?.onCancelButtonClicked()
    }

    interface LocateVehicleDialogListener {
        fun onCancelButtonClicked()
    }
}
