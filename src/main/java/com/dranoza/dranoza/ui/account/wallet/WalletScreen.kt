/*
 * Builds the wallet screen from a WalletViewState. The screen has a top bar, an optional
 * overdue-balance banner, the saved payment cards with an add row, a driving-credits row and a
 * read-only backup switch, all inside a pull-to-refresh box. WalletScreen reads the State and
 * passes plain values and callbacks down through WalletContent to the section composables. Its
 * only state of its own is a local copy of the backup flag. No user action here writes to the
 * State: each one calls a callback, so the screen changes only when the caller's State changes.
 * Overlays for loading, two snackbar hosts and an action sheet are stacked over the content in the
 * outer Box.
 */
package com.dranoza.dranoza.ui.account.wallet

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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Switch
import androidx.compose.material.TopAppBar
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsExclude
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.ActionButtonSpec
import com.dranoza.android.uicomponents.BannerData
import com.dranoza.android.uicomponents.Banner
import com.dranoza.android.uicomponents.BannerRightIcon
import com.dranoza.android.uicomponents.MultiButtonSheet
import com.dranoza.android.uicomponents.MultiButtonSheetSpec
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
import com.dranoza.android.uicomponents.theme.iconBrand
import com.dranoza.android.uicomponents.theme.iconDisabled
import com.dranoza.android.uicomponents.theme.iconInverse
import com.dranoza.android.uicomponents.theme.label2
import com.dranoza.android.uicomponents.theme.textInverse
import com.dranoza.android.uicomponents.theme.textNeutral
import com.dranoza.android.uicomponents.theme.textNeutralMedium
import com.dranoza.android.uicomponents.utils.ShimmerEffect
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.clickableWithoutRipple
import kotlin.collections.listOf

/**
 * The lint warning is suppressed because the preview builds its MutableState directly in the
 * composable body instead of inside remember.
 */
@SuppressLint("UnrememberedMutableState")
@Preview(showBackground = true)
@Composable
fun EmptyDataPreview() {
    // The state is not remembered, so each composition creates a new one. The preview never writes
    // to it, so every composition shows the same default WalletViewState with only drivingCredits
    // set.
    val viewState: MutableState<WalletViewState> =
        mutableStateOf(
            WalletViewState().copy(
                drivingCredits = "$0.00",
            )
        )
    // Every callback is a no-op, and both SnackbarHostState objects are new with nothing queued on
    // them, so the preview renders only the static layout.
    WalletScreen(
        state = viewState,
        onPaymentOptionClick = { paymentOption ->
            // Handle payment option click
        },
        onAddPaymentMethodClick = {
            // Handle add payment method click
        },
        onDrivingCreditsClick = {
            // Handle driving credit click
        },
        onSnackbarAction = {
            // Handle bottom snackbar action button click
        },
        onBackupToggle = { backup ->
            // Handle backup toggle
        },
        onBackClick = {
            // Handle back button click
        },
        onSheetDismiss = {
            // Handle sheet dismiss
        },
        snackbarHostState = SnackbarHostState(),
        sheetSnackbarHostState = SnackbarHostState(),
        onOverdueBannerClick = {
            // Handle overdue banner click
        },
        onRefresh = {
            // Handle refresh
        },
    )
}

/**
 * Draws one saved payment option as a clickable row: the option's image, its label, a default
 * badge when the option is primary, its expiry line and, for non-primary options, a chevron. A tap
 * passes the same option back through onClick, so the caller learns which card was chosen without
 * tracking indices.
 */
@Composable
fun PaymentCard(
    option: PaymentOption,
    onClick: (PaymentOption) -> Unit,
    modifier: Modifier = Modifier.Companion,
) {
    // The card wraps itself in DranozaTheme, so the theme colours also apply when it is used
    // outside WalletScreen.
    DranozaTheme {
        // The whole card is the tap target and uses clickableWithoutRipple, so no ripple is drawn.
        // The card is fsUnmask, but the label and expiry Text below carry fsExclude, so FullStory
        // leaves those two texts out even though the rest of the card is unmasked.
        Card(
            modifier =
                modifier
                    .wrapContentHeight()
                    .fillMaxWidth(1f)
                    .clickableWithoutRipple { onClick(option) }
                    .fsUnmask(),
            shape = CardDefaults.shape,
            colors = CardDefaults.cardColors(containerColor = bgNeutral),
            elevation = CardDefaults.cardElevation(),
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 64dp width matches the 64dp start inset of the divider in PaymentCardList
                // and the 64dp icon box of the add row, so the text of every row starts on the
                // same vertical line.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier =
                        Modifier
                            .width(64.dp)
                            .height(72.dp),
                ) {
                    Image(
                        painter = painterResource(id = option.imageId),
                        contentDescription = null,
                        modifier =
                            Modifier.padding(
                                vertical = 24.dp,
                                horizontal = 16.dp,
                            ),
                    )
                }
                // weight(1f) gives the text column all the width left after the 64dp image box and
                // the chevron, so long labels push against the chevron rather than off the card.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier =
                        Modifier
                            .padding(top = 8.dp, bottom = 14.dp)
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .weight(1f),
                ) {
                    Row(
                        modifier = Modifier.wrapContentHeight(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = option.cardText,
                            color = textNeutral,
                            style = body2,
                            textAlign = TextAlign.Start,
                            modifier =
                                Modifier.Companion
                                    .wrapContentSize()
                                    .padding(top = 4.dp, bottom = 4.dp)
                                    .fsExclude(),
                        )
                        // Only primary options get the badge. Because the chevron below is shown
                        // only for non-primary options, a card has either the badge or the
                        // chevron, never both.
                        if (option.primary) {
                            Box(
                                contentAlignment = Alignment.Center,
                                modifier =
                                    Modifier
                                        .wrapContentSize()
                                        .padding(start = 8.dp, end = 8.dp)
                                        .background(
                                            bgNeutralMedium,
                                            RoundedCornerShape(4.dp),
                                        ),
                            ) {
                                Text(
                                    text = stringResource(R.string.wallet_default),
                                    color = textNeutralMedium,
                                    style = body3,
                                    textAlign = TextAlign.Start,
                                    modifier =
                                        Modifier
                                            .padding(
                                                start = 8.dp,
                                                end = 8.dp,
                                                top = 4.dp,
                                                bottom = 4.dp,
                                            ).background(
                                                bgNeutralMedium,
                                                RectangleShape,
                                            ),
                                )
                            }
                        }
                    }
                    // The colour comes from the option itself, so the caller decides how each
                    // expiry line is tinted.
                    Text(
                        text = option.expiryText,
                        color = option.expiryDateColor,
                        style = body3,
                        modifier = Modifier.Companion.padding(top = 2.dp).fsExclude(),
                    )
                }
                // Primary cards get no chevron, but they stay clickable because the click modifier
                // sits on the Card for every option.
                if (!option.primary) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_chevron_right),
                        contentDescription = null,
                        tint = iconDisabled,
                        modifier =
                            Modifier.Companion
                                .padding(16.dp)
                                .fillMaxHeight()
                                .align(Alignment.CenterVertically),
                    )
                }
            }
        }
    }
}

/**
 * Emits a card and a 1dp divider for each option in list order, including after the last one. An
 * empty list emits nothing, and the add row follows the section title directly. A plain forEach is
 * used rather than a lazy list, which is what lets this sit inside WalletContent's verticalScroll
 * column. A lazy list of the same orientation would get an unbounded height there.
 */
@Composable
fun PaymentCardList(
    list: List<PaymentOption>,
    onClick: (PaymentOption) -> Unit,
) {
    list.forEach { option ->
        PaymentCard(option, onClick)
        // The 64dp start padding lines the divider up with the text column of each card rather
        // than with its image.
        HorizontalDivider(
            thickness = 1.dp,
            color = bgNeutralMedium,
            modifier = Modifier.padding(start = 64.dp),
        )
    }
}

/**
 * Shows the backup section: a title, a description and a switch row. The switch displays checked
 * but is not enabled, so onCheckedChange is passed through without any tap being able to reach it
 * in this layout.
 */
@Composable
fun WalletBackup(
    onCheckedChange: (Boolean) -> Unit,
    checked: Boolean,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.Companion.wrapContentWidth().background(bgNeutral, RectangleShape),
    ) {
        Text(
            text = stringResource(R.string.wallet_backup_title),
            color = textNeutral,
            style = label2,
            modifier = Modifier.Companion.fillMaxWidth().padding(16.dp).align(Alignment.Start),
        )
        Text(
            text = stringResource(R.string.backup_payments_description),
            color = textNeutral,
            style = body2,
            modifier = Modifier.Companion.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            textAlign = TextAlign.Start,
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Same 64dp icon column as the payment cards and the add row, so the icon and label
            // align with those rows.
            Box(
                modifier = Modifier.Companion.width(64.dp).height(32.dp),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_backup),
                    contentDescription = null,
                    modifier =
                        Modifier.Companion.wrapContentSize(),
                )
            }
            Text(
                text = stringResource(R.string.wallet_backup_switch_label),
                color = textNeutral,
                style = body2,
                textAlign = TextAlign.Start,
                modifier = Modifier.Companion.weight(1f),
            )
            // With enabled = false, Switch ignores taps and draws only its disabled colour pairs.
            // The visible state therefore comes only from checked, which WalletScreen feeds from
            // its local backupOn copy.
            Switch(
                checked = checked,
                onCheckedChange = { onCheckedChange(it) },
                modifier = Modifier.Companion.padding(16.dp),
                enabled = false,
                colors =
                    SwitchDefaults.colors(
                        // checked colors
                        checkedThumbColor = iconInverse,
                        checkedTrackColor = iconBrand,
                        // unchecked colors
                        uncheckedThumbColor = iconInverse,
                        uncheckedTrackColor = iconDisabled,
                        // disabled colours: the switch only shows the value
                        disabledCheckedThumbColor = iconBrand,
                        disabledCheckedTrackColor = iconBrand,
                        disabledUncheckedThumbColor = iconDisabled,
                        disabledUncheckedTrackColor = iconDisabled,
                    ),
            )
        }
    }
}

/**
 * Lays out the scrollable body in a fixed order: optional overdue banner, payment methods, an 8dp
 * gap, driving credits, another 8dp gap, then backup. It reads the State for everything except the
 * backup flag, which arrives separately as backupOn from WalletScreen's local copy.
 */
@Composable
fun WalletContent(
    state: State<WalletViewState>,
    onPaymentOptionClick: (PaymentOption) -> Unit,
    onAddPaymentMethodClick: () -> Unit,
    onDrivingCreditsClick: () -> Unit,
    onBackupToggle: (Boolean) -> Unit,
    onOverdueBannerClick: () -> Unit,
    backupOn: Boolean,
) {
    // verticalScroll lets the sections scroll when they are taller than the screen. Scroll that
    // this column does not consume at its top is passed up through nested scrolling to the
    // surrounding pullRefresh modifier, which is how a downward pull starts a refresh.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier =
            Modifier
                .fillMaxSize()
                .fillMaxWidth(1f)
                .verticalScroll(rememberScrollState()),
    ) {
        // The banner is composed only while showOverdueBalanceBanner is true. Its description is
        // overdueBalanceText from the same state, and only its right chevron is wired, to
        // onOverdueBannerClick.
        if (state.value.showOverdueBalanceBanner) {
            Banner(
                data =
                    BannerData(
                        leftDrawableId = com.zc.android.R.drawable.ic_warning,
                        bgColor = bgWarningWeak,
                        titleText = stringResource(R.string.top_banner_overdue_title),
                        descriptionText = state.value.overdueBalanceText,
                        rightIcon = BannerRightIcon.CHEVRON,
                        onRightIconClick = onOverdueBannerClick,
                    ),
                modifier = Modifier.Companion.padding(16.dp),
            )
        }
        // Passes the option list from the state; taps on a card and on the add row go straight to
        // the screen's callbacks.
        WalletPaymentMethods(state.value.paymentOptions, onPaymentOptionClick, onAddPaymentMethodClick)
        Spacer(modifier = Modifier.Companion.height(8.dp))
        // isCreditLoading chooses between a shimmer placeholder and the credits text, so credits
        // may be stale or empty while loading without being shown.
        WalletDrivingCredits(
            loading = state.value.isCreditLoading,
            credits = state.value.drivingCredits,
            onClick = onDrivingCreditsClick,
        )
        Spacer(modifier = Modifier.Companion.height(8.dp))
        // The switch value is backupOn rather than state.value.isBackupTurnedOn. The two are kept
        // equal by the LaunchedEffect in WalletScreen.
        WalletBackup(onBackupToggle, backupOn)
    }
}

/**
 * Shows the driving-credits section: a title, then either a shimmer placeholder while loading or
 * the credits string, with a chevron on the right. The whole section is one tap target that calls
 * onClick.
 */
@Composable
fun WalletDrivingCredits(
    loading: Boolean,
    credits: String,
    onClick: () -> Unit,
) {
    // Unlike the payment cards, this section uses the standard clickable, so taps show the default
    // indication. The click is always enabled, including while the shimmer is shown.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier =
            Modifier.Companion
                .wrapContentWidth()
                .clickable(true, onClick = { onClick() })
                .background(bgNeutral, RectangleShape),
    ) {
        Text(
            text = stringResource(R.string.wallet_credits_title),
            color = textNeutral,
            style = label2,
            modifier = Modifier.Companion.fillMaxWidth().padding(16.dp).align(Alignment.Start),
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.Companion.padding(bottom = 16.dp),
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.Companion.weight(1f),
            ) {
                // While loading, the shimmer takes the place of the credits text inside the
                // weighted column, so the chevron keeps its position in both states.
                if (loading) {
                    ShimmerEffect(
                        Modifier.height(16.dp)
                            .width(150.dp)
                            .padding(start = 16.dp),
                    )
                } else {
                    Text(
                        text = credits,
                        color = textNeutral,
                        style = body2,
                        textAlign = TextAlign.Start,
                        modifier =
                            Modifier.fillMaxWidth().padding(start = 16.dp),
                    )
                }
            }
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = iconDisabled,
                modifier =
                    Modifier
                        .padding(end = 16.dp)
                        .fillMaxHeight()
                        .align(Alignment.CenterVertically),
            )
        }
    }
}

/**
 * Shows the payment-methods section: a title, one card per option via PaymentCardList, and a final
 * add row. Card taps are forwarded with the tapped option; the add row calls onAddClick with no
 * argument.
 */
@Composable
fun WalletPaymentMethods(
    list: List<PaymentOption>,
    onPaymentOptionClick: (PaymentOption) -> Unit,
    onAddClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.Companion.wrapContentWidth().background(bgNeutral, RectangleShape),
    ) {
        Text(
            text = stringResource(R.string.wallet_payment_methods_label),
            color = textNeutral,
            style = label2,
            modifier = Modifier.Companion.fillMaxWidth().padding(16.dp).align(Alignment.Start),
        )
        PaymentCardList(list, onPaymentOptionClick)
        // The whole row, icon and label, is the tap target and draws no ripple, matching the
        // payment cards above it.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.Companion.clickableWithoutRipple { onAddClick() },
        ) {
            Box(
                modifier = Modifier.Companion.width(64.dp).height(64.dp),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_add),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .wrapContentSize(),
                )
            }
            Text(
                text = stringResource(R.string.wallet_add_payment_method),
                color = textNeutral,
                style = body2,
                textAlign = TextAlign.Start,
            )
        }
    }
}

/**
 * Entry point for the wallet screen. It reads every field it needs from state on each
 * recomposition and wires pull-to-refresh to onRefresh. It overlays the loading spinner, two
 * snackbar hosts and the action sheet on top of the content. onSheetDismiss is the only callback
 * with a default, an empty lambda. The sheet stays on screen while actionSheetSpec.showSheet is
 * true, so the caller must clear that flag in the State for a dismiss to take effect.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun WalletScreen(
    state: State<WalletViewState>,
    onPaymentOptionClick: (PaymentOption) -> Unit,
    onAddPaymentMethodClick: () -> Unit,
    onDrivingCreditsClick: () -> Unit,
    onSnackbarAction: () -> Unit,
    onBackupToggle: (Boolean) -> Unit,
    onBackClick: () -> Unit,
    onSheetDismiss: () -> Unit = {},
    snackbarHostState: SnackbarHostState,
    sheetSnackbarHostState: SnackbarHostState,
    onOverdueBannerClick: () -> Unit,
    onRefresh: () -> Unit,
) {
    // remember without a key keeps only the first isBackupTurnedOn value. The LaunchedEffect below
    // is what copies later changes of that field into this variable.
    var backupOn by remember { mutableStateOf(state.value.isBackupTurnedOn) }
    // refreshing mirrors state.value.isRefreshing. After onRefresh is called, the indicator keeps
    // spinning until the caller sets isRefreshing back to false.
    val pullRefreshState =
        rememberPullRefreshState(
            refreshing = state.value.isRefreshing,
            onRefresh = onRefresh,
        )
    DranozaTheme {
        // Box stacks its children in order, so the content Column is drawn first and the loading
        // overlay, snackbars and sheet that follow are drawn above it.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier =
                Modifier
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState),
        ) {
            // Keep the local switch state in sync with the view state
            LaunchedEffect(state.value.isBackupTurnedOn) {
                // The effect is keyed on isBackupTurnedOn, so it runs once on first composition,
                // where it writes the same value, and again only when that field changes. For
                // example, if the state goes from false to true, backupOn becomes true and the
                // switch redraws as checked.
                backupOn = state.value.isBackupTurnedOn
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(bgNeutralMedium, RectangleShape)
                        .fsUnmask(),
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier =
                        Modifier
                            .background(bgNeutral, RectangleShape)
                            .fsUnmask(),
                ) {
                    // The app bar title and the heading in the Box below both show
                    // R.string.wallet_label.
                    TopAppBar(
                        title = { Text(text = stringResource(R.string.wallet_label), style = heading1) },
                        navigationIcon = {
                            IconButton(onClick = onBackClick) {
                                Icon(painter = painterResource(id = R.drawable.ic_action_arrow_pointing_left_default), contentDescription = null)
                            }
                        },
                        backgroundColor = bgNeutral,
                        elevation = 0.dp,
                    )
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier.Companion.fillMaxWidth(1f).background(bgNeutral, RectangleShape),
                    ) {
                        Text(
                            text = stringResource(R.string.wallet_label),
                            modifier = Modifier.Companion.padding(16.dp),
                            style = heading1,
                        )
                    }
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .pullRefresh(pullRefreshState),
                    ) {
                        WalletContent(
                            state = state,
                            onPaymentOptionClick = onPaymentOptionClick,
                            onAddPaymentMethodClick = onAddPaymentMethodClick,
                            onDrivingCreditsClick = onDrivingCreditsClick,
                            onBackupToggle = onBackupToggle,
                            onOverdueBannerClick = onOverdueBannerClick,
                            backupOn = backupOn,
                        )
                        // This Box is a later child of the pull-refresh Box, so the indicator is
                        // drawn over the top centre of the content instead of pushing it down.
                        Box(
                            contentAlignment = Alignment.TopCenter,
                            modifier = Modifier.Companion.fillMaxWidth(1f),
                        ) {
                            PullRefreshIndicator(
                                refreshing = state.value.isRefreshing,
                                state = pullRefreshState,
                                contentColor = bgBrand,
                            )
                        }
                    }
                }
            }
            // While isLoading is true, a box that fills the outer Box is drawn over the content
            // with a centred spinner. The overlay has no click action of its own; its clickable is
            // disabled.
            if (state.value.isLoading) {
                Box(
                    modifier =
                        Modifier.Companion
                            .matchParentSize()
                            .clickable(
                                enabled = false,
                                onClick = {},
                            ),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = bgBrand)
                }
            }
            // This host gets onSnackbarAction for its action button and the component's default
            // colours.
            StateHostCustomSnackBar(
                state = snackbarHostState,
                onActionClick = onSnackbarAction,
            )
            // This host is passed isSuccess = true and inverse colours, and no action callback, so
            // any snackbar it shows has no action wired here.
            StateHostCustomSnackBar(
                state = sheetSnackbarHostState,
                isSuccess = true,
                containerColor = bgInverse,
                contentColor = textInverse,
            )
            // with reads state.value once, so the check and the three sheet fields all come from
            // the same state snapshot.
            with(state.value) {
                if (actionSheetSpec.showSheet) {
                    // Dismissing only calls onSheetDismiss; the sheet stays composed until the
                    // caller's state sets showSheet to false.
                    MultiButtonSheet(
                        sheetTitle = actionSheetSpec.sheetTitle,
                        sheetDescription = actionSheetSpec.sheetDescription,
                        sheetActions = actionSheetSpec.sheetActions,
                        onDismiss = { onSheetDismiss() },
                    )
                }
            }
        }
    }
}

/**
 * Previews the screen with the action sheet open, using the same unremembered MutableState pattern
 * as EmptyDataPreview.
 */
@SuppressLint("UnrememberedMutableState")
@Preview(showBackground = true)
@Composable
fun WalletWithActionsSheet() {
    // The sheet has three action buttons whose actions do nothing. sheetDescription is left at its
    // default, so the preview shows the sheet without a description set here.
    val viewState: MutableState<WalletViewState> =
        mutableStateOf(
            WalletViewState().copy(
                actionSheetSpec =
                    MultiButtonSheetSpec(
                        showSheet = true,
                        sheetTitle = "Visa 1234",
                        sheetActions =
                            listOf(
                                ActionButtonSpec(
                                    label = "Set as default",
                                    action = {},
                                ),
                                ActionButtonSpec(
                                    label = "Update",
                                    action = {},
                                ),
                                ActionButtonSpec(
                                    label = "Remove",
                                    action = {},
                                ),
                            ),
                    ),
            ),
        )
    // All callbacks are no-ops, so dismissing the sheet in the preview calls an empty lambda and
    // the sheet stays visible.
    WalletScreen(
        state = viewState,
        onPaymentOptionClick = { paymentOption ->
            // Handle payment option click
        },
        onAddPaymentMethodClick = {
            // Handle add payment method click
        },
        onDrivingCreditsClick = {
            // Handle driving credit click
        },
        onSnackbarAction = {
            // Handle bottom snackbar action button click
        },
        onBackupToggle = { backup ->
            // Handle backup toggle
        },
        onBackClick = {
            // Handle back button click
        },
        onSheetDismiss = {
            // Handle sheet dismiss
        },
        snackbarHostState = SnackbarHostState(),
        sheetSnackbarHostState = SnackbarHostState(),
        onOverdueBannerClick = {
            // Handle overdue banner click
        },
        onRefresh = {
            // Handle refresh
        },
    )
}
