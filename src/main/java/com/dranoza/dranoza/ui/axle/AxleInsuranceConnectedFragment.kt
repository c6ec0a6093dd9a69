/*
 * Hosts a Compose screen for choosing protection options and returns the outcome to the previous
 * destination. Option clicks and button taps are passed to the view model, which reports back
 * through three events: edit trip, back, and error. Each event either sets a fragment result and
 * pops the back stack, or opens the error destination. The back callback and the Compose content
 * are set up in onCreateView, and the view model is initialized with the navigation request in
 * onViewCreated.
 */
package com.dranoza.dranoza.ui.axle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.FragmentUnusedBinding
import com.dranoza.dranoza.helpers.addBackPressedCallback
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AxleInsuranceConnectedFragment : Hilt_AxleInsuranceConnectedFragment<AxleInsuranceConnectedViewModel>() {
    override val viewModel: AxleInsuranceConnectedViewModel by viewModels()

    override val binding by viewBinding(FragmentUnusedBinding::inflate)

    val args: AxleInsuranceConnectedFragmentArgs by navArgs()

    private fun navigateBack() {
        // Pops without setting a fragment result, so the parent gets nothing from this path.
        findNavController().popBackStack()
    }

    // The result key tells the parent whether protection was purchased or only the trip needs refreshing.
    private fun navigateBackWithResult(bundle: Bundle = bundleOf(), isInsuranceOptionsPurchased: Boolean = true) {
        // The result is set before popping so that it is waiting when the parent returns to the
        // foreground.
        parentFragmentManager.setFragmentResult(if (isInsuranceOptionsPurchased) "RESULT_INSURANCE_OPTIONS_PURCHASED" else "UPDATE_TRIP_DETAIL_KEY", bundle)
        navigateBack()
    }

    private fun navigateToAxleError() {
        navigate(AxleInsuranceConnectedFragmentDirections.actionAxleConnectedToAxleError())
    }

    private fun observeLiveData() {
        viewModel.apply {
            // The view model's bundle is forwarded unchanged under the purchased key.
            observe(navigateToEditTripEvent) { bundle -> navigateBackWithResult(bundle) }
            // Closing sends an empty bundle under the trip-refresh key.
            observe(navigateBackAction) { navigateBackWithResult(isInsuranceOptionsPurchased = false) }
            observe(actionToAxleErrorEventNavigation) { navigateToAxleError() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // System back skips the result that onClose produces.
        addBackPressedCallback { navigateBack() }
        return ComposeView(requireContext()).apply {
            setContent {
                // Each new viewState value recomposes the screen.
                val state = viewModel.viewState.collectAsState()
                AxleConnectedInsuranceScreen(
                    state,
                    { isProtectionIncludedSelected -> viewModel.aliProtectionOptionClicked(isProtectionIncludedSelected) },
                    { isProtectionIncludedSelected -> viewModel.damageProtectionOptionClicked(isProtectionIncludedSelected) },
                    { viewModel.onAddProtectionClicked() },
                    { viewModel.onClose() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs again each time the view is recreated, with the same navigation request.
        viewModel.initialize(args.request)
        observeLiveData()
    }
}
