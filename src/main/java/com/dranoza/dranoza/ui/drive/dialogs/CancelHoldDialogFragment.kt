/*
 * Shows a dialog that cannot be cancelled by the user and asks whether to keep or cancel a hold
 * reservation. Button taps go to CancelHoldDialogViewModel, which fires an action. The fragment
 * observes those actions, dismisses itself and passes the choice to its parent fragment.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.DialogCancelTripBinding
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CancelHoldDialogFragment : Hilt_CancelHoldDialogFragment() {

    override val binding by viewBinding(DialogCancelTripBinding::inflate)

    private val viewModel by viewModels<CancelHoldDialogViewModel>()

    private fun cancelReservation() {
        dismissDialog()
        (parentFragment as? CancelHoldDialogListener)?.cancelReservation()
    }

    private fun dismissDialog() {
        dismiss()
    }

    private fun keepReservation() {
        dismissDialog()
        (parentFragment as? CancelHoldDialogListener)?.enableCarCommandsUi()
    }

    private fun observeLiveData() {
        // This keep path also runs when the view model gets an OK navigation result, not only on
        // the keep button.
        viewModel.dismissDialogAction.observe(viewLifecycleOwner, ::keepReservation)

        viewModel.cancelReservationAction.observe(viewLifecycleOwner, ::cancelReservation)
    }

    private fun setUpViewModel() {
        observeViewModelActions(viewModel)
    }

    private fun setupButtons() {
        with(binding) {
            keepHoldReservationButton.setOnClickListener {
                viewModel.onKeepReservationClicked()
            }

            cancelHoldButton.setOnClickListener {
                viewModel.onCancelReservationClicked()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()
        // With back presses and outside touches disabled, the only ways to close the dialog are
        // the two actions observed above.
        isCancelable = false
        setUpViewModel()
        setupButtons()
    }

    companion object {
        fun newInstance(): CancelHoldDialogFragment =
            CancelHoldDialogFragment()
    }
}
