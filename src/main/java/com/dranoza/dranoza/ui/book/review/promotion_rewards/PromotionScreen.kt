/*
 * Builds the promotions and rewards screen in Compose from a `State<PromotionViewState>`.
 * `PromotionScreen` puts a `Scaffold` with `PromotionScreenContent` at the bottom of a `Box`, then
 * stacks overlays above it in order: loading spinner, touch-blocking layer, one bottom sheet
 * chosen by `bottomSheetType`, two snackbar hosts and the done button. `PromotionScreenContent`
 * shows a header, a tappable fake input field, and then `PromoListView`, `EmptyDataView`, both or
 * neither. `PromoListView` hands each `PromoScreenItem` to `PromoView` (coupons) or `RewardView`
 * (redeemable rewards), whose borders come from the `couponBorder` overloads. Clicks only travel
 * upward through callbacks; the one state written here is the remembered `couponViewState` copy in
 * `PromotionScreen`.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.android.uicomponents.SecondaryAppBar
import com.dranoza.android.uicomponents.StateHostCustomSnackBar
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.bgBrand
import com.dranoza.android.uicomponents.theme.bgInverse
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.body3
import com.dranoza.android.uicomponents.theme.borderBrand
import com.dranoza.android.uicomponents.theme.borderNegative
import com.dranoza.android.uicomponents.theme.borderNeutral
import com.dranoza.android.uicomponents.theme.colorBgDisabled
import com.dranoza.android.uicomponents.theme.colorTextDisabled
import com.dranoza.android.uicomponents.theme.colorTextGrey
import com.dranoza.android.uicomponents.theme.colorTextNeutral
import com.dranoza.android.uicomponents.theme.heading1
import com.dranoza.android.uicomponents.theme.heading4
import com.dranoza.android.uicomponents.theme.label3
import com.dranoza.android.uicomponents.theme.textInverse
import com.dranoza.android.uicomponents.theme.textNegativeMedium
import com.dranoza.android.uicomponents.theme.textNeutral
import com.dranoza.android.uicomponents.theme.transparent
import com.dranoza.android.uicomponents.theme.white
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromoScreenItem.CouponViewState
import com.dranoza.dranoza.ui.drive.PromoBottomSheet
import com.dranoza.dranoza.ui.rewards.RedeemRewardBottomSheet
import com.fullstory.compose.fsMask
import com.fullstory.compose.fsUnmask

/**
 * Modifier order sets the geometry: the background covers the whole box, `padding(16.dp)` insets
 * the rest, and `height(224.dp)` then sizes the inner area. The box is therefore 256dp tall, with
 * the dashed border drawn around the inner 224dp region.
 */
@Composable
internal fun EmptyDataView() {
    Box(
        modifier = Modifier
            .background(color = Color.White, shape = RectangleShape)
            .padding(16.dp)
            .height(224.dp)
            .dottedBorder(),
        contentAlignment = Alignment.Center
    ) {
        // The text fills the bordered area's width and adds its own 16dp padding, so the message
        // sits 16dp inside the dashes and is centred.
        Text(
            text = stringResource(id = R.string.promo_empty_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            color = colorTextDisabled,
            style = body2,
            textAlign = TextAlign.Center

        )
    }
}

// Draws a dashed rounded rectangle over the content's bounds.
@Composable
internal fun Modifier.dottedBorder(): Modifier {
    // `composed` builds a fresh `drawWithContent` modifier at each call site. The dash geometry is
    // converted from dp inside the draw scope, so it scales with screen density.
    return this.composed {
        Modifier.drawWithContent {
            // The content is drawn first so the dashes paint on top of it and are never hidden by
            // the background.
            drawContent()
            // For example, at density 3 this stroke is 3px wide. Half of a centred stroke falls
            // outside the drawn rectangle's edge.
            val strokeWidthPx = 1.dp.toPx()

            // The dash pattern is 4dp on and 4dp off with phase 0, and the corners have a 4dp
            // radius, all in pixels of the current density.
            drawRoundRect(
                color = colorTextDisabled,
                size = Size(size.width, size.height),
                cornerRadius = CornerRadius(
                    4.dp.toPx(),
                    4.dp.toPx()
                ),
                style = Stroke(
                    width = strokeWidthPx,
                    pathEffect = PathEffect.dashPathEffect(
                        floatArrayOf(
                            4.dp.toPx(),
                            4.dp.toPx()
                        ),
                        0f
                    )
                )
            )
        }
    }
}

/**
 * `onPromoAction` becomes each coupon's button callback. `onRewardStateChange` receives
 * `CouponState(item)` for a coupon card or its details link, and `RedeemRewardState` for a
 * reward's redeem pill. `isEnabled` decides whether coupons show `PromoRewardButton` or the
 * conditions text with `PromoButton`.
 */
@Composable
fun PromoListView(list:List<PromoScreenItem>, onPromoAction:(String,Boolean) -> Unit, onRewardStateChange:(PromoRewardState)->Unit, state:LazyListState, isEnabled:Boolean) {
    // The 96dp bottom padding leaves empty room under the list inside the full-height column.
    Column(modifier = Modifier.padding(bottom = 96.dp).fillMaxHeight().fsUnmask(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The list uses the caller's `LazyListState`, which lets `PromotionScreen` scroll it
            // back to the top.
            LazyColumn(state = state) {
                // Items are addressed by index with no key. An entry that is neither subtype
                // renders nothing, apart from the trailing spacer when it is the last one.
                items(list.size) { it ->
                    val item = list[it]
                    if (item is PromoScreenItem.CouponViewState) {
                        // The removal lambda captures this row's item, so both the card click and
                        // the "details" text report this exact coupon wrapped in `CouponState`.
                        PromoView(state = item, onApplyCoupon = onPromoAction, onRemoveCoupon = { onRewardStateChange(PromoRewardState.CouponState(item)) }, isRewards = isEnabled)
                    } else if (item is PromoScreenItem.RedeemRewardViewState) {
                        // `RedeemRewardState` carries no item data, so every reward row reports
                        // the same value.
                        RewardView(state = item, onClick = { onRewardStateChange(PromoRewardState.RedeemRewardState) })
                    }
                    // Extra space below the last entry
                    if (it == list.size - 1) Spacer(Modifier.height(40.dp))
                }
            }
    }
}

/**
 * Preview with three coupon statuses and `isEnabled` false, so each card takes the conditions-text
 * and `PromoButton` path.
 */
@Preview
@Composable
fun PromoListViewWithDifferentStates() {
    val list = mutableListOf(PromoScreenItem.CouponViewState(couponStatus = CouponStatus.IN_PROGRESS),
        PromoScreenItem.CouponViewState(couponStatus = CouponStatus.OUT_PROGRESS)
    , PromoScreenItem.CouponViewState(
        couponStatus = CouponStatus.DEFAULT
    ))
    PromoListView(list = list, onPromoAction = { _, _ ->}, onRewardStateChange = {}, state = rememberLazyListState(), isEnabled =  false)
}

/**
 * Shows a pill-shaped apply/applied toggle and a "details" link side by side. Text colour follows
 * `isActive` (white or `bgBrand`). The fill is white for `DEFAULT` status or while activating, and
 * `bgBrand` otherwise. The border is `borderBrand` while active or deactivating, and
 * `borderNeutral` otherwise. For example, a coupon with `isActive` set, a status other than
 * `DEFAULT`, and no activation in progress gets a `bgBrand` fill, white label and brand border.
 */
@Composable
fun PromoRewardButton(
    state: CouponViewState,
    onCouponClick: (String, Boolean) -> Unit,
    onActionClick: () -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        val contentColor = if (state.isActive) white else bgBrand

        val containerColor = if (state.couponStatus == CouponStatus.DEFAULT || state.isActivateProgress) {
            white
        } else {
            bgBrand
        }

        val borderColor = if (state.isActive || state.isDeactivateProgress) {
            borderBrand
        } else {
            borderNeutral
        }

        Box(
            modifier = Modifier
                .defaultMinSize(minWidth = 88.dp, minHeight = 36.dp)
                .clip(RoundedCornerShape(100.dp))
                .border(
                    width = 1.dp,
                    color = borderColor,
                    shape = RoundedCornerShape(100.dp),
                )
                .background(
                    color = containerColor,
                    shape = RectangleShape,
                )
                .clickable {
                    // Reports the coupon code along with the current `isActive` flag as the
                    // Boolean argument, whatever the receiver names that parameter.
                    onCouponClick(state.couponCode, state.isActive)
                },
            contentAlignment = Alignment.Center
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // While `isOnProgress` is set, a 24dp spinner replaces the label. Its colour is
                // the opposite of the fill: white on `bgBrand`, and `bgBrand` otherwise.
                if (state.isOnProgress) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.CenterVertically),
                        color = if (containerColor == bgBrand) white else bgBrand,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Text(
                        text = (if (state.isDEFAULT) {
                            stringResource(id = R.string.promo_apply_text)
                        } else {
                            stringResource(id = R.string.promo_applied_text)
                        }),
                        color = contentColor,
                        style = label3,
                    )
                }
            }
        }
        // This link calls `onActionClick`. In `PromoView` that is `onRemoveCoupon`, so it reports
        // the same `CouponState` as tapping the card.
        Box(modifier = Modifier.clickable(
            onClick = onActionClick,
        ), contentAlignment = Alignment.TopStart) {
            Text(
                text = stringResource(id = R.string.promo_detail_text),
                color = bgBrand,
                style = label3,
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 4.dp)
                    .padding(all = 8.dp),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Same list shape as the preview above, but with `isEnabled` true, so every coupon renders
 * `PromoRewardButton`.
 */
@Composable
@Preview(showBackground = true)
fun PromoRewardListViewWithDifferentStates() {
    val couponList = mutableListOf(
        CouponViewState(
            couponStatus = CouponStatus.IN_PROGRESS,
        ),
        CouponViewState(
            couponStatus = CouponStatus.ACTIVE,
        ),
        CouponViewState(
            couponStatus = CouponStatus.DEFAULT,
        ),
    )

    PromoListView(
        list = couponList,
        onPromoAction = {_,_ ->

        },
        onRewardStateChange = {
        },
        state = rememberLazyListState(),
        isEnabled = true
    )
}

// Sample promo list with a coupon that failed to apply.
@Preview
@Composable
fun PromoRewardListViewWithPromoError() {
    // Gives only the `DEFAULT` coupon an `errorMessage`, while the reward row has none. This shows
    // a coupon error row next to a reward without one.
    val list = mutableListOf(
        PromoScreenItem.CouponViewState(couponStatus = CouponStatus.IN_PROGRESS),
        PromoScreenItem.CouponViewState(couponStatus = CouponStatus.ACTIVE),
        PromoScreenItem.CouponViewState(
            couponStatus = CouponStatus.DEFAULT,
            errorMessage = "Sorry, this reward can\u2019t be applied right now. Please try again."
        ),
        PromoScreenItem.RedeemRewardViewState(
            rewardValue = "$5 reward available ",
            spendReward = "Earn $5 for every $250 spent",
            errorMessage = null
        )
    )
    // The arguments are positional in `PromoListView`'s parameter order, and both callbacks do
    // nothing.
    PromoListView(list, { _, _ -> }, { promoItem: PromoRewardState -> }, rememberLazyListState(), true)
}

// Sample promo list with a reward that failed to redeem.
@Preview
@Composable
fun PromoRewardListViewWithRewardError() {
    // Mirrors the previous preview, but moves the error message onto the reward row and leaves
    // every coupon without one.
    val list = mutableListOf(
        PromoScreenItem.CouponViewState(couponStatus = CouponStatus.IN_PROGRESS),
        PromoScreenItem.CouponViewState(couponStatus = CouponStatus.ACTIVE),
        PromoScreenItem.CouponViewState(couponStatus = CouponStatus.DEFAULT),
        PromoScreenItem.RedeemRewardViewState(
            rewardValue = "$5 reward available ",
            spendReward = "Earn $5 for every $250 spent",
            errorMessage = "Sorry, this reward can\u2019t be redeemed right now. Please try again."
        )
    )
    PromoListView(list, { _, _ -> }, { promoItem: PromoRewardState -> }, rememberLazyListState(), true)
}

/**
 * Not an editable field: a 60dp clickable box that displays `content` in grey. Any tap anywhere on
 * it calls `updatePromoContent`.
 */
@Composable
fun PromoTextInput(content: String, updatePromoContent: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth()
            .height(60.dp)
            .background(white, MaterialTheme.shapes.small)
            .border(1.dp, colorBgDisabled, RoundedCornerShape(8.dp))
            .clickable(onClick = updatePromoContent),
        contentAlignment = Alignment.Center
    ) {
        // The stacked paddings give the text a 16dp inset on the sides and bottom and 20dp at the
        // top.
        Text(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .padding(top = 4.dp),
            text = content,
            style = body2,
            color = colorTextGrey
        )
    }
}

/**
 * Draws one coupon card followed by an optional error row. Tapping anywhere inside the bordered
 * card calls `onRemoveCoupon`. `isRewards` chooses between the `PromoRewardButton` row and the
 * conditions text with `PromoButton`.
 */
@Composable
fun PromoView(
    state: PromoScreenItem.CouponViewState,
    onApplyCoupon: (String, isRequestScanCode: Boolean) -> Unit,
    onRemoveCoupon: () -> Unit,
    isRewards: Boolean,
) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Padding comes before `couponBorder` and `clickable`, so the border and the touch
            // area both sit inside the 16dp/8dp inset rather than covering the whole row.
            Box (
                modifier = Modifier
                    .fillMaxWidth()
                    .background(white, shape = RectangleShape)
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .couponBorder(state)
                    .clickable { onRemoveCoupon() },
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(alignment = Alignment.Start),
                        text = state.name,
                        color = colorTextNeutral,
                        style = heading4
                    )

                    Spacer(
                        modifier = Modifier
                            .height(16.dp)
                    )

                    // Gap between expiry and description only when both are shown
                    val spacerHeight =
                        if (state.expirationDateTimeText.isNotEmpty() && state.description.isNotEmpty()) 8.dp else 0.dp

                    // The expiry line is left out entirely when its text is empty, not drawn as a
                    // blank line.
                    if (state.expirationDateTimeText.isNotEmpty()) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(alignment = Alignment.Start),
                            text = state.expirationDateTimeText,
                            color = textNeutral,
                            style = body2
                        )
                    }

                    // This spacer is 8dp only when both the expiry and the description are shown,
                    // and 0dp in every other case.
                    Spacer(
                        modifier = Modifier
                            .height(spacerHeight)
                    )

                    if (state.description.isNotEmpty()) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(alignment = Alignment.Start),
                            text = state.description,
                            color = textNeutral,
                            style = body2
                        )
                    }

                    // The trailing 16dp gap appears only if at least one of expiry or description
                    // is present. With both empty, the title's 16dp spacer leads straight into the
                    // button area.
                    if (!(state.expirationDateTimeText.isEmpty() && state.description.isEmpty())) {
                        Spacer(
                            modifier = Modifier
                                .height(16.dp)
                        )
                    }

                    // In the rewards layout, `onRemoveCoupon` is also wired to the "details" link
                    // in `PromoRewardButton`.
                    if (isRewards) {
                        PromoRewardButton(state, onApplyCoupon, onRemoveCoupon)
                    } else {
                        // This is declared `var` but never reassigned; it only holds the resolved
                        // string for the text below.
                        var text = stringResource(R.string.conditions_apply_text)
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(alignment = Alignment.Start),
                            text = text,
                            color = colorTextGrey,
                            style = body2
                        )

                        Spacer(
                            modifier = Modifier
                                .height(16.dp)
                        )

                        PromoButton(state, onApplyCoupon)
                    }
                }
            }

            // With `isError` set but no message, the row still appears and shows just the icon
            // next to empty text.
            if (state.isError) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 4.dp, end = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_error_edittext_24),
                        contentDescription = null
                    )
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp),
                        text = state.errorMessage ?: "",
                        color = textNegativeMedium,
                        style = body3
                    )
                }
            }
        }
    }
}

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
    // The list state is remembered here, above the content, so the launch effect below can scroll
    // it.
    val screenState = rememberLazyListState()
    // Reading `state.value` during composition subscribes this screen to every new
    // `PromotionViewState`.
    val viewState = state.value
    // A local copy of the coupon state. `PromotionScreenContent` compares it against the view
    // state and updates it; nothing else here reads it.
    var couponViewState by remember {
        mutableStateOf(PromoScreenItem.CouponViewState())
    }

    DranozaTheme {
        // Keyed on `Unit`, this runs once each time the screen enters composition, not on
        // recomposition. It scrolls to the first item and then calls `onRedeemClick`.
        LaunchedEffect(Unit) {
            screenState.scrollToItem(0)
            onRedeemClick()
        }
        // The `Box` draws its children in declaration order, so each overlay below paints above
        // the `Scaffold`.
        Box(modifier = Modifier.fsUnmask()) {
            // The content lambda ignores the `Scaffold`'s padding values, which is what the lint
            // suppression above covers.
            Scaffold(
                topBar = {
                    PromotionTopBar(onBackClick = onBackClick)
                }
            ) {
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

            // The spinner appears at once, with no enter animation, and fades out when loading
            // ends.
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

            // The empty `clickable` consumes taps, so nothing underneath responds while
            // `isUpdatingPromo` is true.
            if (viewState.isUpdatingPromo) {
                // Swallows touches while the promotion is being updated
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(transparent, RectangleShape)
                        .clickable { }
                )
            }

            // At most one sheet shows at a time. Each one also needs its own state to be non-null;
            // any other sheet type draws nothing.
            when (viewState.bottomSheetType) {
                BottomSheetType.COUPON -> {
                    // The code text comes from the `promoCode` parameter, not from the view state,
                    // so the caller owns the input while the sheet is open.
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
                    // Both sheets route their apply action to the same `onApplyCoupon` callback.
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

            // Both hosts sit in the same place. Which style a message gets depends on which
            // `SnackbarHostState` the caller posts it to: the plain one or the inverse-coloured
            // success one.
            StateHostCustomSnackBar(snackbarHostState)
            StateHostCustomSnackBar(
                doneSnackbarHostState,
                bgInverse,
                textInverse,
                isSuccess = true
            )

            // The done button floats at the bottom with 8dp elevation, and its click is wired to
            // `onBackClick`.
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

        // This full-size transparent box is a sibling of the main `Box` and has no click handler,
        // unlike the updating overlay above.
        if (viewState.showButtonProgressIndicator) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent, RectangleShape)
            )
        }
    }
}

/**
 * Top bar of the promotion screen: a close icon that goes back.
 */
@Composable
fun PromotionTopBar(onBackClick: () -> Unit) {
    // Forwards only the back callback to the shared app bar.
    SecondaryAppBar(onBackClick)
}

/**
 * Bottom row with the done button of the promotion screen.
 */
@Composable
fun PromotionDoneButton(onClick: () -> Unit) {
    // The white row spans only its content. The button's padding is 16dp on the start, top and
    // end, and 32dp at the bottom.
    Row(
        modifier = Modifier.background(Color.White, RectangleShape),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The three Boolean arguments are passed by position to `PrimaryButton`.
        PrimaryButton(
            stringResource(R.string.promo_done_button_text),
            Modifier.padding(16.dp, 16.dp, 16.dp, 32.dp),
            false,
            true,
            false,
            onClick
        )
    }
}

/**
 * Header, the field that opens the add-promo screen, and the list of coupons and rewards (or the
 * empty view).
 */
@Composable
fun PromotionScreenContent(
    state: PromotionViewState,
    onRedeemConfirm: (String, Boolean) -> Unit,
    onCouponSelected: (PromoRewardState) -> Unit,
    lazyListState: LazyListState,
    couponViewState: PromoScreenItem.CouponViewState,
    onCouponViewStateChange: (PromoScreenItem.CouponViewState) -> Unit,
    onDoneClick: () -> Unit,
) {
    // Keeps the coupon state in step with the latest view state
    LaunchedEffect(state.couponViewState) {
        // This effect restarts whenever `state.couponViewState` changes by equality. A null value
        // leaves the local copy untouched, and an equal value skips the callback, which avoids a
        // needless recomposition.
        state.couponViewState?.let { if (it != couponViewState) onCouponViewStateChange(it) }
    }
    Surface(
        modifier = Modifier.fsUnmask(),
        color = MaterialTheme.colors.background,
    ) {
        // `SpaceBetween` with a single child column keeps everything pinned to the top.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            Column {
                Text(
                    text = state.headerTitleText,
                    modifier = Modifier.padding(16.dp),
                    style = heading1,
                )
                // This row is marked with `fsMask`, while the surrounding surface uses `fsUnmask`.
                Row(
                    modifier = Modifier.fsMask().padding(16.dp, 16.dp, 16.dp, 32.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The hint string is shown as the field's content, and tapping it calls
                    // `onDoneClick`.
                    PromoTextInput(stringResource(R.string.promo_edit_text_hint), onDoneClick)
                }
                val promoScreenItems = state.promoScreenItems
                if (promoScreenItems.isNotEmpty()) {
                    // Arguments are positional: `onRedeemConfirm` becomes the coupon button
                    // callback, taking the code and `isActive`, and `onCouponSelected` receives
                    // the `PromoRewardState` values.
                    PromoListView(
                        promoScreenItems,
                        onRedeemConfirm,
                        onCouponSelected,
                        lazyListState,
                        state.rewardEnabled
                    )
                }
                // `showEmptyView` is checked separately from the list, so the empty view can
                // appear with or without the list above it.
                if (state.showEmptyView) {
                    EmptyDataView()
                }
            }
        }
    }
}

@Preview
@Composable
fun RewardListItemPreviewWithOneLineError() {
    // Positional arguments are `rewardValue`, `spendReward` and `errorMessage`; here the message
    // is set, so the error row shows.
    RewardView(
        PromoScreenItem.RedeemRewardViewState(
            "\$5 reward available ",
            "Earn \$5 for every \$250 spent",
            "Sorry, this reward can\u2019t be redeemed."
        ),
        {})
}

@Preview
@Composable
fun RewardListItemPreviewWithoutDescriptionAndDate() {
    // Same reward as above but with a null error message, so no error row is drawn.
    RewardView(
        PromoScreenItem.RedeemRewardViewState(
            "\$5 reward available ",
            "Earn \$5 for every \$250 spent",
            null
        ),
        {})
}

// Composable function to display a redeemable reward item, including reward value, cost, and action button.
@Composable
fun RewardView(state: PromoScreenItem.RedeemRewardViewState, onClick: () -> Unit) {
    // Same card layout as `PromoView`, but only the redeem pill is clickable, not the whole card.
    // The border comes from the reward overload of `couponBorder`.
    Box(contentAlignment = Alignment.TopStart) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Box defines the card structure and applies the coupon border.
            Box(modifier = Modifier
                .fillMaxWidth()
                .background(white)
                .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp)
                .couponBorder(state),
                contentAlignment = Alignment.TopStart) {
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // The reward value is the card's title, styled like a coupon name.
                    Text(
                        modifier = Modifier.fillMaxWidth().align(Alignment.Start),
                        text = state.rewardValue,
                        color = colorTextNeutral,
                        style = heading4
                    )

                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        modifier = Modifier.fillMaxWidth().align(Alignment.Start),
                        text = state.spendReward,
                        color = textNeutral,
                        style = body2
                    )

                    // Redeem Button
                    Spacer(modifier = Modifier.height(16.dp))
                    // The pill uses the same 88x36dp minimum size and 100dp rounding as the coupon
                    // toggle, but always has a white fill and a neutral border.
                    Box(modifier = Modifier
                        .defaultMinSize(minWidth = 88.dp, minHeight = 36.dp)
                        .clip(RoundedCornerShape(100.dp))
                        .border(
                            width = 1.dp,
                            color = borderNeutral,
                            shape = RoundedCornerShape(100.dp)
                        )
                        .background(white)
                        .clickable(onClick = { onClick() }), contentAlignment = Alignment.Center) {
                        Text(
                            text = stringResource(id = R.string.rewards_redeem_button_text),
                            color = bgBrand,
                            style = label3
                        )
                    }
                }
            }
            // Error message handling
            if (state.isError) {
                // Drawn below the card when `isError` is set; a null message shows only the icon.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_error_edittext_24),
                        contentDescription = null
                    )
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp),
                        text = state.errorMessage ?: "",
                        color = textNegativeMedium,
                        style = body3
                    )
                }
            }
        }
    }
}

/**
 * Renders a single `ACTIVE` coupon with both an expiry and a description, using the non-rewards
 * layout.
 */
@Preview
@Composable
fun SelectedPromoListItemPreview() {
    val itemState = PromoScreenItem.CouponViewState(
        name = "NAME",
        expirationDateTimeText = "8 November 2024",
        description = "This coupon can be applied only for the electric vehicles, parked near Heathrow Airport.",
        couponStatus = CouponStatus.ACTIVE,
    )

    PromoView(
        itemState,
        { _, _ -> },
        {},
        false
    )
}

/**
 * Error takes priority over the active look. For example, a coupon that is both active and in
 * error gets `borderNegative` at 2dp. An active or deactivating coupon without error gets
 * `bgBrand` at 2dp. Any other coupon gets `colorBgDisabled` at 1dp. Every case uses 12dp corners.
 */
fun Modifier.couponBorder(couponState: PromoScreenItem.CouponViewState): Modifier {
    val showState = couponState.isActive || couponState.isDeactivateProgress
    val color = when {
        couponState.isError -> borderNegative
        showState -> bgBrand
        else -> colorBgDisabled
    }
    val width = when {
        !showState && !couponState.isError -> 1
        else -> 2
    }
    return this.border(width.dp, color, RoundedCornerShape(12.dp))
}

/**
 * Rewards have no active state: an error gives a 2dp `borderNegative` outline, and otherwise the
 * outline is 1dp `colorBgDisabled`, with 12dp corners.
 */
fun Modifier.couponBorder(redeemRewardViewState: PromoScreenItem.RedeemRewardViewState): Modifier {
    val color = when {
        redeemRewardViewState.isError -> borderNegative
        else -> colorBgDisabled
    }
    val width = when {
        redeemRewardViewState.isError -> 2
        else -> 1
    }
    return this.border(width.dp, color, RoundedCornerShape(12.dp))
}
