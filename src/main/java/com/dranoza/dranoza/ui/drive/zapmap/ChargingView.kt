/*
 * Draws the charging controls for one charger: a full-width action button whose colour, content
 * and click result depend on ChargingButtonState, and a panel that places an exit button, a
 * tooltip host, the device name, a progress bar and power, time and charge readouts above that
 * button. Neither composable holds state; the caller passes the button state, the optional
 * ChargingSheetViewState readouts and the callbacks, then recomposes with new values. Button
 * clicks leave as ChargingEvent values chosen by generateEvent, while exit, close and tooltip
 * dismissal go to their own callbacks. The preview functions render each state with fixed sample
 * charger details.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.bgBrand
import com.dranoza.android.uicomponents.theme.bgNegative
import com.dranoza.android.uicomponents.theme.bgNeutralMedium
import com.dranoza.android.uicomponents.theme.bgNeutralPressed
import com.dranoza.android.uicomponents.theme.iconBrand
import com.dranoza.android.uicomponents.theme.textBrand
import com.dranoza.android.uicomponents.theme.transparent
import com.dranoza.android.uicomponents.theme.white
import com.dranoza.android.uicomponents.theme.body4
import com.dranoza.android.uicomponents.theme.label2
import com.dranoza.android.uicomponents.theme.label3
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.ChargerLocation
import com.dranoza.dranoza.model.ChargerStatus
import com.dranoza.dranoza.helpers.toPx
import com.dranoza.dranoza.ui.shared.tooltip.ShowTooltip

/**
 * Whether the button can be pressed comes from state.isEnabled. The container colour and the
 * disabled container colour use the same mapping, so a disabled button keeps the negative or brand
 * background instead of the theme's default disabled look. The same state also picks the content
 * and the event.
 */
@Composable
fun ChargingButton(
    modifier: Modifier = Modifier,
    state: ChargingButtonState,
    onEvent: (ChargingEvent) -> Unit,
) {
    DranozaTheme {
        Row(
            modifier = modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            Button(
                modifier = Modifier
                    .defaultMinSize(minHeight = 48.dp)
                    .fillMaxWidth(1f),
                onClick = { generateEvent(state)?.let { onEvent(it) } },
                shape = RoundedCornerShape(100.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = when (state) {
                        // STOP and its loading state share the negative colour, so the button
                        // keeps that colour while a stop request is pending.
                        ChargingButtonState.STOP, ChargingButtonState.LOADING_STOP -> bgNegative
                        else -> bgBrand
                    },
                    disabledContainerColor = when (state) {
                        ChargingButtonState.STOP, ChargingButtonState.LOADING_STOP -> bgNegative
                        else -> bgBrand
                    },
                ),
                enabled = state.isEnabled,
            ) {
                when (state) {
                    // STOP and START have the same icon-plus-label layout and differ only in
                    // drawable and string.
                    ChargingButtonState.STOP -> {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_charging_stop),
                                contentDescription = null,
                            )
                            Text(
                                modifier = Modifier.padding(start = 8.dp),
                                style = label2,
                                text = stringResource(R.string.charging_stop),
                            )
                        }
                    }
                    // Both loading states show the same white spinner. Only the background colour
                    // from the mapping above shows whether a start or a stop is pending.
                    ChargingButtonState.LOADING_STOP, ChargingButtonState.LOADING_START -> {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = white,
                            strokeWidth = 2.dp,
                            trackColor = bgNeutralPressed,
                        )
                    }
                    // DONE shows a label without an icon. A click in this state sends
                    // DONE_CHARGING.
                    ChargingButtonState.DONE -> {
                        Text(
                            style = label2,
                            text = stringResource(R.string.charging_done),
                        )
                    }
                    ChargingButtonState.START -> {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_charging_start),
                                contentDescription = null,
                            )
                            Text(
                                modifier = Modifier.padding(start = 8.dp),
                                style = label2,
                                text = stringResource(R.string.charging_start),
                            )
                        }
                    }
                }
            }
        }
    }
}

// Loading states send no event.
private fun generateEvent(state: ChargingButtonState): ChargingEvent? {
    // Because this when is used as an expression over the enum, every ChargingButtonState must be
    // listed. Adding a state therefore forces a decision here about which event, if any, it sends.
    return when (state) {
        ChargingButtonState.STOP -> ChargingEvent.STOP_CHARGING
        ChargingButtonState.LOADING_STOP -> null
        ChargingButtonState.DONE -> ChargingEvent.DONE_CHARGING
        ChargingButtonState.START -> ChargingEvent.START_CHARGING
        ChargingButtonState.LOADING_START -> null
    }
}

/**
 * Each button preview renders one state with a no-op onEvent, so clicks in the preview have no
 * effect.
 */
@Preview
@Composable
fun ChargingButtonStopPreview() {
    ChargingButton(
        state = ChargingButtonState.STOP,
        onEvent = {},
    )
}

@Preview
@Composable
fun ChargingButtonStopLoadingPreview() {
    ChargingButton(
        state = ChargingButtonState.LOADING_STOP,
        onEvent = {},
    )
}

@Preview
@Composable
fun ChargingButtonStartPreview() {
    ChargingButton(
        state = ChargingButtonState.START,
        onEvent = {},
    )
}

@Preview
@Composable
fun ChargingButtonDonePreview() {
    ChargingButton(
        state = ChargingButtonState.DONE,
        onEvent = {},
    )
}

/**
 * LOADING_START is the last of the five states to get a button preview. Each state now has one.
 */
@Preview
@Composable
fun ChargingButtonLoadingStartPreview() {
    ChargingButton(
        state = ChargingButtonState.LOADING_START,
        onEvent = {},
    )
}

/**
 * Used only for the charging-time readout when chargingViewState is null. Power and charge fall
 * back to empty strings instead.
 */
private const val DEFAULT_TIMER_VALUE = "00:00"

/**
 * state may be null. The close-icon check treats null as a state with no progress bar, so the icon
 * shows, and the bottom button treats null as START. chargingViewState may also be null, in which
 * case each readout shows its fallback text.
 */
@Composable
fun ChargingView(
    modifier: Modifier = Modifier,
    details: ChargerLocation.Chargers.ChargerDetails,
    state: ChargingButtonState?,
    onEvent: (ChargingEvent) -> Unit,
    onExit: () -> Unit,
    onClose: () -> Unit,
    chargingViewState: ChargingSheetViewState? = null,
    didShownStopChargingTooltip: Boolean,
    onCompleteTooltip: (TooltipType) -> Unit,
) {
    // Computed during composition and captured by the offset lambda below, which reads it at
    // placement time. The shift moves the exit button sideways without changing the size the Box
    // measures.
    val exitOffsetPx = 16.toPx
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both buttons sit in one TopStart Box, so the second, transparent one is drawn over the
        // exit button's area. Its tooltip is visible only when didShownStopChargingTooltip is true
        // and state is STOP. Dismissing it calls onCompleteTooltip with
        // TooltipType.EV_STOP_CHARGING.
        Box(contentAlignment = Alignment.TopStart) {
            Button(
                onClick = onExit,
                modifier = Modifier
                    .height(36.dp)
                    .offset {
                        IntOffset(
                            exitOffsetPx,
                            0,
                        )
                    },
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                ),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 11.dp),
                content = {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_exit),
                            contentDescription = null,
                            tint = iconBrand,
                            modifier = Modifier.size(16.dp),
                        )
                        Text(
                            modifier = Modifier.padding(start = 8.dp),
                            color = textBrand,
                            fontSize = 16.sp,
                            text = stringResource(R.string.exit),
                        )
                    }
                },
            )
            // Transparent button that anchors the stop charging tooltip
            Button(
                onClick = { },
                modifier = Modifier
                    .height(36.dp)
                    .padding(start = 152.dp)
                    .offset {
                        // IntOffset takes raw pixels, unlike the dp padding above, so this
                        // vertical shift covers a different visual distance on screens of
                        // different density. Like the exit offset, it is applied at placement and
                        // does not enlarge the Box.
                        IntOffset(
                            0,
                            143,
                        )
                    },
                colors = ButtonDefaults.buttonColors(
                    containerColor = transparent,
                ),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 11.dp),
                content = {
                    val title = stringResource(id = R.string.stop_charging_tooltip_title)
                    val description = stringResource(id = R.string.stop_charging_tooltip_description)
                    val showTooltip = didShownStopChargingTooltip && state == ChargingButtonState.STOP

                    ShowTooltip(
                        modifier = Modifier,
                        visible = showTooltip,
                        title = title,
                        description = description,
                        onDismissed = Runnable { onCompleteTooltip(TooltipType.EV_STOP_CHARGING) },
                        anchor = { },
                    )
                },
            )
        }

        // Separates the button strip from the card. The offsets above do not take part in
        // measuring, so this gap is measured from the buttons' unshifted positions.
        Spacer(modifier = Modifier.height(16.dp))

        // Zero-radius corners give the card square edges. Its content is a padded column with the
        // name row, progress area, readouts, note and button in that order.
        Card(
            modifier = Modifier,
            shape = RoundedCornerShape(0.dp),
            colors = CardDefaults.cardColors(
                containerColor = white,
            ),
            elevation = CardDefaults.cardElevation(),
            content = {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) gives the name all width left over after the close icon. A
                        // long device name therefore wraps within that space and does not push the
                        // icon out of the row.
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 16.dp),
                            fontSize = 16.sp,
                            style = label3,
                            text = details.deviceName,
                        )
                        // Examples: DONE hides the icon. Any state whose showProgressBar is true
                        // also hides it. A null state gives null == true, which is false, so the
                        // icon stays visible.
                        val hideClose =
                            state == ChargingButtonState.DONE || state?.showProgressBar == true
                        if (hideClose.not()) {
                            Box(
                                modifier = Modifier
                                    .padding(start = 16.dp)
                                    .clickable { onClose() },
                            ) {
                                // contentDescription is null, so accessibility services get no
                                // label for this clickable icon.
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_directions_close),
                                    contentDescription = null,
                                )
                            }
                        }
                    }
                    // With no progress value passed, LinearProgressIndicator runs as an
                    // indeterminate animation, so it shows activity rather than a percentage. A
                    // null state takes the else branch.
                    if (state?.showProgressBar == true) {
                        LinearProgressIndicator(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 24.dp, bottom = 16.dp),
                            color = bgBrand,
                            trackColor = bgNeutralMedium,
                        )
                    } else {
                        // Stands in for the progress bar and its padding when the bar is hidden.
                        // This keeps the readout row in roughly the same vertical place between
                        // states.
                        Spacer(
                            modifier = Modifier.height(48.dp),
                        )
                    }
                    // Three label-over-value columns laid out from the start edge. Each wraps its
                    // own width, so a long value widens its column and pushes the next one along.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(
                            modifier = Modifier.wrapContentWidth(),
                        ) {
                            Text(
                                style = body4,
                                text = stringResource(R.string.charging_power),
                            )
                            // The power value is passed through as given. When the readout state
                            // is null, the column shows an empty line below the label.
                            Text(
                                style = label3,
                                text = chargingViewState?.power ?: "",
                            )
                        }
                        Column(
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(start = 16.dp),
                        ) {
                            Text(
                                style = body4,
                                text = stringResource(R.string.charging_time),
                            )
                            // While no readout state exists, this shows DEFAULT_TIMER_VALUE so the
                            // time column always has a value.
                            Text(
                                style = label3,
                                text = chargingViewState?.timeCharging ?: DEFAULT_TIMER_VALUE,
                            )
                        }
                        Column(
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(start = 16.dp),
                        ) {
                            Text(
                                style = body4,
                                text = stringResource(R.string.charging_percentage),
                            )
                            // The charge percentage falls back to an empty string in the same way
                            // as power.
                            Text(
                                style = label3,
                                text = chargingViewState?.carCharge ?: "",
                            )
                        }
                    }
                    // This note is shown in every state, including DONE and the loading states,
                    // since nothing here checks state.
                    Text(
                        modifier = Modifier.padding(top = 4.dp),
                        style = body4,
                        text = stringResource(R.string.charging_estimated_progress),
                    )

                    // Fixed gap between the readouts and the action button, whatever the state.
                    Spacer(
                        modifier = Modifier.height(24.dp),
                    )

                    // A null state is shown as START, so the card always has an action button.
                    // Clicking it in that case sends START_CHARGING.
                    ChargingButton(state = state ?: ChargingButtonState.START, onEvent = onEvent)
                }
            },
        )
    }
}

/**
 * The ChargingView previews all pass a null chargingViewState, so the readouts show their
 * fallbacks. didShownStopChargingTooltip is false in each, so the tooltip stays hidden even in the
 * STOP preview.
 */
@Preview(showBackground = true)
@Composable
fun ChargingViewPreview() {
    // ChargerDetails is built from positional arguments, so their order must match its
    // constructor. Only deviceName is read by ChargingView itself.
    val details = ChargerLocation.Chargers.ChargerDetails(
        "IEC_62196_T2_COMBO",
        "98132e17702f4ca297e0150c115f28c3",
        "a34df238e0d34c3e9d6255e692fd361f",
        "MFG0469001",
        150000,
        "DC",
        ChargerStatus.OUTOFORDER,
        "Out of service",
    )
    ChargingView(
        details = details,
        onEvent = {},
        state = ChargingButtonState.START,
        chargingViewState = null,
        onExit = {},
        onClose = {},
        didShownStopChargingTooltip = false,
        onCompleteTooltip = {},
    )
}

/**
 * Unlike the other previews, this one pairs AVAILABLE status with LOADING_STOP. The view never
 * reads the status, so it has no effect on what is drawn.
 */
@Preview(showBackground = true)
@Composable
fun ChargingViewInProgressStopPreview() {
    val details = ChargerLocation.Chargers.ChargerDetails(
        "IEC_62196_T2_COMBO",
        "98132e17702f4ca297e0150c115f28c3",
        "a34df238e0d34c3e9d6255e692fd361f",
        "MFG0469001",
        150000,
        "DC",
        ChargerStatus.AVAILABLE,
        "Out of service",
    )
    ChargingView(
        details = details,
        onEvent = {},
        state = ChargingButtonState.LOADING_STOP,
        chargingViewState = null,
        onExit = {},
        onClose = {},
        didShownStopChargingTooltip = false,
        onCompleteTooltip = {},
    )
}

/**
 * LOADING_START shows the spinner. The close icon and progress bar depend on that state's
 * showProgressBar value.
 */
@Preview(showBackground = true)
@Composable
fun ChargingViewInProgressPreview() {
    val details = ChargerLocation.Chargers.ChargerDetails(
        "IEC_62196_T2_COMBO",
        "98132e17702f4ca297e0150c115f28c3",
        "a34df238e0d34c3e9d6255e692fd361f",
        "MFG0469001",
        150000,
        "DC",
        ChargerStatus.OUTOFORDER,
        "Out of service",
    )
    ChargingView(
        details = details,
        onEvent = {},
        state = ChargingButtonState.LOADING_START,
        chargingViewState = null,
        onExit = {},
        onClose = {},
        didShownStopChargingTooltip = false,
        onCompleteTooltip = {},
    )
}

/**
 * DONE hides the close icon through the explicit check, even when showProgressBar is false.
 */
@Preview(showBackground = true)
@Composable
fun ChargingViewDonePreview() {
    val details = ChargerLocation.Chargers.ChargerDetails(
        "IEC_62196_T2_COMBO",
        "98132e17702f4ca297e0150c115f28c3",
        "a34df238e0d34c3e9d6255e692fd361f",
        "MFG0469001",
        150000,
        "DC",
        ChargerStatus.OUTOFORDER,
        "Out of service",
    )
    ChargingView(
        details = details,
        onEvent = {},
        state = ChargingButtonState.DONE,
        chargingViewState = null,
        onExit = {},
        onClose = {},
        didShownStopChargingTooltip = false,
        onCompleteTooltip = {},
    )
}

/**
 * STOP shows the stop button with the negative background. With the tooltip flag false, the
 * tooltip stays hidden here.
 */
@Preview(showBackground = true)
@Composable
fun ChargingViewPreviewStop() {
    val details = ChargerLocation.Chargers.ChargerDetails(
        "IEC_62196_T2_COMBO",
        "98132e17702f4ca297e0150c115f28c3",
        "a34df238e0d34c3e9d6255e692fd361f",
        "MFG0469001",
        150000,
        "DC",
        ChargerStatus.OUTOFORDER,
        "Out of service",
    )
    ChargingView(
        details = details,
        onEvent = {},
        state = ChargingButtonState.STOP,
        chargingViewState = null,
        onExit = {},
        onClose = {},
        didShownStopChargingTooltip = false,
        onCompleteTooltip = {},
    )
}
