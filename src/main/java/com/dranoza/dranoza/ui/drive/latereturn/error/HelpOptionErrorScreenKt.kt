/*
 * Shows a full-screen error state with a back bar, an illustration, a title and message, and two
 * action buttons beneath. HelpOptionErrorScreen reads one HelpOptionErrorViewState snapshot and
 * passes its fields to two private composables. Every click goes back to the caller through
 * lambdas, so the screen holds no state of its own. When the state carries a support view state, a
 * support-options bottom sheet is emitted after the scaffold, and the snackbar host is always
 * emitted last.
 */
package com.dranoza.dranoza.ui.drive.latereturn.error

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.android.uicomponents.SecondaryAppBar
import com.dranoza.android.uicomponents.SecondaryButton
import com.dranoza.android.uicomponents.StateHostCustomSnackBar
import com.dranoza.android.uicomponents.theme.borderNeutral
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.heading2
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.drive.vehiclelocation.HelpAction
import com.dranoza.dranoza.ui.shared.bottomsheet.SupportOptionsBottomSheet

/**
 * Stateless entry point: the caller owns the view state, the snackbar host state and every
 * reaction to clicks, including clearing the support sheet.
 */
@Composable
internal fun HelpOptionErrorScreen(
    screenState: State<HelpOptionErrorViewState>,
    onTryAgainClick: () -> Unit,
    onHelpSelectedClick: () -> Unit,
    onBackClick: () -> Unit,
    snackbarHostState: SnackbarHostState,
    onSupportOptionActionClick: (supportOption: HelpAction) -> Unit,
    onDismissSupportOptions: () -> Unit,
) {
    // Reading screenState.value during composition subscribes this composable, so each new view
    // state recomposes the whole screen.
    val state = screenState.value
    // Read from the same State as state above, so both values come from one snapshot within a
    // single composition.
    val locationAndSupportViewState = screenState.value.supportViewState
    DranozaTheme {
        Scaffold(
            topBar = { SecondaryAppBar(onClick = onBackClick) },
            bottomBar = {
                HelpOptionBottomBar(
                    tryAgainButtonForegroundText = state.tryAgainTextDescription,
                    contactSupportText = state.contactSupportTextDescription,
                    onTryAgainClick = onTryAgainClick,
                    onContactSupportClick = onHelpSelectedClick,
                    tryAgainButtonLoading = state.tryAgainButtonLoading
                )
            },
            content = {
                HelpOptionInfoContent(
                    modifier = Modifier.fsUnmask()
                        .padding(it)
                        .fillMaxSize(),
                    painterResId = state.imageRes,
                    title = state.title,
                    subtitle = state.message,
                )
            }
        )
        // The sheet exists only while supportViewState is non-null; once the state carries null
        // again, the sheet leaves the composition.
        locationAndSupportViewState?.let {
            SupportOptionsBottomSheet(
                state = locationAndSupportViewState,
                onSelect = onSupportOptionActionClick,
                onDismiss = onDismissSupportOptions
            )
        }
        // Shares the caller's SnackbarHostState, so messages shown through that state appear here.
        StateHostCustomSnackBar(snackbarHostState)
    }
}

@Composable
private fun HelpOptionInfoContent(
    modifier: Modifier,
    painterResId: Int,
    title: String,
    subtitle: String,
) {
    // Uses the theme's surface color as the background behind the error content.
    Surface(
        modifier = modifier,
        color = MaterialTheme.colors.surface,
    ) {
        // Keeps items stacked from the top and centered horizontally, with a 24dp margin on each
        // side.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,

            ) {
            // With a null content description, accessibility services skip the image, so the title
            // and message carry the text.
            Image(
                painter = painterResource(id = painterResId),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 48.dp, bottom = 24.dp)
                    .size(160.dp)
            )
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp),
                textAlign = TextAlign.Center,
                style = heading2,
            )
            Text(
                text = subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                textAlign = TextAlign.Center,
                style = body2,
            )
        }
    }
}

/**
 * Stacks the contact-support button above the try-again button, and both span the full width.
 */
@Composable
private fun HelpOptionBottomBar(
    tryAgainButtonForegroundText: String,
    contactSupportText: String,
    onTryAgainClick: () -> Unit,
    onContactSupportClick: () -> Unit,
    tryAgainButtonLoading: Boolean,
    ) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SecondaryButton(
            text = contactSupportText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            color = borderNeutral,
            onClick = onContactSupportClick,
        )
        PrimaryButton(
            text = tryAgainButtonForegroundText,
            modifier = Modifier
                .fillMaxWidth(),
            enabled = !tryAgainButtonLoading,
            onClick = onTryAgainClick,
        )
    }
}

/**
 * The lint warning is suppressed because mutableStateOf is called without remember. The preview
 * never changes this state, so it is never lost.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
private fun HelpOptionErrorScreenLoadingPreview() {
    // Shows the loading case, so try-again appears disabled. The callbacks are no-ops, and
    // supportViewState is left at its default.
    HelpOptionErrorScreen(
        screenState = mutableStateOf(
            HelpOptionErrorViewState(
                tryAgainButtonLoading = true,
                imageRes = R.drawable.ic_technical_error,
                title = "We’re having some trouble locating this car",
                message = "We couldn’t connect to the car. Please try again momentarily or contact support for further assistance.",
                tryAgainTextDescription = "Try again",
                contactSupportTextDescription = "Contact support"
            )
        ),
        onHelpSelectedClick = {},
        onBackClick = {},
        onTryAgainClick = {},
        snackbarHostState = SnackbarHostState(),
        onSupportOptionActionClick = {},
        onDismissSupportOptions = {}
    )
}
