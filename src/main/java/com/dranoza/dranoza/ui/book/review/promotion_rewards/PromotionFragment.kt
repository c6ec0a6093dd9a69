/*
 * Hosts the promotions screen in a ComposeView and switches between the promotion list and the
 * add-promo form through one remembered boolean. onCreateView first hands the navigation argument
 * to the view model and then builds the UI. It starts observing view model actions and the
 * navigate-back event only after the view is built. User actions are forwarded to the view model,
 * and both screens read its viewState flow. Leaving the screen posts the chosen coupon, which may
 * be null, as a fragment result on the parent fragment manager and then navigates up.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.FragmentUnusedBinding
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.model.Coupon
import com.dranoza.dranoza.ui.architecture.observeViewModelActions

/**
 * These are the coupon key inside the result bundle and the result request key. navigateBack
 * writes the same text as literals, so a change to either side must be mirrored on the other.
 */
const val APPLIED_COUPON = "APPLIED_COUPON"
const val UPDATE_TRIP_PROMO = "UPDATE_TRIP_PROMO"

class PromotionFragment : Hilt_PromotionFragment<PromotionViewModel>() {

    override val binding by viewBinding(FragmentUnusedBinding::inflate)

    override val viewModel: PromotionViewModel by viewModels()
    private val args: PromotionFragmentArgs by navArgs()

    /**
     * Runs when navigateBackEvent fires. The result is set before navigateUp so that a listener on
     * the previous screen receives it, and a null coupon is still sent under the key.
     */
    private fun navigateBack(cta: Coupon?) {
        val result = bundleOf("APPLIED_COUPON" to cta)
        parentFragmentManager.setFragmentResult("UPDATE_TRIP_PROMO", result)
        findNavController().navigateUp()
    }

    /**
     * Called once from onCreateView, after the ComposeView has been built.
     */
    private fun observeLiveData() {
        val viewModel: PromotionViewModel = viewModel
        observeViewModelActions(this@PromotionFragment, viewModel)
        observe(this@PromotionFragment, viewModel.navigateBackEvent, ::navigateBack)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model receives the navigation argument before any composable reads its state.
        viewModel.initialize(args.promotionDetails)
        return ComposeView(requireContext()).apply {
            setContent {
                    // True shows AddPromoScreen and false shows PromotionScreen; remember keeps
                    // the choice only as long as this composition lives.
                    var showAddPromoComposeView by remember { mutableStateOf(false) }
                    val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
                    // Keyed on the dispatcher, so the callback is added once per composition
                    // instead of on every recomposition. Passing viewLifecycleOwner removes the
                    // callback when the view is destroyed.
                    LaunchedEffect(onBackPressedDispatcher) {
                        // Back press is delegated to the view model together with the current screen state
                        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                            // The delegated state is read when back is pressed, not when the
                            // callback is added. The view model therefore sees which screen is
                            // current and can switch it through the setter lambda.
                            viewModel.handleBackPressedDispatcherAction(showAddPromoComposeView) {
                                showAddPromoComposeView = it
                            }
                        }
                    }
                    Column(
                        verticalArrangement = Arrangement.Top,
                    ) {
                        // Crossfade animates between the two screens whenever the boolean changes.
                        Crossfade(targetState = showAddPromoComposeView, label = "") {
                            if (it) {
                                AddPromoScreen(
                                    viewModel.viewState.collectAsState(),
                                    {
                                        // Applying the code closes the form. Closing it any other
                                        // way, or opening it from the list, first resets the error
                                        // flag through the view model.
                                        viewModel.updateCouponCode()
                                        showAddPromoComposeView = false
                                    },
                                    {
                                        viewModel.resetErrorFlag()
                                        showAddPromoComposeView = false
                                    },
                                    { code -> viewModel.addPromoByCouponCode(code) },
                                    { viewModel.updateCouponCodeError() },
                                    { viewModel.resetErrorFlag() },
                                    snackbarHostState = viewModel.errorSnackBarHostState
                                )
                            } else {
                                // Positional lambdas map one to one onto PromotionScreen's
                                // parameters, so reordering them here silently rewires the
                                // actions.
                                PromotionScreen(
                                    viewModel.viewState.collectAsState(),
                                    { viewModel.navigateBack() },
                                    {
                                        viewModel.resetErrorFlag()
                                        showAddPromoComposeView = true
                                    },
                                    { viewModel.onScroll() },
                                    { promoReward -> viewModel.showDetailsBottomSheet(promoReward) },
                                    { link -> viewModel.showLearnMore(link) },
                                    { viewModel.closeBottomSheet() },
                                    { code, selected ->
                                        viewModel.onCouponSelected(code, selected)
                                    },
                                    viewModel::onRedeemClicked,
                                    viewModel::showPolicyBottomSheet,
                                    viewModel.vehicleCountryCode,
                                    viewModel.errorSnackBarHostState,
                                    viewModel.successSnackBarHostState,
                                    viewModel::startStopPageTrackingForRedeemBottomSheet
                                )
                            }
                        }
                    }
            }
        }.also { observeLiveData() }
    }
}
