/*
 * Draws the promotion picker with Jetpack Compose. PromotionScreen reads a PromotionViewState
 * snapshot and shows a tap target that calls onNavigateAction. Below it comes either an empty
 * placeholder or a lazy list of coupon cards. Above those it stacks a loading overlay, a layer
 * covering the screen during updates, a detail bottom sheet, two snackbar hosts and a Done button.
 * Each card (PromoView) takes its border, colors and icon from CouponViewState flags and passes
 * taps up through callbacks without changing any state itself. The start of each scroll is
 * reported through onScroll, and the preview functions at the end render cards and a list from
 * fixed sample data.
 */
package com.dranoza.dranoza.ui.book.review.promotion

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.StateHostCustomSnackBar
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.bgBrand
import com.dranoza.android.uicomponents.theme.bgInverse
import com.dranoza.android.uicomponents.theme.bodyMedium
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.borderNeutral
import com.dranoza.android.uicomponents.theme.colorBgDisabled
import com.dranoza.android.uicomponents.theme.colorTextDisabled
import com.dranoza.android.uicomponents.theme.colorTextGrey
import com.dranoza.android.uicomponents.theme.colorTextNeutral
import com.dranoza.android.uicomponents.theme.gray90
import com.dranoza.android.uicomponents.theme.headlineFour
import com.dranoza.android.uicomponents.theme.iconBrand
import com.dranoza.android.uicomponents.theme.textInverse
import com.dranoza.android.uicomponents.theme.transparent
import com.dranoza.android.uicomponents.theme.white
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.ui.drive.PromoBottomSheet

/**
 * Draws a 1 dp dashed rounded outline behind the content, in drawBehind so it never changes layout
 * size. The dash array alternates 10 px drawn and 10 px skipped, so dash length is in raw pixels
 * and does not scale with density. The stroke width and the 8 dp corner radius are converted with
 * toPx and do scale.
 */
@SuppressLint("UnnecessaryComposedModifier")
@Composable
fun Modifier.dottedBorder(): Modifier = composed {
    drawBehind {
        drawRoundRect(
            color = colorBgDisabled,
            style = Stroke(
                width = 1.dp.toPx(),
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
            ),
            cornerRadius = CornerRadius(8.dp.toPx())
        )
    }
}

/**
 * Uses one condition for both width and color, so they always change together. A card that is
 * active or being deactivated gets a 2 dp brand border; any other card gets a 1 dp disabled-color
 * border. The 12 dp corner shape is the same in both cases.
 */
fun Modifier.couponBorder(couponState: CouponViewState): Modifier {
    val borderColor = if (couponState.isActive || couponState.isDeactivateProgress)
        bgBrand
    else colorBgDisabled
    return this.border(
        width = if (couponState.isActive || couponState.isDeactivateProgress) 2.dp else 1.dp,
        color = borderColor,
        shape = RoundedCornerShape(12.dp)
    )
}

/**
 * Builds a 48 dp round toggle that passes the coupon's id, code and current isActive to onClick,
 * so the receiver can tell applying from removing. Fill and border are brand-colored while the
 * coupon is active or activation is in progress, so a coupon being applied already looks filled
 * before the request finishes.
 */
@Composable
fun PromoButton(
    state: CouponViewState,
    onClick: (couponId: String?, couponCode: String?, isActive: Boolean) -> Unit
) {
    val backColor =
        if (state.isActive || state.isActivateProgress) bgBrand else white
    val borderColor =
        if (state.isActive || state.isActivateProgress) bgBrand else borderNeutral
    // The spinner is white only during activation, where it sits on the brand fill; in every other
    // progress state it is brand-colored.
    val progressIndicatorColor = if (state.isActivateProgress) white else bgBrand
    // Icon color and drawable follow isActive alone: a white done icon when active, a brand plus
    // icon otherwise. They are drawn only when no progress state replaces them with the spinner.
    val icColor = if (state.isActive) white else iconBrand
    val icRes = if (state.isActive) R.drawable.ic_button_done_white else R.drawable.ic_button_plus_brand
    val buttonShape = RoundedCornerShape(24.dp)

    Box(
        modifier = Modifier
            .size(48.dp)
            .border(1.dp, borderColor, buttonShape)
            .background(backColor, buttonShape)
            .clip(buttonShape)
            .clickable { onClick(state.id, state.couponCode, state.isActive) },
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier.padding(12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The spinner and the icon are both 24 dp, so the button keeps its size while a
            // request runs.
            if (state.isOnProgress) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(24.dp),
                    strokeWidth = 2.dp,
                    color = progressIndicatorColor
                )
            } else {
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(id = icRes),
                    contentDescription = null,
                    tint = icColor
                )
            }
        }
    }
}

/**
 * Builds one coupon card. A tap anywhere on the card calls showDetail. The inner PromoButton has
 * its own clickable, which handles taps on the button and calls onSelect instead, so tapping the
 * toggle does not also open details.
 */
@Composable
fun PromoView(
    couponState: CouponViewState,
    onSelect: (String?, String?, Boolean) -> Unit,
    showDetail: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(white)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .couponBorder(couponState)
            .clickable { showDetail.invoke() },
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Start),
                text = couponState.name,
                style = headlineFour,
                color = colorTextNeutral
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The 8 dp gap appears only when both date and description are present. For example, a
            // coupon with a date but no description gets 0 dp, so no extra gap sits below the
            // date.
            val dateAndDescriptionSpacerHeight =
                if (couponState.expirationDateTimeText.isNotEmpty() &&
                    couponState.description.isNotEmpty()
                ) {
                    8.dp
                } else {
                    0.dp
                }
            if (couponState.expirationDateTimeText.isNotEmpty()) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Start),
                    text = couponState.expirationDateTimeText,
                    style = bodyMedium,
                    color = gray90
                )
            }
            Spacer(modifier = Modifier.height(dateAndDescriptionSpacerHeight))
            if (couponState.description.isNotEmpty()) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Start),
                    text = couponState.description,
                    style = bodyMedium,
                    color = gray90
                )
            }
            // A closing 16 dp gap follows the date/description block only if at least one of them
            // was drawn. With neither, the conditions text follows the 16 dp spacer under the name
            // directly.
            if (!(couponState.expirationDateTimeText.isEmpty() &&
                    couponState.description.isEmpty())
            ) {
                Spacer(modifier = Modifier.height(16.dp))
            }
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Start),
                text = stringResource(id = R.string.conditions_apply_text),
                style = body2,
                color = colorTextGrey
            )
            Spacer(modifier = Modifier.height(16.dp))
            PromoButton(couponState, onSelect)
        }
    }
}

/**
 * Reads state.value during composition, so any change to the State recomposes this function.
 * Children of the inner Box are drawn in order, so the overlay, touch layer, sheet, snackbars and
 * Done button all sit above the Scaffold list.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun PromotionScreen(
    state: State<PromotionViewState>,
    onCancel: () -> Unit,
    onNavigateAction: () -> Unit,
    onScroll: () -> Unit,
    onShowBottomSheet: (CouponViewState) -> Unit,
    onLinkClicked: (String) -> Unit,
    onCloseBottomSheet: () -> Unit,
    onSelect: (String?, String?, Boolean) -> Unit,
    vehicleCountryCode: String?,
    errorSnackBarHostState: SnackbarHostState,
    successSnackBarHostState: SnackbarHostState,
) {
    val scrollState = rememberLazyListState()
    val viewState: PromotionViewState = state.value
    // Remembers the coupon last tapped for details; the list callback writes it before forwarding
    // the coupon to onShowBottomSheet.
    var couponState: CouponViewState by remember { mutableStateOf(CouponViewState()) }
    DranozaTheme {
        // Keyed on Unit, so the collector starts once and runs for as long as the screen is
        // composed. snapshotFlow emits only when isScrollInProgress changes, so onScroll fires
        // once at the start of each scroll, not once per frame.
        LaunchedEffect(Unit) {
            snapshotFlow { scrollState.isScrollInProgress }
                .collect { isScrolling ->
                    if (isScrolling) onScroll()
                }
        }
        Box(modifier = Modifier.fsUnmask()) {
            Scaffold(
                topBar = {
                    PromotionAppBar(onCancel = onCancel)
                }
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top
                ) {
                    PromoTextInput(
                        placeholder = stringResource(id = R.string.promo_code_hint),
                        onNavigate = onNavigateAction
                    )
                    // An empty coupon list shows the dashed placeholder instead of the list; the
                    // input box above stays visible either way.
                    if (viewState.coupons.isEmpty()) {
                        EmptyDataView()
                    } else {
                        PromoListView(
                            stateList = viewState.coupons,
                            onSelect = onSelect,
                            onShowBottomSheet = { coupon ->
                                couponState = coupon
                                onShowBottomSheet(coupon)
                            },
                            scrollState = scrollState
                        )
                    }
                }
            }
            // A full-screen white overlay with a spinner hides everything below it while promos
            // load. It appears at once with no enter animation but fades out, so the list is
            // revealed gradually.
            AnimatedVisibility(
                modifier = Modifier.fillMaxSize(),
                visible = viewState.isLoadingPromo,
                enter = EnterTransition.None,
                exit = fadeOut()
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(white),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = bgBrand)
                }
            }
            // Stacks a transparent full-size box with a disabled clickable over the list while a
            // promo update runs. The Done button is drawn later in the same Box, so it sits above
            // this box, and it is disabled separately through isUpdatingPromo.
            if (viewState.isUpdatingPromo) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(transparent)
                        .clickable(enabled = false) { }
                )
            }
            // The sheet is drawn only when the presented flag is set and a selected coupon exists;
            // a true flag with a null coupon shows nothing.
            if (viewState.isBottomSheetPresented) {
                viewState.selectedCouponState?.let { promoCode ->
                    PromoBottomSheet(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        couponViewState = promoCode,
                        vehicleCountryCode = vehicleCountryCode,
                        onUrlClicked = { onLinkClicked(it) },
                        onCloseBottomSheet = { onCloseBottomSheet() }
                    )
                }
            }

            // Snackbar options
            StateHostCustomSnackBar(hostState = errorSnackBarHostState)
            StateHostCustomSnackBar(
                hostState = successSnackBarHostState,
                backgroundColor = bgInverse,
                contentColor = textInverse,
                withIcon = true
            )

            // Shows the Done button only when no sheet is open and showDoneButton is set. It calls
            // onCancel, the same callback as the close icon in the app bar.
            if (!viewState.isBottomSheetPresented && viewState.showDoneButton) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Surface(
                        modifier = Modifier
                            .wrapContentSize()
                            .align(Alignment.BottomCenter),
                        elevation = 8.dp
                    ) {
                        Button(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            enabled = !viewState.isUpdatingPromo,
                            onClick = onCancel
                        ) {
                            Text(text = stringResource(id = R.string.done))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Not an editable field: a 60 dp box that shows the placeholder text and calls onNavigate when
 * tapped. Nothing typed here reaches this screen.
 */
@Composable
fun PromoTextInput(
    placeholder: String,
    onNavigate: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(white, shape = MaterialTheme.shapes.small)
            .border(1.dp, colorBgDisabled, RoundedCornerShape(8.dp))
            .clickable(onClick = onNavigate),
        contentAlignment = Alignment.Center
    ) {
        Text(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .padding(top = 4.dp),
            text = placeholder,
            style = bodyMedium,
            color = colorTextGrey
        )
    }
}

/**
 * Wraps the LazyColumn in a Column with 96 dp bottom padding, so the list ends 96 dp above the
 * bottom edge. The scroll state comes from the caller, so PromotionScreen can watch
 * isScrollInProgress on the same state.
 */
@Composable
fun PromoListView(
    stateList: List<CouponViewState>,
    onSelect: (id: String?, code: String?, isActive: Boolean) -> Unit,
    onShowBottomSheet: (CouponViewState) -> Unit,
    scrollState: LazyListState
) {
    Column(
        modifier = Modifier
            .padding(bottom = 96.dp)
            .fillMaxHeight()
            .fsUnmask(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LazyColumn(state = scrollState) {
            // Items carry no explicit key, so they are tracked by position. The showDetail lambda
            // reads stateList[index] from the list of the composition that built it.
            items(stateList.size) { index ->
                PromoView(
                    couponState = stateList[index],
                    onSelect = onSelect,
                    showDetail = {
                        onShowBottomSheet.invoke(stateList[index])
                    }
                )
            }
        }
    }
}

/**
 * Builds a flat app bar with no title. The close icon calls onCancel, and its content description
 * uses the platform cancel string.
 */
@Composable
fun PromotionAppBar(
    onCancel: () -> Unit
) {
    TopAppBar(
        title = { },
        navigationIcon = {
            IconButton(onClick = onCancel) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = stringResource(id = android.R.string.cancel)
                )
            }
        },
        backgroundColor = MaterialTheme.colors.background,
        elevation = 0.dp,
    )
}

/**
 * Shows the placeholder when there are no coupons. Padding comes before the 224 dp height and
 * dottedBorder, so the dashed outline sits 16 dp inside the white background.
 */
@Composable
fun EmptyDataView() {
    Box(
        modifier = Modifier
            .background(Color.White)
            .padding(16.dp)
            .height(224.dp)
            .dottedBorder(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            text = stringResource(id = R.string.promo_empty_text),
            color = colorTextDisabled,
            style = bodyMedium,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * With both a date and a description set, this preview shows the 8 dp gap between them and the
 * closing 16 dp gap.
 */
@Preview(showBackground = true)
@Composable
fun SelectedPromoListItemPreview() {
    val couponTypeDefault = CouponViewState(
        name = "NAME",
        description = "This coupon can be applied only for the electric vehicles, parked near " +
                "Heathrow Airport.",
        expirationDateTimeText = "8 November 2024",
        couponStatus = CouponStatus.ACTIVE
    )
    PromoView(
        couponState = couponTypeDefault,
        onSelect = { _, _, _ -> },
        showDetail = {}
    )
}

/**
 * Without a date, the description follows the name with no 8 dp gap, but the closing 16 dp gap
 * remains.
 */
@Preview(showBackground = true)
@Composable
fun PromoListItemPreviewWithoutDate() {
    val couponTypeDefault = CouponViewState(
        name = "NAME",
        description = "This coupon can be applied only for the electric vehicles, parked near " +
                "Heathrow Airport.",
        couponStatus = CouponStatus.DEFAULT
    )
    PromoView(
        couponState = couponTypeDefault,
        onSelect = { _, _, _ -> },
        showDetail = {}
    )
}

/**
 * Without a description, the date gets no 8 dp gap below it but still gets the closing 16 dp gap.
 */
@Preview(showBackground = true)
@Composable
fun PromoListItemPreviewWithoutDescription() {
    val couponTypeDefault = CouponViewState(
        name = "NAME",
        expirationDateTimeText = "8 November 2024",
        couponStatus = CouponStatus.DEFAULT
    )
    PromoView(
        couponState = couponTypeDefault,
        onSelect = { _, _, _ -> },
        showDetail = {}
    )
}

/**
 * With neither a date nor a description, the closing 16 dp gap is skipped and the conditions line
 * follows the name's 16 dp spacer directly.
 */
@Preview(showBackground = true)
@Composable
fun PromoListItemPreviewWithoutDescriptionAndDate() {
    val couponTypeDefault = CouponViewState(
        name = "NAME",
        couponStatus = CouponStatus.DEFAULT
    )
    PromoView(
        couponState = couponTypeDefault,
        onSelect = { _, _, _ -> },
        showDetail = {}
    )
}

/**
 * Renders three cards with no names, with IN_PROGRESS, OUT_PROGRESS and DEFAULT statuses, so the
 * border and button can be compared side by side; the callbacks do nothing.
 */
@Preview(showBackground = true)
@Composable
fun PromoListViewWithDifferentStates() {
    val stateList: MutableList<CouponViewState> = mutableListOf(
        CouponViewState(
            couponStatus = CouponStatus.IN_PROGRESS
        ),
        CouponViewState(
            couponStatus = CouponStatus.OUT_PROGRESS
        ),
        CouponViewState(
            couponStatus = CouponStatus.DEFAULT
        )
    )
    PromoListView(
        stateList = stateList,
        onSelect = { _, _, _ -> },
        onShowBottomSheet = {},
        scrollState = rememberLazyListState()
    )
}
