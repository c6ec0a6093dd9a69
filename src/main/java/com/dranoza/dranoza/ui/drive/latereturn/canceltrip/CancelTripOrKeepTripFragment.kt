/*
 * Shows a Compose screen where the user either cancels or keeps a trip, with the view model
 * driving both the state and the navigation events. The fragment watches the view model's actions
 * and maps each one to navigating up, finishing with a result, or opening the thank-you-waiting
 * screen. The keep-trip path and the thank-you relay both post a boolean to the parent fragment
 * manager before popping the back stack. The reservation id comes from the nav arguments and is
 * set when the view is created, and the data is fetched again on every resume.
 */
package com.dranoza.dranoza.ui.drive.latereturn.canceltrip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.FragmentUnusedBinding
import com.dranoza.dranoza.helpers.addBackPressedCallback
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting.ThankYouWaitingData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CancelTripOrKeepTripFragment :
    Hilt_CancelTripOrKeepTripFragment<CancelTripOrKeepTripViewModel>() {
    override val viewModel by viewModels<CancelTripOrKeepTripViewModel>()
    override val binding by viewBinding(FragmentUnusedBinding::inflate)

    val args: CancelTripOrKeepTripFragmentArgs by navArgs()

    /**
     * The result is set on parentFragmentManager before navigating up, so it is posted before this
     * fragment leaves the back stack; isWaiting defaults to false, so keeping the trip reports not
     * waiting.
     */
    private fun finishWithResult(isWaiting: Boolean = false) {
        // Same string as the top-level CANCEL_TRIP_OR_KEEP_TRIP_KEY constant.
        val resultKey = "CANCEL_TRIP_OR_KEEP_TRIP_KEY"
        val bundle = bundleOf("THANK_YOU_WAITING_EXTRA" to isWaiting)
        parentFragmentManager.setFragmentResult(resultKey, bundle)
        findNavController().navigateUp()
    }

    private fun navigateToThankYouWaitingScreen(data: ThankYouWaitingData) {
        navigate(
            CancelTripOrKeepTripFragmentDirections.actionCancelToThankYouWaiting(data)
        )
    }

    private fun observeLiveData() = with(viewModel) {
        observeViewModelActions(this)
        // Closing navigates up without setting any result, unlike keepTripAction.
        observe(closeAction) { findNavController().navigateUp() }
        observe(keepTripAction) { finishWithResult() }
        observe(navigateToThankYouWaitingEvent, ::navigateToThankYouWaitingScreen)
    }

    // Passes the waiting result from the thank-you screen on to this fragment's parent
    private fun setFragmentResultListener() {
        setFragmentResultListener("THANK_YOU_WAITING_KEY") { _, bundle ->
            val isWaiting = bundle.getBoolean("THANK_YOU_WAITING_EXTRA")
            finishWithResult(isWaiting)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()
        setFragmentResultListener()
        // Set in onViewCreated, which runs before onResume triggers the fetch.
        viewModel.reservationId = args.reservationId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Hardware back goes through the same navigateBack as the on-screen back button.
        addBackPressedCallback { viewModel.navigateBack() }
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState recomposes the screen whenever viewState emits a new value.
                val state = viewModel.viewState.collectAsState()
                CancelTripOrKeepTripScreen(
                    helpOptionViewState = state,
                    onCancelTripClick = { viewModel.onCancelTripClicked() },
                    onKeepTripClick = { viewModel.onKeepTripClicked() },
                    onBackClick = { viewModel.navigateBack() },
                    snackbarHostState = viewModel.errorSnackBarHostState,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so the data is refetched each time the screen
        // returns to the foreground.
        viewModel.fetchCantFindCarWithDriverAndCurrentTrip()
    }
}

const val CANCEL_TRIP_OR_KEEP_TRIP_KEY = "CANCEL_TRIP_OR_KEEP_TRIP_KEY"
