/*
 * Shows a full-screen confirmation with an optional centered image, a title, a description and a
 * "got it" button, all taken from a ThankYouWaitingViewState held in a Compose State. Reading the
 * state's value on each composition means a new view state redraws the whole layout. The app bar
 * and the button both end the screen through the same onClose callback. Two previews build the
 * state from a MutableStateFlow, one with a null image and one with a drawable that leaves the
 * fourth constructor argument at its default.
 */
package com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.android.uicomponents.SecondaryAppBar
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.heading2
import com.dranoza.android.uicomponents.theme.heading3
import com.dranoza.dranoza.R
import kotlinx.coroutines.flow.MutableStateFlow

@Composable
@SuppressLint("UnrememberedMutableState")
@Preview
internal fun CancelTripScreenPreview() {
    // The flow is created again on every composition instead of being remembered, which the lint
    // suppression permits; nothing emits into it, so collectAsState only ever yields this initial
    // view state.
    val state = MutableStateFlow(
        ThankYouWaitingViewState(
            "Your trip has been cancelled",
            "We’ve cancelled your trip and refunded the charge. Hope to see you back on the road soon!",
            null,
            false
        )
    ).collectAsState()
    ThankYouWaitingScreen(state = state, onClose = {})
}

@Composable
@SuppressLint("UnrememberedMutableState")
@Preview
internal fun ThankYouForWaitingExtendTimePreview() {
    // Only three arguments are passed, so the remaining constructor parameter keeps its default
    // value.
    val state = MutableStateFlow(
        ThankYouWaitingViewState(
            "Thank you screen",
            "We've extended your trip to <end time> \nand we'll notify you when the car is ready \nfor pickup.",
            R.drawable.image_thank_you_late_return
        )
    ).collectAsState()
    ThankYouWaitingScreen(state = state, onClose = {})
}

@Composable
fun ThankYouWaitingScreen(
    state: State<ThankYouWaitingViewState>,
    onClose: () -> Unit
) {
    // Reading state.value here subscribes this composable to the State, so assigning a new view
    // state triggers recomposition.
    val viewState = state.value
    DranozaTheme {
        // The Scaffold's content padding is applied to the Surface so the text does not sit
        // beneath the SecondaryAppBar; the transparent container leaves the background colour to
        // the Surface.
        Scaffold(
            containerColor = Color.Transparent,
            topBar = {
                SecondaryAppBar(onClose)
            },
            content = { padding ->
                Surface(
                    modifier = Modifier
                        .fsUnmask()
                        .padding(padding)
                        .fillMaxSize(),
                    color = MaterialTheme.colors.background
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A null imageRes skips the image entirely, so the title becomes the first
                        // item at the top of the column.
                        if (viewState.imageRes != null) {
                            Image(
                                painter = painterResource(id = viewState.imageRes),
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.CenterHorizontally)
                            )
                        }

                        // One flag drives both choices: with showCanceledMessaging true the title
                        // is left-aligned in heading3, otherwise it is centered in heading2, and
                        // the description reuses the same alignment.
                        val textAlign = if (viewState.showCanceledMessaging)TextAlign.Left else TextAlign.Center
                        Text(
                            text = viewState.title,
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = textAlign,
                            style = if (viewState.showCanceledMessaging) heading3 else heading2
                        )
                        Text(
                            text = viewState.description,
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .fillMaxWidth(),
                            textAlign = textAlign,
                            style = body2
                        )

                        // The weighted spacer takes all leftover column height, pushing the button
                        // to the bottom; when the text fills the screen it shrinks to zero and the
                        // button's 40dp top padding keeps the gap.
                        Spacer(modifier = Modifier.weight(1f))
                        // Tapping the button has the same effect as the app bar's close action
                        // because both call onClose.
                        PrimaryButton(
                            text = stringResource(id = R.string.got_it),
                            modifier = Modifier.padding(top = 40.dp),
                            onClick = { onClose() }
                        )
                    }
                }
            }
        )
    }
}
