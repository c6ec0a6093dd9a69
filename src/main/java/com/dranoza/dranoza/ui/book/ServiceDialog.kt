/*
 * Shows a small popup offering two service types and reports the picked one to a caller-supplied
 * listener. Callers must use the custom show overload, which stores the vertical offset and
 * listener before the fragment is shown. onCreateDialog then inflates the layout, wires both
 * selectors and pins the window to the top of the screen at that offset. Only the offset is saved
 * to the bundle, so a dialog recreated by the system keeps its position but has no listener.
 */
package com.dranoza.dranoza.ui.book

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.ui.drive.dialogs.BaseUnmaskDialogFragment

class ServiceDialog : BaseUnmaskDialogFragment() {

    private var yPosition: Int = 0
    private lateinit var listener: ServiceDialogListener

    private fun addListener(view: View) {
        view.findViewById<View>(R.id.roundTripSelector)?.setOnClickListener {
            // The guard covers a recreated dialog whose listener was never set; the tap then just
            // closes the dialog without reporting a choice.
            if (::listener.isInitialized) listener.serviceSelected(ServiceType.ROUND_TRIP)
            dismiss()
        }

        view.findViewById<View>(R.id.floatingSelector)?.setOnClickListener {
            if (::listener.isInitialized) listener.serviceSelected(ServiceType.FLOATING)
            dismiss()
        }
    }

    private fun positionDialog(dialog: AlertDialog) {
        dialog.window?.let { window ->
            val layoutParams = window.attributes
            // With TOP gravity, y is an offset down from the top edge, so yPosition 200 places the
            // dialog's top 200 pixels below it.
            layoutParams.gravity = Gravity.TOP
            layoutParams.y = yPosition
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("yPosition", yPosition)
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Restores the saved offset after recreation, falling back to the current value if the key
        // is absent.
        savedInstanceState?.let { yPosition = it.getInt("yPosition", yPosition) }
        val activity = requireActivity()
        val inflater = activity.layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_services, null)
        addListener(dialogView)

        return AlertDialog.Builder(requireContext()).run {
            setView(dialogView)
            create().apply {
                positionDialog(this)
            }
        }
    }

    fun show(fragmentManager: FragmentManager, y: Int, listener: ServiceDialogListener) {
        yPosition = y
        this.listener = listener
        show(fragmentManager, "serviceDialog")
    }
}
