/*
 * Shows a late-return error screen built in Compose and turns its user actions and view model
 * events into navigation, a vehicle-locating dialog or a support chat. ErrorScreen reads
 * ErrorViewModel.viewState and passes taps for retry, contact support, option picks and closing
 * the bottom sheet straight to the view model. The view model answers through observed events,
 * which onViewCreated subscribes to. Those events open vehicle location details for a Trip, open
 * late-return help for a reservation id, show the locating dialog or start messaging. Closing the
 * screen and pressing back both pop the navigation back stack.
 */
package com.dranoza.dranoza.ui.drive.latereturn.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.FragmentUnusedBinding
import com.dranoza.dranoza.helpers.addBackPressedCallback
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.ZendeskWrapper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.drive.LocateVehicleDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ErrorFragment : Hilt_ErrorFragment<ErrorViewModel>(), LocateVehicleDialogFragment.LocateVehicleDialogListener {

    override val viewModel: ErrorViewModel by viewModels()
    override val binding by viewBinding(FragmentUnusedBinding::inflate)

    @Inject
    lateinit var zendeskWrapper: ZendeskWrapper

    /**
     * Holds the last dialog opened by showCantFindCarFullProgressPage so onCancelButtonClicked can
     * dismiss it; null until the first show, and each later show replaces it.
     */
    private var locateVehicleDialog: LocateVehicleDialogFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        addBackPressedCallback {
            findNavController().popBackStack()
        }
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState recomposes ErrorScreen each time viewState emits a new value.
                val state = viewModel.viewState.collectAsState()
                ErrorScreen(
                    state = state,
                    onTryAgainClick = { viewModel.onTryAgainClicked() },
                    onContactSupportClick = { viewModel.onContactSupportClicked() },
                    onClose = { findNavController().popBackStack() },
                    errorSnackBarHostState = viewModel.errorSnackBarHostState,
                    onOptionSelected = viewModel::optionSelected,
                    onCloseBottomSheet = viewModel::closeBottomSheet
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeLiveData()
    }

    /**
     * Listener callback from the locating dialog: dismiss does nothing if no dialog was ever
     * shown, and the view model is notified either way.
     */
    override fun onCancelButtonClicked() {
        locateVehicleDialog?.dismiss()
        viewModel.onCancelButtonClicked()
    }

    private fun observeLiveData() {
        // Subscribes to the view model's shared actions before the screen-specific events below.
        observeViewModelActions(viewModel)

        observe(viewModel.navigateToVehicleLocationDetailsEvent, ::navigateToVehicleLocationDetails)
        observe(viewModel.navigateToLateReturnHelpOptionsEvent, ::navigateToLateReturnHelp)
        observe(viewModel.showCantFindCarFullProgressPageAction) { showCantFindCarFullProgressPage() }
        observe(viewModel.chatWithSupportAction) { chatWithZendesk() }
    }

    private fun navigateToVehicleLocationDetails(trip: Trip) {
        navigate(ErrorFragmentDirections.actionDriveToVehicleLocationDetails(trip))
    }

    private fun navigateToLateReturnHelp(reservationId: String) {
        val action = ErrorFragmentDirections.actionDriveToLateReturnHelpOption(reservationId = reservationId)
        navigate(action)
    }

    private fun showCantFindCarFullProgressPage() {
        locateVehicleDialog = LocateVehicleDialogFragment()
            .apply {
                // Shown on the child fragment manager, so the dialog belongs to this fragment
                // rather than its activity.
                show(this@ErrorFragment.childFragmentManager, TAG)
            }
    }

    private fun chatWithZendesk() {
        // Does nothing when the wrapper holds no instance or messaging is null.
        zendeskWrapper.zendeskInstance?.messaging?.showMessaging(requireContext())
    }
}

/**
 * Fragment tag for the locating dialog, taken from the class's simple name.
 */
private val TAG: String = ErrorFragment::class.java.simpleName
