/*
 * Shows a bottom sheet offering to edit or cancel a trip. Each tap is passed to a
 * ModifyTripChoiceListener, found on the parent fragment or else on the activity, and then the
 * sheet closes itself.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import android.os.Bundle
import android.view.View

import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.ModifyTripChoiceBinding
import com.dranoza.dranoza.ui.architecture.BaseBottomSheetDialogFragment

class ModifyTripChoiceDialogFragment : BaseBottomSheetDialogFragment() {
    override val binding: ModifyTripChoiceBinding by viewBinding(ModifyTripChoiceBinding::inflate)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is the hosting activity when there is no parent fragment
        binding.editTrip.setOnClickListener {
            if (parentFragment == null) {
                (activity as? ModifyTripChoiceListener)?.editTrip()
            } else {
                (parentFragment as? ModifyTripChoiceListener)?.editTrip()
            }
            // The sheet closes either way. If the host does not implement the listener, the safe
            // cast gives null and the tap only closes the sheet.
            dismiss()
        }

        binding.cancelTrip.setOnClickListener {
            if (parentFragment == null) {
                (activity as? ModifyTripChoiceListener)?.cancelTrip()
            } else {
                (parentFragment as? ModifyTripChoiceListener)?.cancelTrip()
            }
            dismiss()
        }
    }
}
