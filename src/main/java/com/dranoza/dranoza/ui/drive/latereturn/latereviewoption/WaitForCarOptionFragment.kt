/*
 * Hosts the late-return support options screen as a Compose view inside a fragment. The screen's
 * callbacks forward user actions to the view model. The view model's events come back through
 * observers registered in onViewCreated. Those observers either pop the back stack or navigate to
 * the change-car/cancel-trip or thank-you-waiting destination. The reservation id from the
 * navigation arguments is handed to the view model only after those observers are set up.
 */
package com.dranoza.dranoza.ui.drive.latereturn.latereviewoption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.FragmentUnusedBinding
import com.dranoza.dranoza.helpers.addBackPressedCallback
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.architecture.BaseFragment
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting.ThankYouWaitingData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WaitForCarOptionFragment: BaseFragment<WaitForCarOptionViewModel>() {
    override val binding by viewBinding(FragmentUnusedBinding::inflate)
    val args by navArgs<WaitForCarOptionFragmentArgs>()
    override val viewModel: WaitForCarOptionViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The system back button goes through the view model, the same handler the screen's own
        // back callback uses below.
        addBackPressedCallback {
            viewModel.navigateBack()
        }
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState recomposes the screen whenever the view model publishes a new
                // view state.
                val viewState = viewModel.viewState.collectAsState()
                LateReturnSupportOptionsScreen(
                    viewState,
                    viewModel::onDoesNotWorkClicked,
                    viewModel::onAcceptClicked,
                    viewModel::navigateBack,
                    viewModel::onOptionsSelected
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, including coming back from either
        // destination below, not just the first display.
        viewModel.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()
        // This is called after observeLiveData so that events produced during initialization
        // already have observers attached.
        viewModel.initialize(args.reservationId)
    }

    private fun observeLiveData() {
        observeViewModelActions(viewModel)
        // A close action simply pops this screen off the navigation back stack.
        observe(viewModel.closeAction) {
            findNavController().navigateUp()
        }
        observe(viewModel.navigateToChangeCarOrCancelTripEvent, ::navigateToChangeCarOrCancelTripScreen)
        observe(viewModel.navigateToThankYouWaitingEvent, ::navigateToThankYouWaitingScreen)
    }

    /**
     * Only the reservation id is forwarded, whereas the thank-you screen receives a whole data
     * object.
     */
    private fun navigateToChangeCarOrCancelTripScreen(reservationId: String) {
        navigate(
            WaitForCarOptionFragmentDirections.actionWaitForCarOptionToChangeCarOrCancelTrip(reservationId)
        )
    }

    private fun navigateToThankYouWaitingScreen(data: ThankYouWaitingData) {
        navigate(
            WaitForCarOptionFragmentDirections.actionWaitForCarOptionToThankYouWaiting(data)
        )
    }
}
