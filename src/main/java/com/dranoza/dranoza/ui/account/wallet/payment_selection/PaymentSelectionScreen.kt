/*
 * Renders a screen for picking one of the user's payment options from a PaymentSelectionViewState
 * held in Compose State, plus preview functions that feed it fixed states. PaymentSelectionScreen
 * stacks PaymentSelectionAppBar, a lazy list of PaymentSelectionCard rows ending in an add-payment
 * row, and a Done button. On top of that it layers a loading overlay, a snackbar host and an
 * optional action sheet. Data flows one way: every shown value is read from state.value, and every
 * user action leaves through a callback parameter (option id, add, back, overdue banner), so the
 * caller owns every change to the state.
 */
package com.dranoza.dranoza.ui.account.wallet.payment_selection

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.TopAppBar
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.ActionButtonSpec
import com.dranoza.android.uicomponents.Banner
import com.dranoza.android.uicomponents.BannerData
import com.dranoza.android.uicomponents.BannerRightIcon
import com.dranoza.android.uicomponents.MultiButtonSheet
import com.dranoza.android.uicomponents.MultiButtonSheetSpec
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.android.uicomponents.StateHostCustomSnackBar
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.bgBrand
import com.dranoza.android.uicomponents.theme.bgInverse
import com.dranoza.android.uicomponents.theme.bgNeutral
import com.dranoza.android.uicomponents.theme.bgNeutralMedium
import com.dranoza.android.uicomponents.theme.bgWarningWeak
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.body3
import com.dranoza.android.uicomponents.theme.heading1
import com.dranoza.android.uicomponents.theme.iconDisabled
import com.dranoza.android.uicomponents.theme.textInverse
import com.dranoza.android.uicomponents.theme.textNegative
import com.dranoza.android.uicomponents.theme.textNeutral
import com.dranoza.android.uicomponents.theme.textNeutralMedium
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.clickableWithoutRipple
import com.dranoza.android.uicomponents.theme.colorPrimary

/**
 * Composable slot showing the back-arrow drawable tinted with colorPrimary; with a null content
 * description, accessibility services treat the icon as decorative.
 */
internal val backArrowIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_back_24dp_green),
        contentDescription = null,
        tint = colorPrimary
    )
}

internal val emptyText: @Composable () -> Unit = { Text(text = "") }

/**
 * Header block with three parts: a flat top bar whose only content is a close icon wired to
 * onBackClick, the screen title, and an overdue-balance banner. Because state.value is read here,
 * toggling showOverdueBalanceBanner or changing overdueBalanceText recomposes this header.
 */
@Composable
fun PaymentSelectionAppBar(
    onBackClick: () -> Unit,
    state: State<PaymentSelectionViewState>,
    onOverdueBannerClick: () -> Unit
) {
    // One bgNeutral background spans the bar, title and banner so they form one surface; the bar's
    // zero elevation keeps a shadow from splitting them.
    Column(
        modifier = Modifier.background(color = bgNeutral, shape = RectangleShape)
    ) {
        // The bar's title slot is blank on purpose of layout: the visible title is the heading
        // Text placed below the bar, where it can take the larger heading1 style and its own
        // padding.
        TopAppBar(
            title = { Text(text = "") },
            navigationIcon = {
                IconButton(
                    onClick = onBackClick,
                    content = {
                        Icon(
                            modifier = Modifier.fillMaxSize(),
                            painter = painterResource(id = R.drawable.ic_x_close),
                            contentDescription = ""
                        )
                    }
                )
            },
            backgroundColor = bgNeutral,
            elevation = 0.dp
        )
        Text(
            text = stringResource(id = R.string.payment_selection_title),
            style = heading1,
            modifier = Modifier.padding(16.dp)
        )
        // The banner is added only while the flag is set; its description is overdueBalanceText,
        // and tapping it, with the chevron shown on the right, calls onOverdueBannerClick.
        if (state.value.showOverdueBalanceBanner) {
            Banner(
                modifier = Modifier.padding(16.dp),
                data = BannerData(
                    titleText = stringResource(id = R.string.top_banner_overdue_title),
                    descriptionText = state.value.overdueBalanceText,
                    leftDrawableId = com.zc.android.R.drawable.ic_warning,
                    bgColor = bgWarningWeak,
                    rightIcon = BannerRightIcon.CHEVRON,
                    onActionClick = onOverdueBannerClick
                )
            )
        }
    }
}

/**
 * One tappable row for a payment option: a 64dp-wide image column, the card text with an optional
 * Default tag and expired label, and a check icon when selected. Taps report option.optionId
 * through onOptionSelected. The card itself changes nothing, so the check only moves once the
 * caller updates state. The expression body wraps the row in DranozaTheme, so it gets theme values
 * even when used outside PaymentSelectionScreen.
 */
@Composable
fun PaymentSelectionCard(
    option: PaymentSelectionOption,
    onOptionSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
) = DranozaTheme {
    // The click lambda is remembered and rebuilt only when the callback or the option changes, so
    // recompositions with equal inputs hand clickableWithoutRipple the same instance. Example: an
    // option with optionId "2" always invokes onOptionSelected("2").
    val onClick = remember(onOptionSelected, option) {
        {
            onOptionSelected(option.optionId)
        }
    }

    Card(
        colors = CardDefaults.cardColors(containerColor = bgNeutral),
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clickableWithoutRipple(onClick)
            .fsUnmask()
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The image column is 64dp wide; the list dividers use a 64dp start padding so they
            // begin exactly where the text column starts.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .width(64.dp)
                    .height(72.dp)
            ) {
                Image(
                    painter = painterResource(option.imageId),
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)
                )
            }

            // weight(1f) gives this column all width left after the 64dp image box and the
            // optional check icon, which keeps the check pinned to the end edge.
            Column(
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 14.dp)
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .weight(1f)
            ) {
                // The 4dp spacer appears only when the expired label below does not, so a valid
                // option's text sits slightly lower while an expired one stacks its text and label
                // instead.
                if (!option.isExpired) {
                    Spacer(modifier = Modifier.height(4.dp))
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .wrapContentHeight()
                ) {
                    Text(
                        text = option.cardText,
                        color = textNeutral,
                        style = body2,
                        textAlign = TextAlign.Start,
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(vertical = 4.dp)
                    )

                    if (option.primary) {
                        // "Default" tag for the primary payment method
                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(start = 8.dp, end = 8.dp)
                                .background(color = bgNeutralMedium, shape = RoundedCornerShape(4.dp))
                        ) {
                            Text(
                                text = stringResource(id = R.string.wallet_default),
                                color = textNeutralMedium,
                                style = body3,
                                textAlign = TextAlign.Start,
                                modifier = Modifier
                                    .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
                                    .background(color = bgNeutralMedium, shape = RectangleShape)
                            )
                        }
                    }
                }

                // Expired options stay clickable; only this label in the negative color marks
                // them, and a tap still reports their id through onClick.
                if (option.isExpired) {
                    Text(
                        text = stringResource(id = R.string.account_status_expired_payment_method),
                        color = textNegative,
                        style = body3,
                        modifier = Modifier.padding(top = 2.dp)
                    )
                }
            }
            // The check depends solely on option.selected as supplied by the state; if several
            // options arrive flagged selected, each of them shows it.
            if (option.selected) {
                Icon(
                    painter = painterResource(R.drawable.ic_select),
                    tint = iconDisabled,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxHeight()
                        .align(Alignment.CenterVertically)
                )
            }
        }
    }
}

/**
 * Full screen composition. Inside the outer Box, children draw in declaration order: the content
 * column first, then the loading overlay, then the snackbar host, then the action sheet, so each
 * later layer sits above the earlier ones.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun PaymentSelectionScreen(
    state: State<PaymentSelectionViewState>,
    snackbarHostState: SnackbarHostState,
    onOptionSelected: (String) -> Unit,
    onAddPaymentMethod: () -> Unit,
    onBackClick: () -> Unit,
    onOverdueBannerClick: () -> Unit
) {
    DranozaTheme {

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = bgNeutral, shape = RectangleShape),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .fsUnmask()
            ) {

                // The header reads the same state object, so the banner and the list update
                // together from a single state change.
                PaymentSelectionAppBar(onBackClick, state, onOverdueBannerClick)
                // weight(1f) gives the list whatever height the header and Done button leave, so
                // the button stays pinned at the bottom while the list scrolls.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        )
                        .weight(1f)
                ) {
                    // Both the item count and the per-index lookups below come from this one list,
                    // so they always agree within a composition.
                    val itemsList = state.value.paymentOptions
                    // One extra trailing item for the "add payment method" row
                    items(itemsList.size + 1) {
                        // Indexes below the size map to options, and the one extra index renders
                        // the add row. Example: with 3 options, items 0 to 2 are cards and item 3
                        // is the add row; with an empty list, only the add row shows.
                        if (it < itemsList.size) {
                            PaymentSelectionCard(itemsList[it], onOptionSelected)
                            // Each card is followed by a divider indented 64dp to line up with the
                            // text column.
                            HorizontalDivider(
                                modifier = Modifier.padding(start = 64.dp),
                                thickness = 1.dp,
                                color = bgNeutralMedium
                            )
                        } else {
                            // The whole row is the tap target and forwards to onAddPaymentMethod
                            // with no argument.
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickableWithoutRipple {
                                        onAddPaymentMethod()
                                    }
                            ) {
                                // A 64dp square slot, matching the card image column width, so the
                                // plus icon lines up with the card images above it.
                                Box(
                                    contentAlignment = Alignment.Center,
                                    modifier = Modifier
                                        .width(64.dp)
                                        .height(64.dp)
                                ) {
                                    Icon(
                                        modifier = Modifier
                                            .wrapContentSize(),
                                        painter = painterResource(R.drawable.ic_add),
                                        contentDescription = null
                                    )
                                }
                                Text(
                                    text = stringResource(id = R.string.wallet_add_payment_method),
                                    color = textNeutral,
                                    style = body2,
                                    textAlign = TextAlign.Start
                                )
                            }
                            HorizontalDivider(
                                modifier = Modifier.padding(start = 64.dp),
                                thickness = 1.dp,
                                color = bgNeutralMedium
                            )
                        }
                    }
                }
                // Done invokes the same onBackClick as the close icon; the choice itself is
                // reported only through onOptionSelected taps.
                PrimaryButton(
                    onClick = onBackClick,
                    text = stringResource(id = R.string.payment_selection_done),
                    modifier = Modifier.padding(16.dp)
                )
            }

            // Shown only while isLoading. Being declared after the column and sized to the parent,
            // it covers all the content, including the Done button.
            if (state.value.isLoading) {
                // Overlay that swallows clicks while loading
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .clickable(onClick = {}),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = bgBrand)
                }
            }
            // Hosts messages the caller posts to snackbarHostState; declared after the overlay, so
            // a message stays visible above it during loading.
            StateHostCustomSnackBar(
                state = snackbarHostState,
                containerColor = bgInverse,
                contentColor = textInverse)

            // The action sheet is fully state-driven: it shows while actionSheetSpec.showSheet is
            // true, and its title, description, buttons and dismiss handler all come from the
            // spec, so hiding it requires the caller to publish a state with showSheet false.
            with(state.value) {
                if (actionSheetSpec.showSheet) {
                    MultiButtonSheet(
                        sheetTitle = actionSheetSpec.sheetTitle,
                        sheetDescription = actionSheetSpec.sheetDescription,
                        sheetActions = actionSheetSpec.sheetActions,
                        onDismiss = actionSheetSpec.onDismiss
                    )
                }
            }
        }
    }
}

/**
 * Preview of the error-sheet case: two options, one selected and primary, one expired, with a
 * one-button sheet open. The state is built with mutableStateOf directly in composition, hence the
 * lint suppression; a preview never changes it.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun PaymentSelectionWithBottomSheetPreview() {

    PaymentSelectionScreen(
        state = mutableStateOf(
            PaymentSelectionViewState(
                actionSheetSpec = MultiButtonSheetSpec(
                    showSheet = true,
                    sheetTitle = "Title",
                    sheetDescription = "Some error occurred",
                    sheetActions = listOf(
                        ActionButtonSpec(
                            label = "Got it",
                            action = { }
                        ),
                    )
                ),
                paymentOptions = listOf(
                    PaymentSelectionOption(
                        optionId = "1",
                        cardText = "AMEX 1234",
                        selected = true,
                        isExpired = false,
                        primary = true,
                        imageId = R.drawable.ic_card_amex
                    ),
                    PaymentSelectionOption(
                        optionId = "2",
                        cardText = "VISA 1234",
                        selected = false,
                        isExpired = true,
                        primary = false,
                        imageId = R.drawable.ic_card_visa
                    )
                )
            )
        ),
        snackbarHostState = SnackbarHostState(),
        onOptionSelected = {},
        onAddPaymentMethod = {},
        onBackClick = {},
        onOverdueBannerClick = {}
    )
}

/**
 * Preview of the plain list with three options covering the default, selected and expired
 * variants, with no sheet and no loading overlay.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun PaymentSelectionWithOptionsScreenPreview() {

    PaymentSelectionScreen(
        state = mutableStateOf(
            PaymentSelectionViewState(
                paymentOptions = listOf(
                    PaymentSelectionOption(
                        optionId = "GOOGLE_PAY",
                        cardText = "Google pay",
                        selected = false,
                        isExpired = false,
                        primary = false,
                        imageId = R.drawable.ic_google_pay_small
                    ),
                    PaymentSelectionOption(
                        optionId = "1",
                        cardText = "AMEX 1234",
                        selected = true,
                        isExpired = false,
                        primary = true,
                        imageId = R.drawable.ic_card_amex
                    ),
                    PaymentSelectionOption(
                        optionId = "2",
                        cardText = "VISA 1234",
                        selected = false,
                        isExpired = true,
                        primary = false,
                        imageId = R.drawable.ic_card_visa
                    )
                )
            )
        ),
        snackbarHostState = SnackbarHostState(),
        onOptionSelected = {},
        onAddPaymentMethod = {},
        onBackClick = {},
        onOverdueBannerClick = {},
    )
}

/**
 * Preview of the loading overlay above the overdue banner; every field not passed here takes the
 * view state's defaults.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun PaymentSelectionWithProgressScreenPreview() {

    PaymentSelectionScreen(
        state = mutableStateOf(
            PaymentSelectionViewState(
                isLoading = true,
                showOverdueBalanceBanner = true,
                overdueBalanceText = "Data"
            )
        ),
        snackbarHostState = SnackbarHostState(),
        onOptionSelected = {},
        onAddPaymentMethod = {},
        onBackClick = {},
        onOverdueBannerClick = {},
    )
}
