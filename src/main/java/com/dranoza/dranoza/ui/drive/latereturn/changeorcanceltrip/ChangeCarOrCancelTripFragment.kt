/*
 * Hosts a Compose screen in the late-return flow that offers changing the car or cancelling the
 * trip, and passes its clicks to ChangeCarOrCancelTripViewModel. The view model answers through
 * observed events: a close event pops the back stack, a cancel event opens the cancel-or-keep
 * destination with a reservation id, and a search event opens search results. When the
 * cancel-or-keep destination posts its result, this fragment forwards the thank-you extra to its
 * parent and navigates up. Navigation args reach the view model only after the observers are
 * attached.
 */
package com.dranoza.dranoza.ui.drive.latereturn.changeorcanceltrip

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
import com.dranoza.dranoza.ui.search.SearchCriteria
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangeCarOrCancelTripFragment:
    Hilt_ChangeCarOrCancelTripFragment<ChangeCarOrCancelTripViewModel>() {
    override val viewModel: ChangeCarOrCancelTripViewModel by viewModels()
    override val binding: FragmentUnusedBinding by viewBinding(FragmentUnusedBinding::inflate)

    private val args: ChangeCarOrCancelTripFragmentArgs by navArgs()

    private fun doSearch(searchCriteria: SearchCriteria) {
        navigate(
            ChangeCarOrCancelTripFragmentDirections
                .actionChangeOrCancelToSearchResults(searchCriteria),
        )
    }

    private fun navigateToLateReturnCancelTripFragment(reservationId: String) {
        navigate(
            ChangeCarOrCancelTripFragmentDirections.actionChangeOrCancelToCancelOrKeep(reservationId),
        )
    }

    private fun observeLiveData() {
        observeViewModelActions(viewModel)
        // Pops only this destination, returning to whatever screen pushed it.
        observe(viewModel.closeAction) { findNavController().popBackStack() }
        observe(viewModel.navigateToCancelTripEvent, ::navigateToLateReturnCancelTripFragment)
        observe(viewModel.doSearchAction, ::doSearch)
    }

    // Passes the cancel-or-keep result on to the parent and leaves this screen
    private fun setFragmentResultListener() {
        setFragmentResultListener("CANCEL_TRIP_OR_KEEP_TRIP_KEY") { _, bundle ->
            val navExtra = bundle.getBundle("THANK_YOU_WAITING_EXTRA")
            val result = bundleOf("THANK_YOU_WAITING_EXTRA" to navExtra)
            // Uses the same string as CHANGE_CAR_OR_CANCEL_KEY, so a parent listening on that
            // constant gets this result.
            parentFragmentManager.setFragmentResult("CHANGE_CAR_OR_CANCEL_KEY", result)
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Back presses go through the same view model call as the on-screen back button.
        addBackPressedCallback { viewModel.closeScreen() }
        return ComposeView(requireContext()).apply {
            setContent {
                // Passes the State object itself, so the screen recomposes whenever viewState
                // emits.
                val viewState = viewModel.viewState.collectAsState()
                ChangeCarOrCancelTripScreen(
                    state = viewState,
                    onCancelClick = { viewModel.onCancelTripClicked() },
                    onChangeCarClick = { viewModel.onChangeCarClicked() },
                    onBackClick = { viewModel.closeScreen() }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()
        setFragmentResultListener()
        // Runs again each time the view is recreated, such as on return from a destination opened
        // from here.
        viewModel.setData(args.changecarorcanceltripdata)
    }
}

const val CHANGE_CAR_OR_CANCEL_KEY = "CHANGE_CAR_OR_CANCEL_KEY"
