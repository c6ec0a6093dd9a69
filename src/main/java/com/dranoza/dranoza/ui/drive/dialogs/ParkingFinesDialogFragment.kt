/*
 * A parking-fines dialog that cannot be cancelled by back press or outside tap, and that forwards
 * button taps to its Hilt-injected view model and reacts to its live data. When the view model
 * requests a permissions check, the fragment resolves it against the activity and returns the
 * result. End-trip actions are passed to the parent fragment before the dialog closes.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.DialogParkingFinesBinding
import com.dranoza.dranoza.shared.helpers.PermissionsHelper
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ParkingFinesDialogFragment : Hilt_ParkingFinesDialogFragment() {
    override val binding: DialogParkingFinesBinding by viewBinding(DialogParkingFinesBinding::inflate)

    @Inject
    lateinit var permissionsHelper: PermissionsHelper

    private val viewModel: ParkingFinesDialogViewModel by viewModels()

    companion object ParkingFinesDialogCreator {
        fun newInstance(): ParkingFinesDialogFragment {
            return ParkingFinesDialogFragment().apply {
                // With cancelling off, only the cancel button, the view model's dismiss signal or
                // the end-trip path close the dialog.
                isCancelable = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViewModel()
        setUpButtons()
    }

    private fun setUpViewModel() {
        observeViewModelActions(viewModel)
        viewModel.dismissDialog.observe(this) { dismiss() }
        // The parent fragment must implement FloatingEndTripListener, or the cast in
        // goToEndTripScreen throws.
        viewModel.goToEndTripAction.observe(this, ::goToEndTripScreen)
        viewModel.actionPermissionsState.observe(this) {
            // The requested permission array is spread into varargs and passed back alongside its
            // state.
            val permissionsState = permissionsHelper.getPermissionsState(requireActivity(), *it)
            viewModel.onPermissionsState(it, permissionsState)
        }
    }

    private fun setUpButtons() {
        binding.parkingFineDialogCancel.setOnClickListener {
            dismiss()
        }

        binding.viewParkingRulesButton.setOnClickListener {
            viewModel.onViewParkingRulesClicked()
        }

        binding.finesGotItButton.setOnClickListener {
            viewModel.onGotItClicked()
        }
    }

    // The hosting fragment is expected to handle the end-trip request
    private fun goToEndTripScreen() {
        (parentFragment as FloatingEndTripListener).onFloatingEndTripRequested()
        dismiss()
    }
}
