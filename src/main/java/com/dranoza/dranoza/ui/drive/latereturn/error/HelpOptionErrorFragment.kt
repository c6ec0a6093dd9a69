/*
 * Shows a Compose error screen for late-return help options. It passes screen clicks to
 * HelpOptionErrorViewModel and reacts to the view model's events by navigating, opening a
 * locate-vehicle dialog or starting Zendesk messaging. The screen is built in onCreateView and the
 * events are observed in onViewCreated. A fragment result keyed "WAIT_FOR_CAR_OPTION_KEY" is
 * forwarded to the parent fragment manager under HELP_OPTION_ERROR_KEY, and then this screen
 * navigates up.
 */
package com.dranoza.dranoza.ui.drive.latereturn.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.core.os.bundleOf
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.FragmentUnusedBinding
import com.dranoza.dranoza.helpers.ZendeskWrapper
import com.dranoza.dranoza.helpers.addBackPressedCallback
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.drive.LocateVehicleDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HelpOptionErrorFragment : Hilt_HelpOptionErrorFragment<HelpOptionErrorViewModel>(),
    LocateVehicleDialogFragment.LocateVehicleDialogListener {

    /**
     * Holds the most recently shown locate-vehicle dialog; each call to
     * showCantFindCarFullProgressPage replaces it with a new instance.
     */
    private var locateVehicleDialog: LocateVehicleDialogFragment? = null

    @Inject
    lateinit var zendeskWrapper: ZendeskWrapper

    override val binding by viewBinding(FragmentUnusedBinding::inflate)
    override val viewModel: HelpOptionErrorViewModel by viewModels()

    private fun chatWithZendesk() {
        // If zendeskInstance or its messaging is null, the safe calls make this do nothing.
        zendeskWrapper.zendeskInstance?.messaging?.showMessaging(requireContext())
    }

    private fun navigateToLateReturnHelp(reservationId: String) {
        navigate(
            HelpOptionErrorFragmentDirections.actionErrorToWaitForCarOption(reservationId)
        )
    }

    private fun navigateToVehicleLocationDetails(trip: Trip) {
        navigate(
            HelpOptionErrorFragmentDirections.actionErrorToVehicleLocationDetails(trip)
        )
    }

    /**
     * Inside with(viewModel), the event streams are referenced directly, and the shared view-model
     * actions are subscribed before the screen-specific events.
     */
    private fun observeLiveData() = with(viewModel) {
        observeViewModelActions(this)
        observe(navigateToVehicleLocationDetailsEvent, ::navigateToVehicleLocationDetails)
        observe(navigateToLateReturnHelpOptionsEvent, ::navigateToLateReturnHelp)
        observe(showCantFindCarFullProgressPageAction) {
            showCantFindCarFullProgressPage()
        }
        observe(chatWithSupportAction) {
            chatWithZendesk()
        }
    }

    private fun showCantFindCarFullProgressPage() {
        locateVehicleDialog = LocateVehicleDialogFragment()
        // The dialog is shown on childFragmentManager, so it belongs to this fragment, and its
        // cancel comes back through onCancelButtonClicked.
        locateVehicleDialog?.show(childFragmentManager, TAG)
    }

    /**
     * This is the LocateVehicleDialogListener callback, which hands the dialog's cancel to the
     * view model.
     */
    override fun onCancelButtonClicked() {
        viewModel.onCancelButtonClicked()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // A system back press pops this destination off the navigation back stack.
        addBackPressedCallback {
            findNavController().popBackStack()
        }

        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState recomposes the screen each time viewState emits a new value.
                val state = viewModel.viewState.collectAsState()

                HelpOptionErrorScreen(
                    screenState = state,
                    onTryAgainClick = {
                        viewModel.onTryAgainClicked()
                    },
                    onHelpSelectedClick = {
                        viewModel.onContactSupportClicked()
                    },
                    onBackClick = {
                        Navigation.findNavController(this@apply).popBackStack()
                    },
                    snackbarHostState = viewModel.errorSnackBarHostState,
                    onSupportOptionActionClick = viewModel::optionSelected,
                    onDismissSupportOptions = viewModel::closeBottomSheet,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered here, after onCreateView has returned the ComposeView.
        observeLiveData()
        setFragmentResultListener()
    }

    private fun setFragmentResultListener() {
        setFragmentResultListener("WAIT_FOR_CAR_OPTION_KEY") { _, bundle ->
            val extra = bundle.getBundle("THANK_YOU_WAITING_EXTRA")
            // The nested bundle is re-sent under the same extra key, so the parent's listener
            // reads it the same way this listener does.
            parentFragmentManager
                .setFragmentResult(
                    "HELP_OPTION_ERROR_KEY",
                    bundleOf("THANK_YOU_WAITING_EXTRA" to extra)
                )
            // This screen is left after relaying the result, so the flow returns past it.
            findNavController().navigateUp()
        }
    }
}

private val TAG = HelpOptionErrorFragment::class.java.simpleName

/**
 * This is the public name for the key used in the result sent above; its value equals that
 * literal.
 */
const val HELP_OPTION_ERROR_KEY = "HELP_OPTION_ERROR_KEY"
