/*
 * Shows an address in a fully expanded, non-draggable bottom sheet. showDialog stores the address
 * in the fragment arguments, and onViewCreated reads it back before wiring the buttons. Every
 * button except cancel forwards a LocationDetailsAction to the host and then dismisses.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.DialogLocationDetailsBottomSheetBinding
import com.dranoza.dranoza.ui.architecture.BaseBottomSheetDialogFragment

private const val ARG_ADDRESS = "ARG_ADDRESS"

private const val LOCATION_BOTTOM_SHEET_TAG = "LOCATION_BOTTOM_SHEET_TAG"

class LocationDetailsBottomSheet : BaseBottomSheetDialogFragment() {
    companion object {
        private fun getInstance(address: String): LocationDetailsBottomSheet {
            return LocationDetailsBottomSheet().apply {
                // Keeping the address in arguments lets the system restore it when the fragment is
                // recreated.
                arguments = bundleOf(ARG_ADDRESS to address)
            }
        }

        fun showDialog(fragmentManager: FragmentManager, address: String) {
            // A sheet already attached under this tag blocks a second one, so repeated taps don't
            // stack sheets.
            if (fragmentManager.findFragmentByTag(LOCATION_BOTTOM_SHEET_TAG) != null) {
                return
            }
            getInstance(address).show(fragmentManager, LOCATION_BOTTOM_SHEET_TAG)
        }
    }

    override val binding by viewBinding(DialogLocationDetailsBottomSheetBinding::inflate)

    private var address = ""

    private fun initDialog() {
        binding.run {
            // The binding's address view shadows the field, hence the qualified this.
            address.text = this@LocationDetailsBottomSheet.address
            buttonLocationDetails.setOnClickListener { onAction(LocationDetailsAction.ViewDetailsAction) }
            buttonGoogleMaps.setOnClickListener { onAction(LocationDetailsAction.OpenMapAction) }
            buttonCopyAddress.setOnClickListener {
                onAction(LocationDetailsAction.ClipboardAction(this@LocationDetailsBottomSheet.address))
            }
            buttonCancel.setOnClickListener { dismiss() }
        }
    }

    // Forwards the action to the parent fragment, or to the activity when there is no parent fragment.
    private fun onAction(action: LocationDetailsAction) {
        (if (parentFragment == null) activity as? LocationDetailsBottomSheetHost
        else parentFragment as? LocationDetailsBottomSheetHost)?.onLocationDetails(action)
        // The sheet dismisses even when no host implements the interface, so the action is
        // dropped.
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before initDialog reads the field; missing arguments yield an empty
        // address.
        address = arguments?.getString(ARG_ADDRESS) ?: ""
        // The binding root's parent view holds the BottomSheetBehavior.
        val behavior = BottomSheetBehavior.from(binding.root.parent as View)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = false
        initDialog()
    }
}
