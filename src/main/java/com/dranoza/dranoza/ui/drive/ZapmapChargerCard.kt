/*
 * Draws one charger as a card row. A text column on the left shows the charger's name and state,
 * and an icon on the right can be tapped only when the charger is available. Everything is read
 * from a single ChargerDetails value. isAvailable() picks the colours and the icon, isInService()
 * chooses between two layouts of the state lines, and OUTOFORDER gets a localized out-of-service
 * label. The three previews pass fixed sample chargers with AVAILABLE, CHARGING and OUTOFORDER
 * statuses and no click handler. Tapping the enabled icon hands the same ChargerDetails back
 * through onChargerClick.
 */
package com.dranoza.dranoza.ui.drive

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.ImageButtonItem
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.body3
import com.dranoza.android.uicomponents.theme.subtitle3
import com.dranoza.android.uicomponents.theme.textDisabled
import com.dranoza.android.uicomponents.theme.textNeutral
import com.dranoza.android.uicomponents.theme.textNeutralMedium
import com.dranoza.android.uicomponents.theme.textNegative
import com.dranoza.android.uicomponents.theme.white
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.ChargerLocation
import com.dranoza.dranoza.model.ChargerStatus

/**
 * Preview of the available case. onChargerClick is null, so the enabled icon is drawn but tapping
 * it does nothing, because the callback is invoked with a safe call.
 */
@Composable
@Preview(showBackground = true)
internal fun PreviewChargerAvailableCardView() {
    ZapmapChargerCard(
        chargerDetails = ChargerLocation.Chargers.ChargerDetails(
            type = "IEC_62196_T2_COMBO",
            deviceId = "98132e17702f4ca297e0150c115f28c3",
            chargerId = "a34df238e0d34c3e9d6255e692fd361f",
            mfgPartNo = "MFG0469001",
            power = 150000,
            current = "DC",
            status = ChargerStatus.AVAILABLE,
            deviceName = "Available",
        ),
        onChargerClick = null
    )
}

/**
 * Preview with CHARGING status. Which branches below it reaches depends on what isAvailable() and
 * isInService() return for that status.
 */
@Composable
@Preview(showBackground = true)
internal fun PreviewChargerInUseCardView() {
    ZapmapChargerCard(
        chargerDetails = ChargerLocation.Chargers.ChargerDetails(
            type = "IEC_62196_T2_COMBO",
            deviceId = "98132e17702f4ca297e0150c115f28c3",
            chargerId = "a34df238e0d34c3e9d6255e692fd361f",
            mfgPartNo = "MFG0469001",
            power = 150000,
            current = "DC",
            status = ChargerStatus.CHARGING,
            deviceName = "In use",
        ),
        onChargerClick = null
    )
}

/**
 * Preview with OUTOFORDER, the only status the not-in-service branch maps to the out_of_service
 * string instead of its raw status text.
 */
@Composable
@Preview(showBackground = true)
internal fun PreviewChargerOutOfServiceView() {
    ZapmapChargerCard(
        chargerDetails = ChargerLocation.Chargers.ChargerDetails(
            type = "IEC_62196_T2_COMBO",
            deviceId = "98132e17702f4ca297e0150c115f28c3",
            chargerId = "a34df238e0d34c3e9d6255e692fd361f",
            mfgPartNo = "MFG0469001",
            power = 150000,
            current = "DC",
            status = ChargerStatus.OUTOFORDER,
            deviceName = "Out of service",
        ),
        onChargerClick = null
    )
}

/**
 * The callback is nullable so that display-only callers such as the previews can pass null. It is
 * reached only from the enabled icon, so it is never called when isAvailable() is false.
 */
@Composable
internal fun ZapmapChargerCard(
    chargerDetails: ChargerLocation.Chargers.ChargerDetails,
    onChargerClick: ((ChargerLocation.Chargers.ChargerDetails) -> Unit)?
) {
    // The theme wraps the content so that the colour and type tokens below resolve even when the
    // card is shown on its own, as in the previews.
    DranozaTheme() {
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            Card(
                Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(), elevation = 0.dp
            ) {
                // Only a 12 dp bottom padding is set here, which spaces cards apart when they are
                // stacked. The row adds no start or end inset.
                Row(
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 12.dp
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives this column all the width left after the icon column is
                    // measured. Long names then wrap instead of pushing the icon out, and the 16
                    // dp end padding keeps the text clear of the icon.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .weight(1f)
                            .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Center
                    ) {
                        // The name is drawn in full-contrast colour only when the charger is
                        // available. Every other state greys it out.
                        Text(
                            text = chargerDetails.deviceName,
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = if (chargerDetails.isAvailable()) textNeutral else textDisabled,
                            style = subtitle3
                        )

                        // There are two layouts. An in-service charger gets a rapid-charger label
                        // plus a two-part state line. Any other charger gets a single status line
                        // in the negative colour.
                        if (chargerDetails.isInService()) {
                            Text(
                                text = stringResource(id = R.string.rapid_charger),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 0.dp, top = 2.dp, end = 0.dp, bottom = 0.dp),
                                color = if (chargerDetails.isAvailable()) textNeutralMedium else textDisabled,
                                style = body3
                            )

                            // The lambda is inline, so stringResource can be called inside it. The
                            // annotated string is rebuilt on every recomposition.
                            val formattedString = buildAnnotatedString {
                                if (chargerDetails.isAvailable()) {
                                    withStyle(style = SpanStyle(color = textNeutralMedium)) {
                                        append(stringResource(id = R.string.in_service))
                                        // The line reads as the in_service prefix directly
                                        // followed by the status's own status text, both in one
                                        // medium neutral span.
                                        append(chargerDetails.status.status)
                                    }
                                } else {
                                    // When the charger is in service but not available, the prefix
                                    // is greyed and a red in_use string follows, so the line has
                                    // two colour spans.
                                    withStyle(style = SpanStyle(color = textDisabled)) {
                                        append(stringResource(id = R.string.in_service))
                                    }

                                    withStyle(style = SpanStyle(color = textNegative)) {
                                        append(stringResource(id = R.string.in_use))
                                    }
                                }
                            }
                            // The color given here is only a default. The span colours set while
                            // building formattedString override it for each appended piece.
                            Text(
                                text = formattedString,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 0.dp, top = 2.dp, end = 0.dp, bottom = 0.dp),
                                color = textNeutralMedium,
                                style = body3
                            )


                        } else {
                            // Only OUTOFORDER gets the localized label. Any other status that is
                            // not in service shows its raw status text, also in the negative
                            // colour.
                            Text(
                                text = if (chargerDetails.status == ChargerStatus.OUTOFORDER)
                                    stringResource(id = R.string.out_of_service)
                                else
                                    chargerDetails.status.status,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 0.dp, top = 2.dp, end = 0.dp, bottom = 0.dp),
                                color = textNegative,
                                style = body3
                            )
                        }
                    }

                    // This column has no weight, so it is measured at the size of its icon, and
                    // the weighted text column takes the remaining width.
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.End
                    ) {
                        if (chargerDetails.isAvailable()) {
                            // In the enabled state, a tap hands the same chargerDetails back to
                            // the caller. The safe call turns a null callback into a no-op.
                            ImageButtonItem(
                                icon = R.drawable.ic_charging_enabled,
                                background = white,
                                onClick = { onChargerClick?.invoke(chargerDetails) },
                            )
                        } else {
                            // In the disabled state, a static image with no click handler is
                            // shown, so an unavailable charger cannot be picked from this card.
                            // The 16 dp end padding applies only here.
                            Image(
                                painter = painterResource(id = R.drawable.ic_charging_disabled),
                                contentDescription = "",
                                modifier = Modifier.padding(end = 16.dp)
                            )

                        }
                    }
                }
            }
        }
    }
}
