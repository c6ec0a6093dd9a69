/*
 * Shows a confirmation dialog about ALI protection for one vehicle. The dialog is built by
 * newInstance, which puts the vehicle id in its arguments. onViewCreated reads that id,
 * initializes the view model with it, then attaches observers and wires both buttons, which only
 * forward clicks to the view model. The view state sets the loading indicator and the rate text.
 * The result action's boolean is passed to the ALIConfirmationDialogHost before the dialog
 * dismisses itself.
 */
package com.dranoza.dranoza.ui.book.review.protectionoptions

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.dranoza.libui.setSingleOnClickListener
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.DialogAliProtectionConfirmationBinding
import com.dranoza.dranoza.tracking.TrackedScreen
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.book.reviewandreserve.protectionoptions.ALIConfirmationViewState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ALIConfirmationDialog : Hilt_ALIConfirmationDialog() {

    @Inject
    lateinit var tracker: Tracker

    private val viewModel: ALIConfirmationDialogViewModel by viewModels()

    override val binding: DialogAliProtectionConfirmationBinding by viewBinding(
        DialogAliProtectionConfirmationBinding::inflate
    )

    // region Listeners

    private fun addListeners() {
        binding.noThanksButton.setSingleOnClickListener {
            viewModel.onNoThanksButtonClicked()
        }

        binding.addProtectionButton.setSingleOnClickListener {
            viewModel.onAddProtectionButtonClicked()
        }
    }

    // endregion Listeners

    // region ViewModel Handling

    private fun addViewModelObservers() {
        viewModel.viewState.observe(viewLifecycleOwner, ::updateView)
        viewModel.aliConfirmationResultAction.observe(viewLifecycleOwner, ::onALIConfirmationResult)
        observeViewModelActions(viewModel)
    }

    // endregion ViewModel Handling

    // region Result Handling

    private fun onALIConfirmationResult(isALIOptionPurchased: Boolean) {
        // If no host is found, the choice is dropped, but the dialog still dismisses.
        getDialogHost()?.onALIConfirmationButtonClicked(isALIOptionPurchased)
        dismiss()
    }

    // The host is the parent fragment if there is one, otherwise the activity
    private fun getDialogHost(): ALIConfirmationDialogHost? {
        // When a parent fragment exists but does not implement the host, the activity is not
        // checked and null is returned.
        return if (parentFragment == null) activity as? ALIConfirmationDialogHost
        else parentFragment as? ALIConfirmationDialogHost
    }

    // endregion Result Handling

    // region Rendering

    private fun updateView(viewState: ALIConfirmationViewState) {
        binding.loadingIndicatorView.loadingIndicator.isVisible = viewState.loading
        binding.aliProtectionRate.text = viewState.tripRateText
    }

    // endregion Rendering

    // region Lifecycle

    override fun onPause() {
        super.onPause()
        // The pause call takes no screen, unlike the resume call below.
        tracker.trackFullstoryScreenPaused()
    }

    override fun onResume() {
        super.onResume()
        tracker.trackFullstoryScreenResumed(TrackedScreen.ALI_CONFIRMATION_DIALOG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the arguments or the id are missing, so the dialog must be created through
        // newInstance.
        val vehicleId = requireArguments().getString(EXTRA_VEHICLE_ID)!!
        viewModel.initialize(vehicleId)
        addViewModelObservers()
        addListeners()
    }

    // endregion Lifecycle

    companion object {
        /**
         * The arguments bundle is kept by the fragment framework, so the id is still there after
         * the dialog is recreated.
         */
        fun newInstance(vehicleId: String) = ALIConfirmationDialog().apply {
            arguments = Bundle().apply {
                putString(EXTRA_VEHICLE_ID, vehicleId)
            }
        }
    }
}
