/*
 * Draws a charging-session panel: a white exit button that slides in from the right, then a card
 * with the charger name, a close icon, a progress bar, three figures, an estimate caption and a
 * full-width action button. ChargingView gets the charger and a ChargingState from its caller and
 * reports taps only through its three callbacks. Its only local state is the slide offset and a
 * progress value. DONE hides the close icon and replaces the progress bar with a spacer.
 * ChargingButton takes its colour and enabled flag from the state and hands its label to
 * ChargingButtonContent, while the previews render fixed sample data.
 */
package com.dranoza.dranoza.ui.drive

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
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
import com.dranoza.android.uicomponents.theme.body4
import com.dranoza.android.uicomponents.theme.iconBrand
import com.dranoza.android.uicomponents.theme.subtitle3
import com.dranoza.android.uicomponents.theme.textBrand
import com.dranoza.android.uicomponents.theme.white
import com.dranoza.libui.toPx
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.ChargerLocation
import com.dranoza.dranoza.model.ChargerStatus

/**
 * The lint suppression covers the direct android.util.Log call in the progress effect near the end
 * of the card.
 */
@SuppressLint("LogNotTimber")
@Composable
fun ChargingView(
    modifier: Modifier = Modifier,
    charger: ChargerLocation.Chargers.ChargerDetails,
    chargingState: ChargingState,
    onChargingAction: (charger: ChargerLocation.Chargers.ChargerDetails) -> Unit,
    onExitListener: () -> Unit,
    onCloseListener: () -> Unit
) {

    // Used as a pixel amount in the exit button's IntOffset, so when the slide finishes the button
    // still rests this far right of the column's start rather than flush with it.
    val normalPadding = 16.toPx

    // Starts at 0.1 and is remembered across recompositions; it feeds both the progress bar and
    // the keyed effect that steps it upward.
    val progressState = remember {
        mutableFloatStateOf(0.1f)
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        // The screen width in pixels is the slide's start point, so the button begins fully off
        // the right edge.
        val displayMetrics = LocalContext.current.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        // Created once per composition entry with no key, so a later change in screen width does
        // not restart or move the slide's start.
        val startOffset = remember { androidx.compose.animation.core.Animatable(screenWidth.toFloat()) }

        // Slides the exit button in from the right edge of the screen
        LaunchedEffect(Unit) {
            // Keyed on Unit, this runs only when the view enters composition and goes from the
            // screen width to 0 over 1000 ms with tween's default easing; on a 1080 px wide screen
            // the x offset runs from 1080 plus the padding down to just the padding.
            startOffset.animateTo(
                0f, animationSpec = tween(durationMillis = 1000)
            )
        }

        // The offset lambda reads the animated value during layout, so each animation frame moves
        // the button without recomposing the column.
        Button(
            onClick = onExitListener,
            modifier = Modifier
                .height(36.dp)
                .offset { IntOffset(startOffset.value.toInt() + normalPadding, 0) },
            colors = ButtonDefaults.buttonColors(containerColor = Color.White),
            elevation = ButtonDefaults.buttonElevation(defaultElevation = 11.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_exit),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = iconBrand
                )
                Text(
                    text = stringResource(R.string.exit),
                    color = textBrand,
                    fontSize = 16.sp,
                    modifier = Modifier.padding(start = 8.dp),
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // A square-cornered white card holds all session details below the exit button.
        Card(
            modifier = Modifier,
            shape = RoundedCornerShape(0.dp),
            colors = CardDefaults.cardColors(containerColor = white),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
        ) {
            Column(modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start)
            {

                Row(
                    Modifier.fillMaxWidth().wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight makes the name fill the leftover width, which pushes the close
                    // icon to the row's end.
                    Text(
                        text = charger.deviceName,
                        fontSize = 16.sp,
                        style = subtitle3,
                        modifier = Modifier.weight(1f).padding(end = 16.dp),

                        )
                    // The close icon exists only before DONE, so a finished session can be left
                    // only through the exit button or the action button.
                    if (chargingState != ChargingState.DONE) Box(
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .clickable(onClick = {
                                onCloseListener()
                            })
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_directions_close),
                            contentDescription = null
                        )
                    }
                }

                // Outside DONE a progress bar is shown; in DONE a 24 dp spacer keeps roughly the
                // same vertical gap instead.
                if (chargingState != ChargingState.DONE)
                LinearProgressIndicator(
                    progress = remember { { progressState.floatValue } },
                    color = bgBrand,
                    trackColor = bgNeutralMedium,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp, bottom = 16.dp),
                )
                else Spacer(modifier =  Modifier.height(24.dp))

                // Three label-and-value columns sit side by side, each after the first set off by
                // 16 dp of start padding.
                Row(
                    Modifier.fillMaxWidth().wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier.wrapContentWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(text = stringResource(R.string.charging_power), style = body4)
                        Text(text = "0 kWh", style = subtitle3)
                    }
                    Column(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(start = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(text = stringResource(R.string.charging_time), style = body4)
                        Text(text = "00:00", style = subtitle3)
                    }

                    Column(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(start = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(R.string.charging_percentage),
                            style = body4
                        )
                        Text(text = "20%", style = subtitle3)
                    }

                }

                Text(
                    text = stringResource(R.string.charging_estimated_progress),
                    style = body4,
                    modifier = Modifier.padding(top = 4.dp)
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The action tap hands back the same charger this view was given, so the caller
                // decides what start or stop means for it.
                ChargingButton(
                    state = chargingState,
                    onClick = { onChargingAction(charger) }
                )
            }

            // Keyed on the progress value, each increment changes the key and relaunches this
            // effect, so the value climbs by 0.1 per relaunch with no delay between steps: 0.1,
            // 0.2, and so on up to about 0.9. The step from there lands near 1.0, which fails the
            // 0.99 check and ends the chain. It sits inside the card, so it keeps running in DONE
            // even though the bar is hidden.
            LaunchedEffect(progressState.floatValue) {
                // Logs each step at error level under the tag "progress".
                Log.e("progress", "${progressState.floatValue}")
                if (progressState.floatValue < 0.99)
                    progressState.floatValue += 0.1f
            }
        }
    }
}

@Composable
@Preview
fun ChargingViewPreview(){
    // Sample charger data is passed with START, so the preview shows the close icon, the progress
    // bar and a start-coloured button.
    ChargingView(
        charger = ChargerLocation.Chargers.ChargerDetails(
            connectorType = "IEC_62196_T2_COMBO",
            deviceId = "98132e17702f4ca297e0150c115f28c3",
            chargerId = "a34df238e0d34c3e9d6255e692fd361f",
            deviceName = "MFG0469001",
            powerOutput = 150000,
            chargingType = "DC",
            displayStatus = ChargerStatus.OUTOFORDER,
            chargingStatus = "Out of service"),
        chargingState = ChargingState.START,
        onChargingAction = {},
        onExitListener = {},
        onCloseListener = {}
    )
}

@Composable
fun ChargingButton(
    modifier: Modifier = Modifier,
    state: ChargingState,
    onClick: () -> Unit
) {
    // Wrapping in the app theme lets the button render with theme styles even when composed alone,
    // as in the previews below.
    DranozaTheme {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Enabled comes from the state's isEnabled(), so the loading and done states can
            // switch off taps without the caller checking them.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .defaultMinSize(minHeight = 48.dp)
                    .fillMaxWidth(),
                enabled = state.isEnabled(),
                shape = RoundedCornerShape(100.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = when (state) {
                        // Start and its loading form use the brand colour, stop and its loading
                        // form use the negative colour, and any other state, such as DONE, falls
                        // back to brand.
                        ChargingState.START, ChargingState.LOADING_START -> bgBrand
                        ChargingState.STOP, ChargingState.LOADING_STOP -> bgNegative
                        else -> bgBrand
                    },
                    disabledContainerColor = when (state) {
                        // The disabled colours mirror the enabled ones, so a disabled button keeps
                        // its state's colour instead of the default disabled look.
                        ChargingState.START, ChargingState.LOADING_START -> bgBrand
                        ChargingState.STOP, ChargingState.LOADING_STOP -> bgNegative
                        else -> bgBrand
                    },
                )
            ) {
                // The label, icon or spinner for each state comes from ChargingButtonContent,
                // which takes the same state value.
                ChargingButtonContent(chargingState = state)
            }
        }
    }
}

@Composable
@Preview
fun ChargingButtonStartPreview() {
    // Each button preview renders one ChargingState with a no-op click, so the colours can be
    // checked one state at a time.
    ChargingButton(
        state = ChargingState.START,
        onClick = {}
    )
}

@Composable
@Preview
fun ChargingButtonStopPreview() {
    ChargingButton(
        state = ChargingState.STOP,
        onClick = {}
    )
}

@Preview
@Composable
fun ChargingButtonStopLoadingPreview() {
    // Loading stop should render with the negative colour whether or not isEnabled() allows taps,
    // since the disabled colour matches.
    ChargingButton(
        state = ChargingState.LOADING_STOP,
        onClick = {}
    )
}

@Preview
@Composable
fun ChargingButtonLoadingStartPreview() {
    ChargingButton(
        state = ChargingState.LOADING_START,
        onClick = {}
    )
}

@Preview()
@Composable
fun ChargingButtonDonePreview() {
    // DONE falls to the else branches, so this preview shows the brand colour with whatever DONE's
    // isEnabled() returns.
    ChargingButton(
        state = ChargingState.DONE,
        onClick = {}
    )
}
