/*
 * Shows reward details as a Compose screen and forwards its button callbacks to
 * RewardDetailsViewModel. onCreateView returns a ComposeView whose content collects the view
 * model's viewState and passes it to RewardDetailsScreen with stable callbacks. onViewCreated then
 * subscribes to view model actions and navigation events, and starts the view model with the
 * loyalty state from the navigation arguments.
 */
package com.dranoza.dranoza.ui.rewards.history.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.FragmentUnusedBinding
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RewardDetailsFragment : Hilt_RewardDetailsFragment<RewardDetailsViewModel>() {

    override val viewModel by viewModels<RewardDetailsViewModel>()

    /**
     * The base type requires a binding, but onCreateView returns a ComposeView rather than
     * inflating this layout.
     */
    override val binding by viewBinding(FragmentUnusedBinding::inflate)

    val args: RewardDetailsFragmentArgs by navArgs()

    private fun navigateToTripDetails(trip: Trip) {
        navigate(RewardDetailsFragmentDirections.actionRewardDetailsToTripDetails(trip))
    }

    private fun observeLiveData() {
        observeViewModelActions(viewModel)
        // Each Trip emitted by navigateToTripDetailsEvent is passed to navigateToTripDetails,
        // which opens trip details with that trip as an argument.
        observe(viewModel.navigateToTripDetailsEvent, ::navigateToTripDetails)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                val viewState = viewModel.viewState.collectAsState()
                // Keying remember on viewModel keeps the same function references across
                // recompositions, so RewardDetailsScreen receives unchanged callbacks.
                val onSeeTrip = remember(viewModel) { viewModel::onSeeTripButtonClicked }
                val onSeeChallenge = remember(viewModel) { viewModel::onSeeChallengeDetailClicked }
                val onInfo = remember(viewModel) { viewModel::onInfo }
                // Here this is the ComposeView from apply, because setContent's lambda has no
                // receiver, so back navigation uses the nav controller found from that view.
                val onBack: () -> Unit = remember(this) { { Navigation.findNavController(this).navigateUp() } }
                val onDismiss = remember(viewModel) { viewModel::dismissChallengeDetailSheet }
                val onLearnMore = remember(viewModel) { viewModel::showLearnMore }

                RewardDetailsScreen(
                    state = viewState,
                    onTripButtonClick = onSeeTrip,
                    onChallengeButtonClick = onSeeChallenge,
                    onDetailsClick = onInfo,
                    onBackClick = onBack,
                    onChallengeDetailDismiss = onDismiss,
                    onChallengeDetailAction = onLearnMore,
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeLiveData()

        viewModel.initialize(args.loyaltyState) // Init viewModel with state from args
    }
}
