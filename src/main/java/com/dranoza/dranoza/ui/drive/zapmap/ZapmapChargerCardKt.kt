/*
 * Renders one charger as a Compose card with a text column on the left and an action icon on the
 * right, plus previews that feed fixed ChargerDetails into it. The card reads only deviceName,
 * chargerStatusLabel, isInService, isAvailable and isCharging, and every colour and status line is
 * picked from those. CurrentlyCharging.DEFAULT acts as the normal state, and NOT_ACTIVE dims a
 * charger that would otherwise be usable. The icon is a clickable button only for an available
 * charger whose charging state is DEFAULT or ACTIVE; a click hands the same ChargerDetails back
 * through onItemSelected.
 */
package com.dranoza.dranoza.ui.drive.zapmap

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
import androidx.compose.runtime.remember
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
import com.dranoza.android.uicomponents.theme.label3
import com.dranoza.android.uicomponents.theme.textBrand
import com.dranoza.android.uicomponents.theme.textDisabled
import com.dranoza.android.uicomponents.theme.textNegative
import com.dranoza.android.uicomponents.theme.textNeutral
import com.dranoza.android.uicomponents.theme.textNeutralMedium
import com.dranoza.android.uicomponents.theme.white
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.ChargerLocation
import com.dranoza.dranoza.model.ChargerLocation.Chargers.ChargerDetails
import com.dranoza.dranoza.model.ChargerStatus
import com.dranoza.dranoza.model.CurrentlyCharging

@Preview
@Composable
fun PreviewChargerAvailableCardView() {
    // This preview leaves out isCharging, so the ChargerDetails constructor default applies;
    // whatever that default is decides the colours and whether the button is enabled.
    val chargerLocation = ChargerLocation.Chargers.ChargerDetails(
        uuid = "98132e17702f4ca297e0150c115f28c3",
        evsesUuid = "a34df238e0d34c3e9d6255e692fd361f",
        deviceName = "MFG0469001",
        maxElectricPower = 150000,
        powerType = "DC",
        standard = "IEC_62196_T2_COMBO",
        status = ChargerStatus.AVAILABLE,
        chargerStatusLabel = "Available"
    )
    ZapmapChargerCard(chargerLocation, null)
}

@Preview
@Composable
fun PreviewChargerAvailableCardViewWhenOtherChargerIsActive() {
    // With NOT_ACTIVE, an available charger gets textDisabled for its name, the rapid label and
    // the status span, and shows the disabled image, because the button needs DEFAULT or ACTIVE.
    val chargerLocation = ChargerLocation.Chargers.ChargerDetails(
        uuid = "98132e17702f4ca297e0150c115f28c3",
        evsesUuid = "a34df238e0d34c3e9d6255e692fd361f",
        deviceName = "MFG0469001",
        maxElectricPower = 150000,
        powerType = "DC",
        standard = "IEC_62196_T2_COMBO",
        status = ChargerStatus.AVAILABLE,
        chargerStatusLabel = "Available",
        isCharging = CurrentlyCharging.NOT_ACTIVE
    )
    ZapmapChargerCard(chargerLocation, null)
}

@Preview
@Composable
fun PreviewChargerChargingHere() {
    // With ACTIVE on an in-service charger, the status line becomes charging_here in textBrand.
    // The "Out of service" label passed here then never reaches the screen.
    val chargerLocation = ChargerLocation.Chargers.ChargerDetails(
        uuid = "98132e17702f4ca297e0150c115f28c3",
        evsesUuid = "a34df238e0d34c3e9d6255e692fd361f",
        deviceName = "MFG0469001",
        maxElectricPower = 150000,
        powerType = "DC",
        standard = "IEC_62196_T2_COMBO",
        status = ChargerStatus.CHARGING,
        chargerStatusLabel = "Out of service",
        isCharging = CurrentlyCharging.ACTIVE
    )
    ZapmapChargerCard(chargerLocation, null)
}

@Preview
@Composable
fun PreviewChargerInUseCardView() {
    // Covers CHARGING status with the default isCharging value and an "In use" label. If the
    // charger is in service but not available, the label is drawn in textNegative after a disabled
    // in_service prefix.
    val chargerLocation = ChargerLocation.Chargers.ChargerDetails(
        uuid = "98132e17702f4ca297e0150c115f28c3",
        evsesUuid = "a34df238e0d34c3e9d6255e692fd361f",
        deviceName = "MFG0469001",
        maxElectricPower = 150000,
        powerType = "DC",
        standard = "IEC_62196_T2_COMBO",
        status = ChargerStatus.CHARGING,
        chargerStatusLabel = "In use"
    )
    ZapmapChargerCard(chargerLocation, null)
}

@Preview
@Composable
fun PreviewChargerOutOfServiceView() {
    // Covers OUTOFORDER. If isInService is false for it, only the raw label is shown, in
    // textNegative, with no rapid-charger line.
    val chargerLocation = ChargerLocation.Chargers.ChargerDetails(
        uuid = "98132e17702f4ca297e0150c115f28c3",
        evsesUuid = "a34df238e0d34c3e9d6255e692fd361f",
        deviceName = "MFG0469001",
        maxElectricPower = 150000,
        powerType = "DC",
        standard = "IEC_62196_T2_COMBO",
        status = ChargerStatus.OUTOFORDER,
        chargerStatusLabel = "Out of service"
    )
    ZapmapChargerCard(chargerLocation, null)
}

/**
 * A null onItemSelected is allowed: the button still renders but a click does nothing. The theme
 * is applied inside, so callers do not need to wrap the card in DranozaTheme.
 */
@Composable
fun ZapmapChargerCard(
    chargerDetails: ChargerDetails,
    onItemSelected: ((ChargerDetails) -> Unit)?
) {
    DranozaTheme {
        Box {
            Card(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
            ) {
                Row(
                    modifier = Modifier.padding(bottom = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {

                    // weight(1f, true) gives this column all the width the icon column does not
                    // use, and the end padding keeps long names clear of the icon.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .weight(1f, true)
                            .padding(end = 16.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The name is textNeutral in only two cases: in service and ACTIVE, or
                        // available and DEFAULT. For example, available with NOT_ACTIVE, or in
                        // service but unavailable with DEFAULT, both fall to textDisabled.
                        Text(
                            text = chargerDetails.deviceName,
                            color = if ((chargerDetails.isInService && chargerDetails.isCharging == CurrentlyCharging.ACTIVE) || (chargerDetails.isAvailable && chargerDetails.isCharging == CurrentlyCharging.DEFAULT)) textNeutral else textDisabled,
                            style = label3,
                            modifier = Modifier.fillMaxWidth()
                        )
                        // In-service chargers get a rapid label and a composed status line. Others
                        // show only chargerStatusLabel.
                        if (chargerDetails.isInService) {
                            // This condition differs from the name's: ACTIVE alone is enough here,
                            // with no isInService check, though this branch is already inside it.
                            Text(
                                text = stringResource(id = R.string.rapid_charger),
                                color = if ((chargerDetails.isAvailable && chargerDetails.isCharging == CurrentlyCharging.DEFAULT) || chargerDetails.isCharging == CurrentlyCharging.ACTIVE) textNeutralMedium else textDisabled,
                                style = body3,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 2.dp)
                            )
                            // The branches are tried in order, so ACTIVE always wins over
                            // availability. Every appended piece sits inside a SpanStyle with its
                            // own colour, and span colours take precedence over the Text colour
                            // argument below.
                            Text(
                                text = if (chargerDetails.isCharging == CurrentlyCharging.ACTIVE) buildAnnotatedString {
                                    withStyle(
                                        style = SpanStyle(
                                            color = textBrand
                                        )
                                    ) {
                                        append(stringResource(id = R.string.charging_here))
                                    }
                                } else if (chargerDetails.isAvailable) buildAnnotatedString {
                                    // In the available branch the prefix and the label share one
                                    // span. Both are neutral only for DEFAULT and are dimmed for
                                    // any other value, such as NOT_ACTIVE.
                                    withStyle(
                                        style = SpanStyle(
                                            color = if (chargerDetails.isCharging == CurrentlyCharging.DEFAULT) textNeutralMedium else textDisabled
                                        )
                                    ) { // for in service label
                                        // The in_service text and chargerStatusLabel are appended
                                        // with no separator between them in code.
                                        append(stringResource(id = R.string.in_service))
                                        append(chargerDetails.chargerStatusLabel)
                                    }
                                } else buildAnnotatedString {
                                    // In the in-service but not available case, the prefix is
                                    // dimmed and the label is drawn in textNegative. This keeps
                                    // the two parts visually distinct.
                                    withStyle(
                                        style = SpanStyle(
                                            color = textDisabled
                                        )
                                    ) { // for in service label
                                        append(stringResource(id = R.string.in_service))
                                    }

                                    withStyle(
                                        style = SpanStyle(
                                            color = textNegative
                                        )
                                    ) { // for in use label
                                        append(chargerDetails.chargerStatusLabel)
                                    }
                                },
                                color = textNeutralMedium,
                                style = body3,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 2.dp)
                            )

                        } else {
                            // The not-in-service path ignores isCharging completely, so an ACTIVE
                            // value does not change what is shown here.
                            Text(
                                text = chargerDetails.chargerStatusLabel,
                                color = textNegative,
                                style = body3,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 2.dp)
                            )
                        }
                    }
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.End,
                    ) {
                        // This is the only place a tappable control is created. The check does not
                        // look at isInService, so it relies on isAvailable alone for that.
                        if (chargerDetails.isAvailable && (chargerDetails.isCharging == CurrentlyCharging.DEFAULT || chargerDetails.isCharging == CurrentlyCharging.ACTIVE)) {
                            // Keyed on both the callback and the details, so the same lambda
                            // instance is reused across recompositions until either one changes.
                            // This also ensures that a click always reports the current charger.
                            val lambda: () -> Unit = remember(onItemSelected, chargerDetails) {
                                {
                                    // With a null callback the click is silently ignored, which is
                                    // the case in all the previews in this file.
                                    onItemSelected?.let { it(chargerDetails) }
                                    Unit
                                }
                            }
                            ImageButtonItem(
                                icon = R.drawable.ic_charging_enabled,
                                backgroundColor = white,
                                onClick = lambda
                            )
                        } else
                            Image(
                                painter = painterResource(id = R.drawable.ic_charging_disabled),
                                contentDescription = "",
                                modifier = Modifier.padding(end = 16.dp),
                            )
                    }
                }
            }
        }
    }
}
