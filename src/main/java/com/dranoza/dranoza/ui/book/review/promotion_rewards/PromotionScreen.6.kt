package com.dranoza.dranoza.ui.book.review.promotion_rewards

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.StateHostCustomSnackBar
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.bgInverse
import com.dranoza.android.uicomponents.theme.textInverse
import com.dranoza.android.uicomponents.theme.transparent
import com.dranoza.dranoza.ui.drive.PromoBottomSheet
import com.dranoza.dranoza.ui.rewards.RedeemRewardBottomSheet

/*
 * Promotion screen: list of promotions and rewards, loading and updating overlays,
 * coupon and redeem bottom sheets, snackbars and the done button.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun PromotionScreen(
    state: State<PromotionViewState>,
    onBackClick: () -> Unit,
    onDoneClick: () -> Unit,
    onRedeemClick: () -> Unit,
    onCouponSelected: (coupon: PromoRewardState) -> Unit,
    onCodeChanged: (changedCouponCode: String) -> Unit,
    onApplyCoupon: () -> Unit,
    onRedeemConfirm: (selectedRewardCode: String, isRedeemTruck: Boolean) -> Unit,
    onDismissBottomSheet: () -> Unit,
    onCouponCodeClick: (promoCode: String) -> Unit,
    promoCode: String,
    snackbarHostState: SnackbarHostState,
    doneSnackbarHostState: SnackbarHostState,
    onRewardBottomSheetVisibility: (isRewardBottomSheetVisible: Boolean) -> Unit
) {
    // The list state is created here so the one-time scroll below and PromotionScreenContent act
    // on the same list.
    val screenState = rememberLazyListState()
    val viewState = state.value
    // Held with remember, not rememberSaveable, so it survives recomposition but resets when the
    // composable is recreated, for example on a configuration change.
    var couponViewState by remember {
        mutableStateOf(PromoScreenItem.CouponViewState())
    }

    DranozaTheme {
        // LaunchedEffect(Unit) runs once when this screen enters composition, not on every
        // recomposition, so the list is reset to the top and onRedeemClick fires once per entry.
        LaunchedEffect(Unit) {
            screenState.scrollToItem(0)
            onRedeemClick()
        }
        // Children of this Box are stacked in call order, each drawn above the previous one. The
        // order below sets what covers what: content, loading overlay, touch blocker, bottom
        // sheets, snackbars, then the done button.
        Box(modifier = Modifier.fsUnmask()) {
            Scaffold(
                topBar = {
                    PromotionTopBar(onBackClick = onBackClick)
                }
            ) {
                // Coupon UI state lives here and PromotionScreenContent replaces it through
                // onCouponViewStateChange.
                PromotionScreenContent(
                    state = viewState,
                    onRedeemConfirm = onRedeemConfirm,
                    onCouponSelected = onCouponSelected,
                    lazyListState = screenState,
                    couponViewState = couponViewState,
                    onCouponViewStateChange = { couponViewState = it },
                    onDoneClick = onDoneClick
                )
            }

            // EnterTransition.None shows the spinner at once; only hiding is animated.
            AnimatedVisibility(
                visible = viewState.isLoadingPromo,
                modifier = Modifier.fillMaxSize(),
                enter = EnterTransition.None,
                exit = fadeOut()
            ) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }

            // This blocker is added before the sheets, so the sheets above it still take touches.
            if (viewState.isUpdatingPromo) {
                // Swallows touches while the promotion is being updated
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(transparent, RectangleShape)
                        .clickable { }
                )
            }

            // At most one sheet is shown. A sheet type whose matching state is null shows nothing.
            when (viewState.bottomSheetType) {
                BottomSheetType.COUPON -> {
                    viewState.selectedCouponState?.let { selectedCouponState ->
                        PromoBottomSheet(
                            Modifier.align(Alignment.BottomCenter),
                            selectedCouponState,
                            promoCode,
                            { onCodeChanged(it) },
                            { onApplyCoupon() }
                        )
                    }
                }
                BottomSheetType.REDEEM -> {
                    viewState.redeemBottomSheetViewState?.let { redeemBottomSheetViewState ->
                        RedeemRewardBottomSheet(
                            redeemBottomSheetViewState,
                            onDismissBottomSheet,
                            { onApplyCoupon() },
                            onRewardBottomSheetVisibility,
                            onCouponCodeClick
                        )
                    }
                }
                else -> {}
            }

            StateHostCustomSnackBar(snackbarHostState)
            // The done snackbar uses inverse colours and is drawn above the regular one.
            StateHostCustomSnackBar(
                doneSnackbarHostState,
                bgInverse,
                textInverse,
                isInverse = true
            )

            // Added last, so the button sits above the sheets and the snackbars.
            if (viewState.showDoneButton) {
                Box(modifier = Modifier.fillMaxSize()) {
                    Surface(
                        modifier = Modifier
                            .wrapContentSize()
                            .align(Alignment.BottomCenter),
                        elevation = 8.dp
                    ) {
                        PromotionDoneButton(onClick = onBackClick)
                    }
                }
            }
        }

        if (viewState.showButtonProgressIndicator) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent, RectangleShape)
            )
        }
    }
}
