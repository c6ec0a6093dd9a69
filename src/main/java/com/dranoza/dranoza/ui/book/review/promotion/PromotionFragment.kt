/*
 * Hosts the promotion picker as Compose content inside a fragment. A remembered local flag
 * switches, with a crossfade, between the promotion list and a coupon-code entry screen. Both
 * screens read the view model's viewState and forward user actions to PromotionViewModel, which is
 * initialized from the navigation argument when the view is created. The keyboard is forced
 * visible while the view exists, and the window's earlier soft-input mode is restored when the
 * view is destroyed. When the view model emits a navigate-back event with a coupon, the fragment
 * posts it as a fragment result and navigates up.
 */
package com.dranoza.dranoza.ui.book.review.promotion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.FragmentUnusedBinding
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.model.Coupon
import com.dranoza.dranoza.ui.architecture.observeViewModelActions


/**
 * These are the request key and bundle key under which the chosen coupon goes back to the previous
 * screen. The listener there has to use the same strings.
 */
const val UPDATE_TRIP_PROMO = "UPDATE_TRIP_PROMO"
const val APPLIED_COUPON = "APPLIED_COUPON"

class PromotionFragment : Hilt_PromotionFragment<PromotionViewModel>() {

    override val binding by viewBinding(FragmentUnusedBinding::inflate)
    override val viewModel by viewModels<PromotionViewModel>()
    private val args: PromotionFragmentArgs by navArgs()
    /**
     * Holds the window's soft-input mode from before this screen so that onDestroyView can put it
     * back.
     */
    private var previousSoftInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The current mode is read before it is overwritten. Swapping these two lines would save
        // the forced mode instead of the original one.
        previousSoftInputMode = requireActivity().window.attributes.softInputMode
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        // Runs on every view creation, passing the promotionDetails argument before the Compose
        // content is set.
        viewModel.initialize(args.promotionDetails)

        return ComposeView(requireContext()).apply {
            setContent {
                var showAddPromoComposeView by remember { mutableStateOf(false) }
                // Registers the back handler tied to viewLifecycleOwner, so it is removed along
                // with the view. Because the flag is a state delegate, the handler sees its
                // current value on each press. Back first closes code entry, then an open bottom
                // sheet, and only then asks the view model to navigate back.
                LaunchedEffect(requireActivity().onBackPressedDispatcher) {
                    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                        when {
                            showAddPromoComposeView -> showAddPromoComposeView = false
                            viewModel.viewState.value.isBottomSheetPresented -> viewModel.closePromoBottomSheet()
                            else -> viewModel.navigateBack()
                        }
                    }
                }
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Crossfade animates whenever the flag flips. showAddPromoView is the target
                    // value being drawn for that frame, not the outer variable.
                    Crossfade(targetState = showAddPromoComposeView, label = "") { showAddPromoView ->
                        if (showAddPromoView) {
                            // Leaving code entry differs by path. onBackPress first marks the
                            // coupon update as successful, while onExitNavigation only clears the
                            // error flag.
                            AddPromoScreen(
                                addedPromo = viewModel.viewState.collectAsState(),
                                onBackPress = {
                                    viewModel.updateCouponCodeSuccess()
                                    showAddPromoComposeView = false
                                },
                                onExitNavigation = {
                                    viewModel.resetErrorFlag()
                                    showAddPromoComposeView = false
                                },
                                enterCodeScreenClick = { viewModel.addPromoByCouponCode(it) },
                                onSetCouponCodeError = { viewModel.updateCouponCodeError() },
                                onResetAddPromoError = { viewModel.resetErrorFlag() },
                                errorSnackBarHostState = viewModel.errorSnackBarHostState,
                            )
                        } else {
                            // Opening code entry clears any earlier error first, so the entry
                            // screen does not start with a stale error.
                            PromotionScreen(
                                promotions = viewModel.viewState.collectAsState(),
                                onBackPress = { viewModel.navigateBack() },
                                enterPromoCode = {
                                    viewModel.resetErrorFlag()
                                    showAddPromoComposeView = true
                                },
                                onScroll = { viewModel.onScroll() },
                                onPromoItemClick = { viewModel.showPromoBottomSheet(it) },
                                onLearnMoreClick = { viewModel.showLearnMore(it) },
                                onRemovePromo = { viewModel.closePromoBottomSheet() },
                                enableApplyButton = { // onPromoSelected
                                        id, code, isCouponInput ->
                                    viewModel.onPromoSelected(id, code, isCouponInput)
                                },
                                vehicleCountryCode = viewModel.vehicleCountryCode,
                                errorSnackBarHostState = viewModel.errorSnackBarHostState,
                                successSnackBarHostState = viewModel.successSnackBarHostState,
                            )
                        }
                    }
                }
            }
        }.apply { observeLiveData() }
    }

    override fun onDestroyView() {
        // Restores the mode saved in onCreateView before the view is torn down.
        requireActivity().window.setSoftInputMode(previousSoftInputMode)
        super.onDestroyView()
    }

    private fun navigateBack(coupon: Coupon) {
        // Uses the same strings as UPDATE_TRIP_PROMO and APPLIED_COUPON. The result is set before
        // this screen is popped.
        setFragmentResult("UPDATE_TRIP_PROMO", bundleOf("APPLIED_COUPON" to coupon))
        findNavController().navigateUp()
    }

    private fun observeLiveData() {
        // Called from onCreateView on each new view, so both observers are attached again whenever
        // the view is recreated.
        observeViewModelActions(viewModel = viewModel)
        observe(viewModel.navigateBackEvent, ::navigateBack)
    }
}
