/*
 * Builds the screen shown after an insurance connection through Axle, along with its loading
 * skeleton, its two action buttons and two design-time previews. AxleConnectedInsuranceScreen
 * reads one AxleInsuranceConnectedViewState and picks the body: shimmer placeholders while
 * isLoading is true, otherwise the InsuranceView-based content. The liability and car-damage
 * toggles, the add-protection action and cancel are passed in as callbacks, so this file holds no
 * state of its own. The shimmer layouts copy the rough sizes of the real content, so the page
 * keeps a similar shape when loading ends.
 */
package com.dranoza.dranoza.ui.axle

import android.annotation.SuppressLint
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.MaterialTheme as Material3Theme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.android.uicomponents.SecondaryButton
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.bgDisabled
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.body4
import com.dranoza.android.uicomponents.theme.borderNeutral
import com.dranoza.android.uicomponents.theme.heading3
import com.dranoza.android.uicomponents.theme.textNeutral
import com.dranoza.android.uicomponents.utils.ShimmerEffect
import com.dranoza.sharedui.components.domain.ClickableTextContent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.widgets.InsuranceOptionViewState
import com.dranoza.dranoza.widgets.InsuranceView

/**
 * Stateless entry point: every user action goes out through a callback, and the only input is the
 * observed view state. Both the back arrow and the "no thanks" button call onCancel.
 */
@Composable
fun AxleConnectedInsuranceScreen(
    insuranceViewState: State<AxleInsuranceConnectedViewState>,
    onClickLiability: (Boolean) -> Unit,
    onClickCarDamage: (Boolean) -> Unit,
    onAddProtection: () -> Unit,
    onCancel: () -> Unit
) {
    // Reading .value here subscribes this composable to the State, so any new
    // AxleInsuranceConnectedViewState recomposes the whole screen, including the bottom bar.
    val state = insuranceViewState.value
    DranozaTheme {
        // The bottom bar sits outside the loading branch, so both buttons stay on screen while
        // loading; only addProtectionEnabled in the state controls whether the primary one works.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = "", modifier = Modifier) },
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp),
                    navigationIcon = {
                        IconButton(onClick = onCancel) {
                            Icon(
                                Icons.Default.ArrowBack,
                                contentDescription = stringResource(R.string.back_nav_label)
                            )
                        }
                    },
                    backgroundColor = Color.White,
                    elevation = 0.dp
                )
            },
            bottomBar = {
                BottomBar(state, onCancel, onAddProtection)
            },
            content = { paddingValues: PaddingValues ->
                if (state.isLoading) {
                    // Scaffold's paddingValues must be applied in both branches, or the body would
                    // draw under the top and bottom bars.
                    Box(modifier = Modifier.padding(paddingValues)) {
                        ConnectedInsuranceContentLoader()
                    }
                } else {
                    // Modifier order matters here: fsUnmask is applied first, then the Scaffold
                    // insets, then fillMaxSize within the space that remains.
                    ConnectedInsuranceContent(
                        modifier = Modifier
                            .fsUnmask()
                            .padding(paddingValues)
                            .fillMaxSize(),
                        insuranceViewState = state.insuranceOptionViewState,
                        onClickLiability = onClickLiability,
                        onClickCarDamage = onClickCarDamage
                    )
                }
            }
        )
    }
}

/**
 * mutableStateOf is created without remember, and the lint warning is suppressed. This is harmless
 * in a preview because nothing ever writes to the state.
 */
@SuppressLint("UnrememberedMutableState")
@Preview("AxleConnectedInsuranceLoading", group = "Main Screen")
@Composable
internal fun AxleConnectedInsuranceScreenLoadingPreview() {
    // Arguments are positional apart from the last one, so their order must match the
    // InsuranceOptionViewState constructor exactly. Adding or reordering constructor parameters
    // breaks both previews.
    val insuranceViewState = InsuranceOptionViewState(
        true,
        ClickableTextContent(""),
        true,
        true,
        true,
        "",
        stringResource(R.string.liability_protection_title),
        ClickableTextContent(""),
        ClickableTextContent(""),
        true,
        true,
        false,
        "",
        stringResource(R.string.damage_protection_title),
        ClickableTextContent(""),
        ClickableTextContent(""),
        true,
        false,
        false,
        false,
        "",
        "",
        ClickableTextContent(""),
        "",
        false,
        "",
        false,
        false,
        false,
        ClickableTextContent(""),
        false,
        false,
        false,
        false,
        connectInsuranceLoading = true
    )
    // isLoading = true sends the screen down the shimmer branch, so the option state built above
    // is never drawn in this preview.
    AxleConnectedInsuranceScreen(
        insuranceViewState = mutableStateOf(
            AxleInsuranceConnectedViewState(
                isLoading = true,
                insuranceOptionViewState = insuranceViewState
            )
        ),
        onClickLiability = {},
        onClickCarDamage = {},
        onAddProtection = {},
        onCancel = {}
    )
}

@SuppressLint("UnrememberedMutableState")
@Preview("AxleConnectedInsurance", group = "Main Screen")
@Composable
internal fun AxleConnectedInsuranceScreenPreview() {
    // Same fixture as the loading preview; only the isLoading flag passed below differs.
    val insuranceViewState = InsuranceOptionViewState(
        true,
        ClickableTextContent(""),
        true,
        true,
        true,
        "",
        stringResource(R.string.liability_protection_title),
        ClickableTextContent(""),
        ClickableTextContent(""),
        true,
        true,
        false,
        "",
        stringResource(R.string.damage_protection_title),
        ClickableTextContent(""),
        ClickableTextContent(""),
        true,
        false,
        false,
        false,
        "",
        "",
        ClickableTextContent(""),
        "",
        false,
        "",
        false,
        false,
        false,
        ClickableTextContent(""),
        false,
        false,
        false,
        false,
        connectInsuranceLoading = true
    )
    // isLoading = false renders ConnectedInsuranceContent with the fixture above.
    AxleConnectedInsuranceScreen(
        insuranceViewState = mutableStateOf(
            AxleInsuranceConnectedViewState(
                isLoading = false,
                insuranceOptionViewState = insuranceViewState
            )
        ),
        onClickLiability = {},
        onClickCarDamage = {},
        onAddProtection = {},
        onCancel = {}
    )
}

/**
 * Static title and description, then the interactive InsuranceView, then a support note, all
 * inside one vertically scrolling column.
 */
@Composable
fun ConnectedInsuranceContent(
    modifier: Modifier,
    insuranceViewState: InsuranceOptionViewState,
    onClickLiability: (Boolean) -> Unit,
    onClickCarDamage: (Boolean) -> Unit
) {
    Surface(
        modifier = modifier,
        color = MaterialTheme.colors.surface
    ) {
        // The padding comes before verticalScroll, so the 24dp side margins stay fixed and do not
        // scroll with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 0.dp, horizontal = 24.dp)
                .verticalScroll(state = rememberScrollState()),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.axle_connected_success_title),
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(bottom = 8.dp),
                color = textNeutral,
                textAlign = TextAlign.Left,
                style = heading3
            )
            Text(
                text = stringResource(R.string.axle_connected_success_description),
                modifier = Modifier,
                color = textNeutral,
                style = body2
            )
            // The toggle lambdas pass each Boolean straight through to the screen callbacks. The
            // fourth handler is an empty lambda, so that action does nothing on this screen.
            InsuranceView(
                insuranceViewState,
                { onClickLiability(it) },
                { onClickCarDamage(it) },
                {}
            )
            Text(
                text = stringResource(R.string.axle_connected_call_support),
                modifier = Modifier.padding(top = 16.dp),
                color = textNeutral,
                style = body4
            )
        }
    }
}

// Shimmer placeholders shown while the insurance options are loading
@Composable
fun ConnectedInsuranceContentLoader() {
    // Each placeholder Box has a fixed height with bottom padding inside it. matchParentSize fills
    // the area left after padding, so a 32dp box shows a 24dp shimmer bar and leaves an 8dp gap
    // below it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(32.dp)
                .padding(bottom = 8.dp)
        ) {
            ShimmerEffect(modifier = Modifier.matchParentSize())
        }
        // The description placeholder: 96dp minus 8dp of padding gives an 88dp shimmer block.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(96.dp)
                .padding(bottom = 8.dp)
        ) {
            ShimmerEffect(modifier = Modifier.matchParentSize())
        }
        InsuranceViewSkeletonLoader()
    }
}

@Composable
fun InsuranceSkeletonItem() {
    // One bordered card placeholder. The 16dp top padding comes before the border, so it separates
    // stacked cards rather than sitting inside the outline.
    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(1f)
            .border(1.dp, bgDisabled, RoundedCornerShape(8.dp))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(start = 8.dp)
            ) {
                // A 58dp square shimmer stands in for the card's leading image.
                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .size(58.dp)
                ) {
                    ShimmerEffect(modifier = Modifier.matchParentSize())
                }
                // Row measures unweighted children first. This column takes 80% of the width left
                // after the 58dp square, which leaves room for the trailing 24dp square.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .padding(start = 16.dp, top = 4.dp)
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .height(24.dp)
                    ) {
                        ShimmerEffect(modifier = Modifier.matchParentSize())
                    }
                    // A 20dp box with 2dp top padding draws an 18dp shimmer line under the 24dp
                    // title line.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .height(20.dp)
                            .padding(top = 2.dp)
                    ) {
                        ShimmerEffect(modifier = Modifier.matchParentSize())
                    }
                }
                // The weighted spacer takes whatever width is left, pushing the 24dp square to the
                // end of the row.
                Spacer(modifier = Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .size(24.dp)
                ) {
                    ShimmerEffect(modifier = Modifier.matchParentSize())
                }
            }
        }
        // A 24dp shimmer line under the row, indented 16dp to sit roughly under the card's text.
        Box(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp)
                .fillMaxWidth(1f)
                .height(24.dp)
        ) {
            ShimmerEffect(modifier = Modifier.matchParentSize())
        }
    }
}

@Composable
fun InsuranceViewSkeleton() {
    Material3Theme(content = {})
}

@Composable
fun InsuranceViewSkeletonLoader() {
    // A 150dp header placeholder whose 24dp top padding leaves a 126dp shimmer block, then an 8dp
    // gap and two card skeletons.
    Box(
        modifier = Modifier.wrapContentHeight()
    ) {
        Column {
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(150.dp)
                    .padding(top = 24.dp)
            ) {
                ShimmerEffect(modifier = Modifier.matchParentSize())
            }
            Spacer(modifier = Modifier.height(8.dp))
            InsuranceSkeletonItem()
            InsuranceSkeletonItem()
        }
    }
}

/**
 * Fixed action area under the scrolling content, with the primary button stacked above the
 * secondary one.
 */
@Composable
fun BottomBar(
    state: AxleInsuranceConnectedViewState,
    onSkip: () -> Unit,
    onAddProtection: () -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        // Enabled only when the state allows it; while disabled, taps do not reach
        // onAddProtection.
        PrimaryButton(
            text = stringResource(R.string.confirm_add_protection_button_text),
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(bottom = 16.dp),
            enabled = state.addProtectionEnabled,
            onClick = { onAddProtection() }
        )
        // Always enabled, so the user can leave even while content is loading.
        SecondaryButton(
            text = stringResource(R.string.confirm_no_thanks_button_text),
            modifier = Modifier.fillMaxWidth(1f),
            color = borderNeutral,
            onClick = onSkip
        )
    }
}
