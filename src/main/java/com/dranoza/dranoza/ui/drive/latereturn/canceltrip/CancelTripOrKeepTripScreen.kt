/*
 * Draws a late-return screen where the user chooses to cancel or keep a trip. The title,
 * description, refund heading and option rows all come from a HelpOptionViewState held in a
 * Compose State and read on each recomposition. While isLoading is true, a centred progress
 * spinner covers the content. While cancelButtonLoading is true, the cancel button is disabled and
 * a transparent box with a pointerInput modifier is laid over the content. Back, cancel and keep
 * actions leave through callbacks, and messages appear through the caller's SnackbarHostState.
 */
package com.dranoza.dranoza.ui.drive.latereturn.canceltrip

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.android.uicomponents.SecondaryAppBar
import com.dranoza.android.uicomponents.SecondaryButton
import com.dranoza.android.uicomponents.StateHostCustomSnackBar
import com.dranoza.android.uicomponents.latereturn.OptionItem
import com.dranoza.android.uicomponents.theme.white
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.heading3
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.label2
import com.dranoza.dranoza.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Takes a State rather than a plain value, so any recomposition reads the newest
 * HelpOptionViewState. The caller owns the callbacks and snackbar state, so this screen holds no
 * state of its own.
 */
@Composable
fun CancelTripOrKeepTripScreen(
    helpOptionViewState: State<HelpOptionViewState>,
    onCancelTripClick: () -> Unit,
    onKeepTripClick: () -> Unit,
    onBackClick: () -> Unit,
    snackbarHostState: SnackbarHostState
) {
    // This snapshot is used only by the bottom bar. The content lambda reads
    // helpOptionViewState.value directly, and both read the same State.
    val viewState = helpOptionViewState.value
    DranozaTheme {
        Scaffold(
            topBar = {
                SecondaryAppBar(
                    onClick = onBackClick,
                    icon = R.drawable.ic_arrow_back_24dp_green
                )
            },
            content = { innerPadding ->
                Surface(
                    modifier = Modifier
                        .fsUnmask()
                        .padding(innerPadding)
                        .fillMaxSize(),
                    color = white
                ) {
                    // The Column is the Surface's first child and the spinner is declared after
                    // it. That order lets the spinner draw on top of the text and list.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(16.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.late_return_cancel_trip_title),
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Left,
                            style = heading3
                        )
                        Text(
                            text = stringResource(R.string.late_return_cancel_trip_description),
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .fillMaxWidth(),
                            style = body2
                        )
                        // The refund heading is plain text from the state, with no string resource
                        // behind it.
                        Text(
                            text = helpOptionViewState.value.refundTitle,
                            modifier = Modifier
                                .padding(top = 16.dp, bottom = 16.dp)
                                .fillMaxWidth(),
                            style = label2
                        )
                        LazyColumn(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                            // A null itemStates becomes an empty list, so no rows are drawn
                            // instead of failing. Each row's click handler is empty, so tapping it
                            // does nothing and isSelected changes only when the state changes.
                            items(helpOptionViewState.value.itemStates ?: emptyList()) { item ->
                                OptionItem(item.title, item.description, item.isSelected) { }
                            }
                        }
                    }
                    // The spinner appears at once because it uses EnterTransition.None, but it
                    // fades out when isLoading turns false. It fills the whole Surface so the
                    // indicator stays centred.
                    AnimatedVisibility(
                        visible = helpOptionViewState.value.isLoading,
                        modifier = Modifier.fillMaxSize(),
                        enter = EnterTransition.None,
                        exit = fadeOut()
                    ) {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                }
                if(helpOptionViewState.value.cancelButtonLoading) {
                    // Overlay shown while the cancellation is in progress
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Transparent)
                            .pointerInput(Unit) {
                            }
                    )
                }
            },
            bottomBar = {
                SupportOptionsBottomBar(
                    cancelButtonLoading = viewState.cancelButtonLoading,
                    onKeepTripClick = onKeepTripClick,
                    onCancelTripClick = onCancelTripClick
                )
            },
            containerColor = Color.Transparent,
        )
        // The snackbar host gets the caller's SnackbarHostState. Messages shown through that state
        // from outside appear here without changing this screen.
        StateHostCustomSnackBar(snackbarHostState)
    }
}

/**
 * Cancel is the primary action and keep is the secondary one. Only the cancel button follows
 * cancelButtonLoading, so keeping the trip stays possible while a cancellation is pending.
 */
@Composable
private fun SupportOptionsBottomBar(
    cancelButtonLoading: Boolean,
    onKeepTripClick: () -> Unit,
    onCancelTripClick: () -> Unit
) {
    Column(modifier = Modifier.background(white)) {
        PrimaryButton(
            text = stringResource(R.string.cancel_trip),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 16.dp),
            enabled = !cancelButtonLoading,
            onClick = onCancelTripClick,
        )
        SecondaryButton(
            text = stringResource(R.string.keep_trip),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 32.dp),
            onClick = onKeepTripClick
        )
    }
}

/**
 * The lint suppression is needed because collectAsState is called on a new MutableStateFlow that
 * is not remembered. A fresh flow is therefore built on each recomposition, which is acceptable
 * for a static preview.
 */
@SuppressLint("UnrememberedMutableState")
@Preview(showBackground = true)
@Composable
fun PickupSingleOptionWaitForCarPreview() {
    // The preview list has one option of type REFUND, which is enough to show a single row in the
    // LazyColumn.
    val list = listOf(HelpOptionsItemViewState("Title", "Description", true, HelpOptionType.REFUND))
    // All callbacks are no-ops and the SnackbarHostState is new, so the preview only shows the
    // layout and has no behaviour.
    CancelTripOrKeepTripScreen(
        helpOptionViewState = MutableStateFlow(HelpOptionViewState(true, list)).collectAsState(),
        onCancelTripClick = {},
        onKeepTripClick = {},
        onBackClick = {},
        snackbarHostState = SnackbarHostState()
    )
}
