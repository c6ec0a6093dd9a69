/*
 * Shows the late-return "wait for car" choice as Compose content inside a fragment, handing user
 * actions to the view model and turning its events into navigation. On view creation it subscribes
 * to the view model's events, registers listeners for child-screen results, and then initializes
 * the view model with the reservation id from the navigation arguments. Follow-up screens return a
 * boolean that this fragment relays to its caller under WAIT_FOR_CAR_OPTION_KEY before popping
 * itself.
 */
package com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption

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
import com.dranoza.dranoza.model.ChangeCarOrCancelTripData
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting.ThankYouWaitingData
import com.dranoza.dranoza.ui.search.SearchCriteria
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WaitForCarOptionFragment :
    Hilt_WaitForCarOptionFragment<WaitForCarOptionViewModel>() {

    /**
     * viewModels() scopes the view model to this fragment, so its state outlives configuration
     * changes of the view.
     */
    override val viewModel: WaitForCarOptionViewModel by viewModels()
    private val bindingDelegate = viewBinding(FragmentUnusedBinding::inflate)
    override val binding by bindingDelegate

    /**
     * Supplies reservationId, which is passed to initialize in onViewCreated.
     */
    val args: WaitForCarOptionFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // System back and the on-screen back button both call navigateBack, so both follow one
        // path.
        addBackPressedCallback { viewModel.navigateBack() }
        setContent {
            // collectAsState recomposes the screen whenever viewState emits a new value.
            val state = viewModel.viewState.collectAsState()
            val errorSnackbarHostState = viewModel.errorSnackBarHostState
            WaitForCarOptionScreen(
                viewModelState = state,
                onDeclineClick = viewModel::onDoesNotWorkClicked,
                onWaitClick = viewModel::onWaitForCarButtonClicked,
                onChangeCarClick = viewModel::onChangeCarButtonClicked,
                onAcceptAndWaitClick = viewModel::onAcceptClicked,
                onOptionClick = viewModel::onOptionsSelected,
                onBackClick = viewModel::navigateBack,
                snackbarHostState = errorSnackbarHostState
            )
        }
    }

    /**
     * Runs on every return to the foreground, including after a child screen is popped;
     * onViewCreated has already run by then, so initialize precedes the first resume.
     */
    override fun onResume() {
        super.onResume()
        viewModel.resume()
    }

    /**
     * Subscriptions and result listeners are set up before initialize, so they are in place before
     * the view model starts work on the reservation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()
        setFragmentResultListeners()
        viewModel.initialize(args.reservationId)
    }

    /**
     * with(viewModel) lets the event names resolve against the view model; each event is mapped to
     * one navigation method below.
     */
    private fun observeLiveData() = with(viewModel) {
        observeViewModelActions(viewModel)
        // Pops without setting a result, so unlike finishWithResult the caller gets nothing under
        // WAIT_FOR_CAR_OPTION_KEY.
        observe(closeAction) { findNavController().navigateUp() }
        observe(navigateToChangeCarOrCancelTripEvent, ::navigateToChangeCarOrCancelTripScreen)
        observe(navigateToThankYouWaitingEvent, ::navigateToThankYouWaitingScreen)
        observe(navigateToCancelOrKeepTripEvent, ::navigateToCancelOrKeepTripScreen)
        observe(doSearchAction, ::doSearch)
    }

    // Every follow-up screen reports the waiting flag under the same extra; pass it on to the caller.
    private fun setFragmentResultListeners() {
        setFragmentResultListener("THANK_YOU_WAITING_KEY") { _, bundle ->
            val thankYouWaiting = bundle.getBoolean("THANK_YOU_WAITING_EXTRA")
            // getBoolean returns false when the extra is absent, so a result without it is relayed
            // as not waiting.
            finishWithResult(thankYouWaiting)
        }
        setFragmentResultListener("CHANGE_CAR_OR_CANCEL_KEY") { _, bundle ->
            val changeCar = bundle.getBoolean("THANK_YOU_WAITING_EXTRA")
            finishWithResult(changeCar)
        }
        setFragmentResultListener("CANCEL_TRIP_OR_KEEP_TRIP_KEY") { _, bundle ->
            val cancelTrip = bundle.getBoolean("THANK_YOU_WAITING_EXTRA")
            finishWithResult(cancelTrip)
        }
    }

    /**
     * The result goes to parentFragmentManager before navigateUp, so the caller must listen there
     * under WAIT_FOR_CAR_OPTION_KEY. For example, true from the thank-you screen becomes a bundle
     * with THANK_YOU_WAITING_EXTRA = true.
     */
    private fun finishWithResult(isWaiting: Boolean) {
        val bundle = bundleOf("THANK_YOU_WAITING_EXTRA" to isWaiting)
        parentFragmentManager.setFragmentResult("WAIT_FOR_CAR_OPTION_KEY", bundle)
        findNavController().navigateUp()
    }

    /**
     * Wraps the id in ChangeCarOrCancelTripData, while the cancel-or-keep route takes the raw id.
     */
    private fun navigateToChangeCarOrCancelTripScreen(reservationId: String) {
        navigate(
            WaitForCarOptionFragmentDirections.actionWaitForCarOptionToChangeCarOrCancelTrip(
                ChangeCarOrCancelTripData(reservationId = reservationId)
            )
        )
    }

    private fun navigateToThankYouWaitingScreen(data: ThankYouWaitingData) {
        navigate(
            WaitForCarOptionFragmentDirections.actionWaitForCarOptionToThankYouWaiting(
                waitingData = data
            )
        )
    }

    private fun navigateToCancelOrKeepTripScreen(reservationId: String) {
        navigate(
            WaitForCarOptionFragmentDirections.actionWaitForCarOptionToCancelOrKeep(
                reservationId = reservationId
            )
        )
    }

    private fun doSearch(searchCriteria: SearchCriteria) {
        navigate(
            WaitForCarOptionFragmentDirections.actionWaitForCarOptionToSearchResults(
                searchCriteria = searchCriteria
            )
        )
    }
}

/**
 * Matches the literal key used in finishWithResult, so callers can register their listener with
 * this constant.
 */
const val WAIT_FOR_CAR_OPTION_KEY = "WAIT_FOR_CAR_OPTION_KEY"
