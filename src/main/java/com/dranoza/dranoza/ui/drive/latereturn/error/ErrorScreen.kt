/*
 * Shows a full-screen error page with an image, title and message, a close action in the top bar,
 * and two stacked buttons for contacting support and trying again. ErrorScreen reads one
 * State<ErrorViewState> and splits its fields: the button texts and loading flag go to BottomBar,
 * the image, title and message go to InfoContent, and the optional supportViewState drives a
 * support-options bottom sheet. Every user action is passed back up as a callback, so the screen
 * keeps no state of its own; the caller owns both the view state and the snackbar host state.
 */
package com.dranoza.dranoza.ui.drive.latereturn.error

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.android.uicomponents.SecondaryAppBar
import com.dranoza.android.uicomponents.SecondaryButton
import com.dranoza.android.uicomponents.StateHostCustomSnackBar
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.borderNeutral
import com.dranoza.android.uicomponents.theme.heading2
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.drive.vehiclelocation.HelpAction
import com.dranoza.dranoza.ui.shared.bottomsheet.SupportOptionsBottomSheet

@Composable
fun ErrorScreen(
    state: State<ErrorViewState>,
    onTryAgainClick: () -> Unit,
    onContactSupportClick: () -> Unit,
    onClose: () -> Unit,
    errorSnackBarHostState: SnackbarHostState,
    onOptionSelected: (HelpAction) -> Unit,
    onCloseBottomSheet: () -> Unit,
) {
    // Reading state.value during composition subscribes this function to the State, so each new
    // ErrorViewState the caller sets recomposes the whole screen with the new text, image and
    // loading flag.
    val viewState = state.value
    val bottomSheetState = state.value.supportViewState
    DranozaTheme {
        Scaffold(
            topBar = { SecondaryAppBar(onClick = onClose) },
            bottomBar = {
                BottomBar(
                    tryAgainText = viewState.tryAgainTextDescription,
                    contactSupportText = viewState.contactSupportTextDescription,
                    onTryAgainClick = onTryAgainClick,
                    onContactSupportClick = onContactSupportClick,
                    tryAgainButtonLoading = viewState.tryAgainButtonLoading,
                )
            },
            content = { innerPadding ->
                InfoContent(
                    modifier = Modifier.fsUnmask().padding(innerPadding).fillMaxSize(),
                    imageRes = viewState.imageRes,
                    title = viewState.title,
                    message = viewState.message,
                )
            },
        )
        // The sheet is composed only while supportViewState is non-null; a state whose
        // supportViewState is null removes it from composition, and onDismiss only reports the
        // dismissal to the caller.
        bottomSheetState?.let {
            SupportOptionsBottomSheet(
                state = it,
                onSelect = onOptionSelected,
                onDismiss = onCloseBottomSheet,
            )
        }
        // This only renders snackbars; messages appear when code holding errorSnackBarHostState
        // calls showSnackbar on it.
        StateHostCustomSnackBar(
            errorSnackBarHostState,
        )
    }
}

/**
 * Stateless footer: it shows whatever texts it is given and forwards taps unchanged, with the
 * support button placed above the retry button.
 */
@Composable
fun BottomBar(
    tryAgainText: String,
    contactSupportText: String,
    onTryAgainClick: () -> Unit,
    onContactSupportClick: () -> Unit,
    tryAgainButtonLoading: Boolean,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SecondaryButton(
            text = contactSupportText,
            modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
            onClick = onContactSupportClick,
            color = borderNeutral,
        )
        // The retry button is disabled while tryAgainButtonLoading is true, so repeated taps
        // cannot fire onTryAgainClick again during a pending retry; in the preview the flag is
        // true, so the button is shown disabled.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = tryAgainText,
            enabled = !tryAgainButtonLoading,
            onClick = onTryAgainClick,
        )
    }
}

/**
 * The caller's modifier carries the Scaffold's inner padding, which keeps this content clear of
 * the top and bottom bars; the inner Column then adds its own 24dp side margins.
 */
@Composable
fun InfoContent(
    modifier: Modifier,
    imageRes: Int,
    title: String,
    message: String,
) {
    Surface(
        modifier = modifier,
        color = MaterialTheme.colors.background,
    ) {
        Column(
            Modifier.fillMaxSize().padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // imageRes must be a valid drawable id, since painterResource throws for an unknown
            // resource; the image is drawn at a fixed 160dp square.
            Image(
                modifier = Modifier.padding(top = 48.dp, bottom = 24.dp).size(160.dp),
                painter = painterResource(id = imageRes),
                contentDescription = null, // decorative image
            )
            Text(
                modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                text = title,
                textAlign = TextAlign.Center,
                style = heading2,
            )
            Text(
                modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                text = message,
                textAlign = TextAlign.Center,
                style = body2,
            )
        }
    }
}

/**
 * Creating state without remember is acceptable here because nothing ever changes it, so the lint
 * warning is suppressed; the data sets tryAgainButtonLoading to true to preview the loading form
 * of the footer.
 */
@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
fun ErrorScreenLoadingPreview() {
    val state = mutableStateOf(
        ErrorViewState(
            tryAgainButtonLoading = true,
            title = "We’re having some trouble locating this car",
            message = "We couldn’t connect to the car. Please try again momentarily or contact support for further assistance.",
            tryAgainTextDescription = "Try again",
            contactSupportTextDescription = "Contact support",
            imageRes = R.drawable.ic_technical_error,
        ),
    )
    ErrorScreen(
        state = state,
        onTryAgainClick = {},
        onContactSupportClick = {},
        onClose = {},
        errorSnackBarHostState = SnackbarHostState(),
        onOptionSelected = {},
        onCloseBottomSheet = {},
    )
}
