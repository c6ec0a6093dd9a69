/*
 * Draws one rounded, shadowed vehicle card of fixed height from a VehicleDetailsCardViewState, and
 * optionally makes the whole card clickable. The entry composable reads the state's show flags and
 * hands each field to a small private composable: banners at the top, text beside an image in the
 * middle, and an availability strip at the bottom. The helpers hold no state and never read the
 * state object themselves. Each one gets plain values and a modifier, then adds its own fixed
 * padding on top of what the caller passes. The previews at the end render single pieces or whole
 * cards built from fixture states.
 */
package com.dranoza.dranoza.ui.book

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dranoza.android.uicomponents.CoilImage
import com.dranoza.android.uicomponents.theme.bgBrandWeak
import com.dranoza.android.uicomponents.theme.bgInfoWeak
import com.dranoza.android.uicomponents.theme.body3
import com.dranoza.android.uicomponents.theme.body4
import com.dranoza.android.uicomponents.theme.iconNeutral
import com.dranoza.android.uicomponents.theme.label2
import com.dranoza.android.uicomponents.theme.label3
import com.dranoza.android.uicomponents.theme.textDisabled
import com.dranoza.android.uicomponents.theme.textNeutralMedium
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.book.availability.VehicleAvailabilityView
import com.dranoza.dranoza.ui.dev.api.fixtures.cardStates

/**
 * Lays out three vertical bands inside a 193dp box: an optional banner row, a weighted middle row,
 * and an optional availability view. Every optional piece is gated by its own boolean in the
 * state, so callers must set the flag and the matching text together.
 */
@Composable
internal fun VehicleDetailsCardView(
    state: VehicleDetailsCardViewState,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // Modifier order matters here. The shadow comes before the clip so the shadow is not clipped
    // away. The background follows the clip so the white fill takes the 12dp rounded shape. The
    // padding comes last, so the click area covers the full card, including the 16dp inset.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(193.dp)
            .shadow(elevation = 2.dp, shape = RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .then(
                onClick?.let {
                    // This branch only runs when onClick is non-null. With a null onClick the card
                    // gets a plain Modifier, so no click handling or ripple is attached at all.
                    Modifier.clickable { it() }
                } ?: Modifier
            )
            .padding(16.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Each banner is added independently. The 8dp spacer goes with the price banner,
                // so it is emitted even when the daily-rate banner is hidden.
                if (state.showTotalPriceModifier) {
                    TotalPriceModifierBanner(text = state.totalPriceModifierText)
                    Spacer(modifier = Modifier.padding(start = 8.dp))
                }
                if (state.showDailyRateLabel) {
                    DailyRateBanner()
                }
            }

            // Inside the Column, weight(1F) makes the unweighted banner row and availability view
            // measure first. This row then takes whatever height is left of the 193dp card minus
            // its 32dp vertical padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .weight(1F),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1F) here gives the text column all the row width left after the fixed
                // 96dp image. The 12dp end padding keeps the text away from the image.
                Column(
                    modifier = Modifier.weight(1F).padding(end = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    VehicleMakeModelRow(
                        makeModel = state.makeModel,
                        isElectric = state.isElectric,
                        showDiscountIcon = state.showDiscountIcon,
                        vehicleName = state.vehicleName
                    )
                    // Charge, fuel and transmission share one horizontal row and sit side by side
                    // when more than one flag is set. Only the transmission entry adds a 5dp start
                    // gap, so charge and fuel have no gap between them.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        if (state.showChargeLevel) {
                            ChargeLevelText(
                                text = state.chargeLevelText,
                                modifier = Modifier.padding(top = 2.dp)
                            )
                        }
                        // Fuel needs two conditions: the flag must be true and fuelLevelText must
                        // be non-null. Charge and transmission rely on their flag alone.
                        if (state.showFuelLevel) {
                            state.fuelLevelText?.let {
                                FuelLevelText(
                                    text = it,
                                    modifier = Modifier.padding(top = 2.dp)
                                )
                            }
                        }
                        if (state.showTransmission) {
                            TransmissionText(
                                text = state.transmissionText,
                                iconRes = state.transmissionIcon,
                                modifier = Modifier.padding(start = 5.dp, top = 2.dp)
                            )
                        }
                    }
                    // The rate line is always shown. Its spacing stacks: this call passes top 2dp,
                    // and RateText adds another top 2dp, giving 4dp above the text.
                    RateText(
                        text = state.rateText,
                        modifier = Modifier.padding(top = 2.dp)
                    )
                    // ExtraText has no maxLines, so a long string can wrap and push later items
                    // down. Spare height in the weighted row is limited, so overflow is clipped by
                    // the fixed card height rather than growing the card.
                    if (state.showExtraText) {
                        ExtraText(
                            text = state.extraText,
                            modifier = Modifier.padding(top = 8.dp)
                        )
                    }
                    // With the 8dp top padding here and FooterText's own 16dp bottom padding, the
                    // footer adds 24dp of spacing around at most two lines of text.
                    if (state.showFooterText) {
                        FooterText(
                            text = state.footerText,
                            modifier = Modifier.padding(top = 8.dp)
                        )
                    }
                    if (state.showDiscountFooter) {
                        DiscountFooterText(
                            text = state.discountFooterText,
                            modifier = Modifier.padding(top = 8.dp)
                        )
                    }
                }
                // The image box is fixed at 96 by 90 dp, whatever the size of the source picture.
                VehicleImage(
                    imageUrl = state.vehicleImageUrl,
                    modifier = Modifier.size(width = 96.dp, height = 90.dp)
                )
            }
            // The availability list is only composed when both the flag is set and
            // availabilityItems is non-null. A true flag with a null list shows nothing.
            if (state.showAvailability && state.availabilityItems != null) {
                VehicleAvailabilityView(list = state.availabilityItems)
            }
        }
    }
}

/**
 * Every part of this row is optional. A spacer is emitted before each part after the first, even
 * when makeModel is null. For example, with makeModel null and vehicleName "2020", the row starts
 * with a 4dp gap before the name.
 */
@Composable
private fun VehicleMakeModelRow(
    makeModel: String?,
    isElectric: Boolean,
    showDiscountIcon: Boolean,
    vehicleName: String?,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        if (makeModel != null) {
            Text(
                text = makeModel,
                style = label2,
                maxLines = 1,
            )
        }

        if (vehicleName != null) {
            Spacer(modifier = Modifier.width(4.dp))
            // The name uses body4 with a 2dp top offset so it sits beside the label2 make and
            // model text while the row centres vertically.
            Text(
                text = vehicleName,
                style = body4,
                maxLines = 1,
                modifier = Modifier.padding(top = 2.dp)
            )
        }
        if (isElectric) {
            Spacer(modifier = Modifier.width(4.dp))
            // Color.Unspecified turns off tinting, so the bolt drawable keeps its own colors
            // instead of taking the content color.
            Icon(
                painter = painterResource(R.drawable.bolt_icon_16dp),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.Unspecified
            )
        }
        if (showDiscountIcon) {
            Spacer(modifier = Modifier.width(3.dp))
            // The discount icon is 19dp, larger than the 16dp bolt, and is placed after a 3dp gap
            // rather than 4dp.
            Icon(
                painter = painterResource(R.drawable.ic_discount_tag_circle),
                contentDescription = null,
                modifier = Modifier.size(19.dp),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * A pill-shaped banner on the brand-weak background with a sparkle icon and one line of
 * caller-provided text.
 */
@Composable
private fun TotalPriceModifierBanner(
    text: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .background(bgBrandWeak, shape = RoundedCornerShape(4.dp))
            .padding(horizontal = 4.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_sparkle_20),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = iconNeutral
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = text,
            style = label3,
            maxLines = 1,
        )
    }
}

/**
 * Takes no text parameter; the label always comes from the daily_only_label string resource, on
 * the info-weak background.
 */
@Composable
private fun DailyRateBanner(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .background(bgInfoWeak, shape = RoundedCornerShape(4.dp))
            .padding(horizontal = 4.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_price_tag),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = iconNeutral
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(R.string.daily_only_label),
            style = label3,
            maxLines = 1,
        )
    }
}

/**
 * Passes the vehicle_placeholder drawable as CoilImage's placeholderId. ContentScale.Fit scales
 * the picture to fit inside the caller's box while keeping its aspect ratio.
 */
@Composable
private fun VehicleImage(
    imageUrl: String,
    modifier: Modifier = Modifier
) {
    CoilImage(
        modifier = modifier,
        url = imageUrl,
        placeholderId = R.drawable.vehicle_placeholder,
        scale = ContentScale.Fit
    )
}

/**
 * Adds its own top 4dp and bottom 8dp padding to the caller's modifier. With the caller's top 2dp,
 * the entry gets 6dp above and 8dp below.
 */
@Composable
private fun ChargeLevelText(
    text: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(top = 4.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_electric_updated),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = textNeutralMedium
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = text,
            style = label3,
            color = textNeutralMedium,
            maxLines = 1,
        )
    }
}

/**
 * Same layout and tint as ChargeLevelText, differing only in the fuel icon.
 */
@Composable
private fun FuelLevelText(
    text: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(top = 4.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_fuel_updated),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = textNeutralMedium
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = text,
            style = label3,
            color = textNeutralMedium,
            maxLines = 1,
        )
    }
}

/**
 * Unlike the charge and fuel rows, the icon is supplied by the caller as a drawable resource id,
 * so painterResource needs a valid drawable id.
 */
@Composable
private fun TransmissionText(
    text: String,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(top = 4.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = textNeutralMedium
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = text,
            style = label3,
            color = textNeutralMedium,
            maxLines = 1,
        )
    }
}

@Composable
private fun RateText(
    text: CharSequence,
    modifier: Modifier = Modifier
) {
    // Calling toString on the CharSequence passes only its characters to Text, so any span styling
    // on the input is not rendered.
    Text(
        text = text.toString(),
        style = label2,
        maxLines = 1,
        modifier = modifier.padding(top = 2.dp)
    )
}

@Composable
private fun ExtraText(
    text: String,
    modifier: Modifier = Modifier
) {
    // The 14dp bottom padding is added after any padding the caller already set on the modifier.
    Text(
        text = text,
        style = body4,
        color = textNeutralMedium,
        modifier = modifier.padding(bottom = 14.dp)
    )
}

@Composable
private fun FooterText(
    text: String,
    modifier: Modifier = Modifier
) {
    // fontSize 14.sp overrides the size from the body4 style, while its other attributes are kept.
    Text(
        text = text,
        style = body4,
        color = textNeutralMedium,
        maxLines = 2,
        fontSize = 14.sp,
        modifier = modifier.padding(bottom = 16.dp)
    )
}

@Composable
private fun DiscountFooterText(
    text: String,
    modifier: Modifier = Modifier
) {
    // The icon is drawn untinted at 16dp with an 8dp gap. The text uses body3 in textDisabled, one
    // line only.
    Row(
        modifier = modifier.padding(bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_discount_tag_circle),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text,
            style = body3,
            color = textDisabled,
            maxLines = 1,
        )
    }
}

/**
 * These three previews index cardStates at 0, 1 and 2, so the fixture list needs at least three
 * entries. Each passes an empty onClick so the clickable branch is rendered.
 */
@Preview(showBackground = true)
@Composable
private fun VehicleDetailsCardViewOnePreview() {
    val state = cardStates[0]
    VehicleDetailsCardView(state = state, onClick = {})
}

@Preview(showBackground = true)
@Composable
private fun VehicleDetailsCardViewTwoPreview() {
    val state = cardStates[1]
    VehicleDetailsCardView(state = state, onClick = {})
}

@Preview(showBackground = true)
@Composable
private fun VehicleDetailsCardViewThreePreview() {
    val state = cardStates[2]
    VehicleDetailsCardView(state = state, onClick = {})
}

@Preview(showBackground = true, showSystemUi = false, widthDp = 440)
@Composable
private fun VehicleMakeModelRowPreview() {
    // Sets isElectric true and showDiscountIcon false, so this preview shows the make, the name
    // and the bolt icon, but no discount icon.
    VehicleMakeModelRow(
        makeModel = "Toyota Corolla",
        isElectric = true,
        showDiscountIcon = false,
        vehicleName = "2020"
    )
}

@Preview(showBackground = true)
@Composable
private fun VehicleImagePreview() {
    VehicleImage(imageUrl = "")
}

@Preview(showBackground = true)
@Composable
private fun DailyRateBannerPreview() {
    DailyRateBanner()
}

@Preview(showBackground = true)
@Composable
private fun TotalPriceModifierBannerPreview() {
    TotalPriceModifierBanner(text = "Save 20%")
}

@Preview(showBackground = true)
@Composable
private fun ExtraTextPreview() {
    ExtraText(text = "Optional add-ons cost extra")
}

@Preview(showBackground = true)
@Composable
private fun ChargeLevelTextPreview() {
    ChargeLevelText(text = "Electric ~ 100%")
}

@Preview(showBackground = true)
@Composable
private fun FuelLevelTextPreview() {
    FuelLevelText(text = "Fuel ~ 100%")
}

@Preview(showBackground = true)
@Composable
private fun TransmissionTextPreview() {
    TransmissionText(text = "Manual", iconRes = R.drawable.ic_auto_transmission)
}

@Preview(showBackground = false)
@Composable
private fun RateTextPreview() {
    RateText(text = "$ 17.00 total")
}
