/*
 * Renders an insurance section from one InsuranceOptionViewState and reports user choices through
 * three callbacks. InsuranceView shows nothing unless insurancePurchaseFlowIsVisible is true. When
 * it is, it draws a header and hands off to InsuranceItems, which stacks an optional banner, the
 * Ali and Ptdp option cards, and either a connect-insurance block or its shimmer placeholder. Both
 * option cards go through the shared InsuranceItem, so the state alone decides visibility, check
 * state and clickability. A tap only reports the requested value, and a checkbox changes only
 * after the caller supplies a new state. The Preview functions build fixed states for design-time
 * rendering.
 */
package com.dranoza.dranoza.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.Banner
import com.dranoza.android.uicomponents.BannerData
import com.dranoza.android.uicomponents.utils.LinkTextView
import com.dranoza.android.uicomponents.utils.ShimmerEffect
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.bgBrand
import com.dranoza.android.uicomponents.theme.bgDisabled
import com.dranoza.android.uicomponents.theme.bgInfoWeak
import com.dranoza.android.uicomponents.theme.green80
import com.dranoza.android.uicomponents.theme.iconDisabled
import com.dranoza.android.uicomponents.theme.iconInverse
import com.dranoza.android.uicomponents.theme.white
import com.dranoza.android.uicomponents.theme.body3
import com.dranoza.android.uicomponents.theme.body4
import com.dranoza.android.uicomponents.theme.heading4
import com.dranoza.android.uicomponents.theme.label2
import com.dranoza.android.uicomponents.theme.label3
import com.dranoza.sharedui.components.domain.ClickableTextContent
import com.dranoza.dranoza.R

/**
 * Top-level entry point. When insurancePurchaseFlowIsVisible is false it emits no layout at all,
 * so the section takes no space. The three callbacks are passed down unchanged to InsuranceItems.
 */
@Composable
fun InsuranceView(
    insuranceOptionViewState: InsuranceOptionViewState,
    onAliCheckedChange: (Boolean) -> Unit,
    onPtdpCheckedChange: (Boolean) -> Unit,
    onConnectMyInsuranceClicked: () -> Unit
) {
    if (insuranceOptionViewState.insurancePurchaseFlowIsVisible) {
        // Everything below renders inside DranozaTheme, including the option cards and the connect
        // block.
        DranozaTheme {
            // fsUnmask sits on the outermost Box, so it applies to this Box's whole subtree,
            // header and option cards alike.
            Box(modifier = Modifier
                .fsUnmask()
                .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A true fromConnectedAxleInsurance hides both this title and the header
                        // link text below. The info icon has its own condition, so this row can
                        // end up holding only the icon, or nothing at all.
                        if (!insuranceOptionViewState.fromConnectedAxleInsurance) {
                            Text(
                                text = stringResource(R.string.drive_worry_free_title_edit_trip),
                                style = heading4
                            )
                        }
                        // The icon appears only when hasBundleOption is true and moreInfoView is
                        // false. Its null contentDescription means accessibility services skip it,
                        // and nothing here makes it tappable.
                        if (insuranceOptionViewState.hasBundleOption && !insuranceOptionViewState.moreInfoView) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_icons_system_info),
                                contentDescription = null,
                                modifier = Modifier.padding(start = 4.dp)
                            )
                        }
                    }

                    if (!insuranceOptionViewState.fromConnectedAxleInsurance) {
                        // moreInfoView selects the text: true shows moreInfoHeaderText, false
                        // shows headerInfoText. Either way it is drawn as clickable link text in
                        // body3 with 8dp above.
                        LinkTextView(
                            if (insuranceOptionViewState.moreInfoView) insuranceOptionViewState.moreInfoHeaderText else insuranceOptionViewState.headerInfoText,
                            body3,
                            Modifier.padding(top = 8.dp)
                        )
                    }

                    InsuranceItems(
                        insuranceOptionViewState,
                        onAliCheckedChange,
                        onPtdpCheckedChange,
                        onConnectMyInsuranceClicked
                    )
                }
            }
        }
    }
}

/**
 * Lays out the option area in a fixed order: banner, Ali card, Ptdp card, connect section. Each
 * child checks its own visibility flag, so this Column can render empty when every flag is off.
 */
@Composable
fun InsuranceItems(
    insuranceOptionViewState: InsuranceOptionViewState,
    onAliCheckedChange: (Boolean) -> Unit,
    onPtdpCheckedChange: (Boolean) -> Unit,
    onConnectMyInsuranceClicked: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The Banner is drawn only when axleBannerData is non-null. With no data, the Ali card
        // moves up and its own 16dp top padding becomes the first gap.
        insuranceOptionViewState.axleBannerData?.let { bannerData ->
            Banner(Modifier.padding(top = 16.dp), bannerData)
        }
        AliOptionItem(insuranceOptionViewState, onAliCheckedChange)
        PtdpOptionItem(insuranceOptionViewState, onPtdpCheckedChange)
        // connectInsuranceLoading matters only when isConnectInsuranceVisible is true. While
        // loading, the placeholder replaces the block entirely, so onConnectMyInsuranceClicked
        // cannot fire until loading turns false.
        if(insuranceOptionViewState.isConnectInsuranceVisible){
            if (insuranceOptionViewState.connectInsuranceLoading){
                ConnectMyInsuranceLoader()
            }else{
                ConnectMyInsuranceBlock(onConnectMyInsuranceClicked)
            }
        }
    }
}

/**
 * Maps the ptdp fields of the state onto InsuranceItem. The title comes from a string resource and
 * ptdpOptionPrice is shown verbatim as the subtitle. Nothing is emitted when ptdpOptionIsVisible
 * is false.
 */
@Composable
fun PtdpOptionItem(
    insuranceOptionViewState: InsuranceOptionViewState,
    onPtdpCheckedChange: (Boolean) -> Unit
) {
    if (insuranceOptionViewState.ptdpOptionIsVisible) {
        InsuranceItem(
            iconRes = R.drawable.ic_damage_protection,
            title = stringResource(R.string.damage_protection_title),
            subtitle = insuranceOptionViewState.ptdpOptionPrice,
            clickableTextContent = insuranceOptionViewState.ptdpOptionInfo,
            checked = insuranceOptionViewState.ptdpOptionEnabled,
            enabled = insuranceOptionViewState.ptdpOptionIsClickable,
            onCheckedChange = onPtdpCheckedChange
        )
    }
}

/**
 * Same mapping as PtdpOptionItem, but for the ali fields and the liability title. ptdpOption* and
 * aliOption* stay independent, so either card can show, be checked or be disabled without the
 * other.
 */
@Composable
fun AliOptionItem(
    insuranceOptionViewState: InsuranceOptionViewState,
    onAliCheckedChange: (Boolean) -> Unit
) {
    if (insuranceOptionViewState.aliOptionIsVisible) {
        InsuranceItem(
            iconRes = R.drawable.ic_ali,
            title = stringResource(R.string.liability_protection_title),
            subtitle = insuranceOptionViewState.aliOptionPrice,
            clickableTextContent = insuranceOptionViewState.aliOptionInfo,
            checked = insuranceOptionViewState.aliOptionEnabled,
            enabled = insuranceOptionViewState.aliOptionIsClickable,
            onCheckedChange = onAliCheckedChange
        )
    }
}

/**
 * A bordered 8dp-rounded card holding an icon, a title, a subtitle, a checkbox and link text
 * underneath. It keeps no state: checked comes in, and any tap reports a new value through
 * onCheckedChange only while enabled is true. A null iconRes drops the icon, and the text column
 * then starts at the row's left padding plus 16dp.
 */
@Composable
fun InsuranceItem(
    @DrawableRes iconRes: Int? = R.drawable.ic_icons_system_info,
    title: String = "",
    subtitle: String = "",
    clickableTextContent: ClickableTextContent,
    checked: Boolean = false,
    enabled: Boolean = false,
    onCheckedChange: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = bgDisabled,
                shape = RoundedCornerShape(8.dp)
            )
    ) {
        // The whole row is a tap target, not just the checkbox. Its padding comes before
        // clickable, so the tappable area lies inside the 8dp inset.
        Row(
            modifier = Modifier
                .padding(8.dp)
                .clickable {
                    // The row reports the opposite of the current value; for example, checked =
                    // false sends onCheckedChange(true). clickable is not told about enabled, so a
                    // disabled row still takes the tap and shows its indication but calls nothing.
                    if (enabled)
                        onCheckedChange(!checked)
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The null check gates the Image on the parameter itself. Because a function parameter
            // cannot be reassigned, the smart cast to a non-null Int holds inside the block.
            iconRes?.let {
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null
                )
            }
            // weight(1f) gives the text column all the width the icon and checkbox leave. That
            // keeps the checkbox at the row's end while long titles or prices wrap.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1f)
            ) {

                Text(
                    text = title,
                    style = label2
                )

                Text(
                    text = subtitle,
                    modifier = Modifier.padding(top = 4.dp),
                    style = body3
                )
            }

            // Passing enabled to the Checkbox already blocks input when it is false, and the
            // lambda checks enabled again before forwarding. All twelve CheckboxColors slots are
            // set by hand. Unchecked box and mark are transparent, checked uses bgBrand for box
            // and border with an iconInverse mark, and disabled-checked uses iconDisabled.
            Checkbox(
                checked = checked,
                onCheckedChange = {
                    if (enabled) onCheckedChange(it)
                },
                enabled = enabled,
                colors = CheckboxColors(
                    checkedCheckmarkColor = iconInverse,
                    uncheckedCheckmarkColor = Color.Transparent,
                    checkedBoxColor = bgBrand,
                    uncheckedBoxColor = Color.Transparent,
                    disabledCheckedBoxColor = iconDisabled,
                    disabledUncheckedBoxColor = Color.Transparent,
                    disabledIndeterminateBoxColor = Color.Unspecified,
                    checkedBorderColor = bgBrand,
                    uncheckedBorderColor = Color.Unspecified,
                    disabledBorderColor = iconDisabled,
                    disabledUncheckedBorderColor = Color.Unspecified,
                    disabledIndeterminateBorderColor = Color.Unspecified
                )
            )
        }

        // The link text sits outside the clickable Row, so tapping its links never toggles the
        // checkbox.
        LinkTextView(clickableTextContent, body4, Modifier.padding(8.dp))
    }
}

/**
 * A card matching InsuranceItem's border and top spacing, with a title, a description and a
 * centered action label. Only the label's Box reacts to taps, and each tap invokes
 * onConnectMyInsuranceClicked once.
 */
@Composable
fun ConnectMyInsuranceBlock(onConnectMyInsuranceClicked: () -> Unit) {
    Box(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = bgDisabled,
                shape = RoundedCornerShape(8.dp)
            ),
            contentAlignment = Alignment.TopStart,
    ) {
        Column(modifier = Modifier.padding(8.dp)) {
            Text(
                text = stringResource(id = R.string.axle_insurance_title),
                style = label2
            )
            Text(
                text = stringResource(id = R.string.axle_insurance_description),
                modifier = Modifier.padding(top = 8.dp),
                style = body4
            )

            // padding comes before clickable, so the 8dp above and below the label stays outside
            // the tap area. The tappable region is the label plus its own 12dp/8dp inner padding,
            // stretched to full width.
            Box(modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp)
                .clickable { onConnectMyInsuranceClicked.invoke() },
                contentAlignment = Alignment.TopStart) {
                Text(
                    text = "Connect my insurance",
                    modifier = Modifier
                        .padding(start = 12.dp, end = 12.dp, top = 8.dp, bottom = 8.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = label3,
                    color = green80
                )

            }
        }
    }
}

/**
 * Placeholder matching ConnectMyInsuranceBlock's border and 8dp inset, with three shimmer bars for
 * title, description and action. Each bar applies its bottom padding before background, so the
 * fill and shimmer cover less than the stated height. For example, 24dp minus 8dp gives a 16dp
 * bar, and 90dp gives an 82dp one.
 */
@Composable
fun ConnectMyInsuranceLoader() {
    Box(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = bgDisabled,
                shape = RoundedCornerShape(8.dp)
            )
    ) {
        Column(modifier = Modifier.padding(8.dp)) {
            Box(
                modifier = Modifier
                    .width(208.dp)
                    .height(24.dp)
                    .padding(bottom = 8.dp)
                    .background(white, RectangleShape)
            ) {
                ShimmerEffect(
                    modifier = Modifier.matchParentSize()
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(90.dp)
                    .padding(bottom = 8.dp)
                    .background(white, RectangleShape)
            ) {
                ShimmerEffect(
                    modifier = Modifier.matchParentSize()
                )
            }
            // This outer Box only centers the action placeholder. Its 36dp height minus 8dp bottom
            // padding leaves 28dp, which the inner 161dp-wide Box fills through fillMaxHeight.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp)
                    .padding(bottom = 8.dp),
                    contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .width(161.dp)
                        .fillMaxHeight()
                        .background(white, RectangleShape)
                ) {
                    ShimmerEffect(
                        Modifier.matchParentSize(),
                        100.dp
                    )
                }
            }
        }

    }
}

/**
 * Design-time sample with both options checked and the connect block shown in its loaded state.
 * Its plain trailing lambdas mean taps change nothing, since the state is fixed.
 */
@Preview(showBackground = true)
@Composable
fun InsuranceOptionsViewBothSelected() {
    // Positional arguments must follow the declared parameter order of InsuranceOptionViewState.
    // The trailing named arguments set just the fields this preview exercises.
    val previewState = InsuranceOptionViewState(
        true, ClickableTextContent(""), true, true, true, "",
        stringResource(R.string.liability_protection_title),
        ClickableTextContent(""), ClickableTextContent(""), true, true, true, "",
        stringResource(R.string.damage_protection_title),
        ClickableTextContent(""), ClickableTextContent(""), true, false, false, false, "", "",
        ClickableTextContent(""), "", false, "", false, false, false, ClickableTextContent(""),
        false, false, false, false,
        isConnectInsuranceVisible = true,
        connectInsuranceLoading = false
    )

    InsuranceView(previewState, {}, {}, {})
}

@Preview(showBackground = true)
@Composable
fun InsuranceOptionsViewBothUnSelected() {
    val previewState = InsuranceOptionViewState(
        true, ClickableTextContent(""), true, true, false, "",
        stringResource(R.string.liability_protection_title),
        ClickableTextContent(""), ClickableTextContent(""), true, true, false, "",
        stringResource(R.string.damage_protection_title),
        ClickableTextContent(""), ClickableTextContent(""), true, false, false, false, "", "",
        ClickableTextContent(""), "", false, "", false, false, false, ClickableTextContent(""),
        false, false, false, false
    )

    InsuranceView(previewState, {}, {}, {})
}

@Preview(showBackground = true)
@Composable
fun InsuranceOptionsViewWithBanner() {
    // The named axleBannerData makes InsuranceItems draw a Banner with this title and description
    // above the option cards.
    val previewState = InsuranceOptionViewState(
        true, ClickableTextContent(""), true, true, false, "",
        stringResource(R.string.liability_protection_title),
        ClickableTextContent(""), ClickableTextContent(""), true, true, false, "",
        stringResource(R.string.damage_protection_title),
        ClickableTextContent(""), ClickableTextContent(""), true, false, false, false, "", "",
        ClickableTextContent(""), "", false, "", false, false, false, ClickableTextContent(""),
        false, false, false, false,
        axleBannerData = BannerData(
            bgColor = bgInfoWeak,
            titleText = "Complete protection added",
            descriptionText = "You’re covered for third-party liability and all Dranoza damage fees, up to the coverage limits."
        )
    )

    InsuranceView(previewState, {}, {}, {})
}

@Preview(showBackground = true)
@Composable
fun InsuranceOptionsViewAliSelected() {
    val previewState = InsuranceOptionViewState(
        true, ClickableTextContent(""), true, true, true, "",
        stringResource(R.string.liability_protection_title),
        ClickableTextContent(""), ClickableTextContent(""), true, true, false, "",
        stringResource(R.string.damage_protection_title),
        ClickableTextContent(""), ClickableTextContent(""), true, false, false, false, "", "",
        ClickableTextContent(""), "", false, "", false, false, false, ClickableTextContent(""),
        false, false, false, false
    )

    InsuranceView(previewState, {}, {}, {})
}

@Preview(showBackground = true)
@Composable
fun InsuranceOptionsViewPtdpSelected() {
    val previewState = InsuranceOptionViewState(
        true, ClickableTextContent(""), true, true, false, "",
        stringResource(R.string.liability_protection_title),
        ClickableTextContent(""), ClickableTextContent(""), true, true, true, "",
        stringResource(R.string.damage_protection_title),
        ClickableTextContent(""), ClickableTextContent(""), true, false, false, false, "", "",
        ClickableTextContent(""), "", false, "", false, false, false, ClickableTextContent(""),
        false, false, false, false
    )

    InsuranceView(previewState, {}, {}, {})
}

@Preview(showBackground = true)
@Composable
fun InsuranceOptionsViewWithConnectInsuranceLoader(){
    // Both connect flags are true, so InsuranceItems shows ConnectMyInsuranceLoader in place of
    // the connect block.
    val previewState = InsuranceOptionViewState(
        true, ClickableTextContent(""), true, true, true, "",
        stringResource(R.string.liability_protection_title),
        ClickableTextContent(""), ClickableTextContent(""), true, true, true, "",
        stringResource(R.string.damage_protection_title),
        ClickableTextContent(""), ClickableTextContent(""), true, false, false, false, "", "",
        ClickableTextContent(""), "", false, "", false, false, false, ClickableTextContent(""),
        false, false, false, false,
        isConnectInsuranceVisible = true,
        connectInsuranceLoading = true
    )
    InsuranceView(previewState, {}, {}, {})
}

@Preview(showBackground = true)
@Composable
fun InsuranceYourInsuranceNotVisible() {
    val previewState = InsuranceOptionViewState(
        false, ClickableTextContent(""), true, true, false, "",
        stringResource(R.string.liability_protection_title),
        ClickableTextContent(""), ClickableTextContent(""), true, true, false, "",
        stringResource(R.string.damage_protection_title),
        ClickableTextContent(""), ClickableTextContent(""), true, false, false, false, "", "",
        ClickableTextContent(""), "", false, "", false, false, false, ClickableTextContent(""),
        false, false, false, false
    )
    InsuranceView(previewState, {}, {}, {})
}

@Preview(showBackground = true)
@Composable
fun InsuranceOptionViewForAxleInsuranceConnected() {
    // The named fromConnectedAxleInsurance = true is the case in which InsuranceView omits both
    // the title text and the header link text.
    val previewState = InsuranceOptionViewState(
        false, ClickableTextContent(""), true, true, false, "",
        stringResource(R.string.liability_protection_title),
        ClickableTextContent(""), ClickableTextContent(""), true, true, false, "",
        stringResource(R.string.damage_protection_title),
        ClickableTextContent(""), ClickableTextContent(""), true, false, false, false, "", "",
        ClickableTextContent(""), "", false, "", false, false, false, ClickableTextContent(""),
        false, false, false, false,
        fromConnectedAxleInsurance = true
    )
    InsuranceView(previewState, {}, {}, {})
}
