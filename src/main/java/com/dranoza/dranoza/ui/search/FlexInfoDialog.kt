/*
 * Shows a dialog built from a custom layout with two buttons: one only closes it, and the other
 * closes it and tells a listener that parking rules were chosen. newInstance stores the listener.
 * After the system recreates the dialog, the parent fragment is used instead if it implements the
 * interface.
 */
package com.dranoza.dranoza.ui.search

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.drive.dialogs.BaseUnmaskDialogFragment

class FlexInfoDialog : BaseUnmaskDialogFragment() {

    /**
     * Held per instance; it is not set when the system recreates the dialog without newInstance,
     * so the parent fragment is asked instead then.
     */
    private lateinit var listener: FlexDialogListener

    companion object {
        fun newInstance(listener: FlexDialogListener): FlexInfoDialog {
            return FlexInfoDialog().also { it.listener = listener }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        // The parent is null because the AlertDialog supplies the container.
        val messageView: View = inflater.inflate(R.layout.flex_dialog, null)
        val positiveButton: Button = messageView.findViewById(R.id.positiveButton)
        val parkingRules: Button = messageView.findViewById(R.id.parkingRules)

        positiveButton.setOnClickListener {
            dismiss()
        }

        // Dismisses first, then notifies; if neither the listener nor the parent fragment fits,
        // nothing is called.
        parkingRules.setOnClickListener {
            dismiss()
            (if (::listener.isInitialized) listener else parentFragment as? FlexDialogListener)
                ?.onParkingRulesSelected()
        }

        val dialogBuilder = AlertDialog.Builder(requireContext())
        dialogBuilder.setView(messageView)

        return dialogBuilder.create()
    }

    interface FlexDialogListener {
        fun onParkingRulesSelected()
    }
}
