/*
 * Shows a screen offering to cancel a trip or change the car, driven by a Compose State holding a
 * ChangeCarOrCancelTripViewState. The screen wraps a themed Scaffold: a back app bar on top, a
 * bottom bar from BottomBar, and InfoContent for the title and description. A loading overlay sits
 * above them while isLoading is set. Button taps are passed to the caller's callbacks unchanged.
 * Two preview functions build fixed states from string resources to render the screen with and
 * without its optional button.
 */
package com.dranoza.dranoza.ui.drive.latereturn.changeorcanceltrip

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.android.uicomponents.SecondaryAppBar
import com.dranoza.android.uicomponents.SecondaryButton
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.borderNeutral
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.heading2
import com.dranoza.dranoza.R
import kotlinx.coroutines.flow.MutableStateFlow

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ChangeCarOrCancelTripScreen(
    state: State<ChangeCarOrCancelTripViewState>,
    onCancelClick: () -> Unit,
    onChangeCarClick: () -> Unit,
    onBackClick: () -> Unit
) {

    // This snapshot feeds only InfoContent; the bottom bar and the overlay read state.value inside
    // their own lambdas, so they see the value current when those lambdas run.
    val viewState = state.value
    DranozaTheme {
        // The fsUnmask modifier is applied both to this outer Box and to the main content modifier
        // below.
        Box(modifier = Modifier.fsUnmask()) {
            Scaffold(
                topBar = {
                    SecondaryAppBar(
                        onClick = onBackClick,
                        icon = R.drawable.ic_arrow_back_24dp_green
                    )
                },
                bottomBar = {
                    val showChangeCarButton = state.value.isChangeCarButtonVisible
                    BottomBar(showChangeCarButton, onCancelClick, onChangeCarClick)
                }
            ) { innerPadding ->
                val mainContentModifier = Modifier
                    .fsUnmask()
                    .padding(paddingValues = innerPadding)
                    .fillMaxSize()
                // Fills the space left after innerPadding, so the text is not hidden under the app
                // bar or the bottom bar.
                InfoContent(mainContentModifier, viewState)

                // Declared after InfoContent so the indicator is drawn over the text. With
                // EnterTransition.None it appears at once when isLoading turns true, and it fades
                // out when isLoading turns false.
                AnimatedVisibility(
                    visible = state.value.isLoading,
                    modifier = Modifier.fillMaxSize(),
                    enter = EnterTransition.None,
                    exit = fadeOut(),
                ) {
                    LoadingIndicatorComponent()
                }
            }
        }
    }
}

@Composable
fun InfoContent(modifier: Modifier, chnageCarState: ChangeCarOrCancelTripViewState) {
    Surface(modifier = modifier, color = MaterialTheme.colors.surface) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title has 8dp bottom padding and the description has no top padding, so the two
            // texts are 8dp apart with 16dp side margins.
            Text(
                text = chnageCarState.titleMessage,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 8.dp
                    )
                    .fillMaxWidth(),
                style = heading2
            )

            Text(
                text = chnageCarState.descriptionMessage,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    )
                    .fillMaxWidth(),
                style = body2
            )
        }
    }
}

@Composable
fun BottomBar(
    showChangeCarButton: Boolean,
    onCancelClick: () -> Unit,
    onChangeCarClick: () -> Unit
) {
    // Buttons stack top to bottom inside 16dp side padding, with 32dp below the last button.
    Column(
        modifier = Modifier.padding(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp,
            bottom = 32.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The cancel button is always shown. Its 12dp bottom padding separates it from the
        // change-car button when that button is present.
        SecondaryButton(
            text = stringResource(R.string.cancel_trip),
            modifier = Modifier.padding(bottom = 12.dp),
            color = borderNeutral,
            onClick = onCancelClick
        )
        // When the flag is false, only the cancel button is rendered and the bar is shorter.
        if (showChangeCarButton) {
            PrimaryButton(
                text = stringResource(R.string.change_car),
                onClick = onChangeCarClick
            )
        }
    }
}


/**
 * MutableStateFlow(...).collectAsState() creates a fresh flow on every composition without
 * remember, so the lint check is suppressed. This is acceptable because the value never changes.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun CancelTripPreview() {
    // The first positional argument is false here and the waiting-screen strings are used, unlike
    // in ChangeCarAndCancelTripPreview.
    ChangeCarOrCancelTripScreen(
        state = MutableStateFlow(
            ChangeCarOrCancelTripViewState(
                false,
                titleMessage = stringResource(R.string.change_or_cancel_trip_waiting_screen_title),
                descriptionMessage = stringResource(R.string.change_or_cancel_trip_waiting_screen_message)
            )
        ).collectAsState(),
        onBackClick = {},
        onCancelClick = {},
        onChangeCarClick = {}
    )
}

@SuppressLint("UnrememberedMutableState")
@Composable
fun ChangeCarAndCancelTripPreview() {
    // The first positional argument is true here and the non-waiting title and message resources
    // are used. The callbacks do nothing, so taps have no effect in this preview.
    ChangeCarOrCancelTripScreen(
        state = MutableStateFlow(
            ChangeCarOrCancelTripViewState(
                true,
                titleMessage = stringResource(R.string.change_or_cancel_trip_screen_title),
                descriptionMessage = stringResource(R.string.change_or_cancel_trip_screen_message)
            )
        ).collectAsState(),
        onBackClick = {},
        onCancelClick = {},
        onChangeCarClick = {}
    )
}
