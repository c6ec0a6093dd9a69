/*
 * Shows a maintenance notice built from a MaintenanceViewState: an image, a centered title and an
 * HTML-formatted description in a scrolling column, plus an optional bottom button that passes
 * taps to the caller's onClick. The screen reads the state holder during composition, so it
 * redraws when a new state value is set. A dark-mode preview feeds it a sample state whose
 * description contains HTML tags.
 */
package com.dranoza.dranoza.ui.account

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.heading4
import com.dranoza.dranoza.R

@Composable
fun MaintenanceScreen(state: State<MaintenanceViewState>, onClick: () -> Unit) {

    // Reading state.value inside the composable subscribes it to that State, so replacing the
    // value triggers recomposition with the new messages and button flag.
    val value = state.value

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The 60dp bottom padding leaves room at the end of the scroll for the button overlaid at
        // the Box's bottom. Vertical scrolling lets a long description stay reachable on small
        // screens.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 60.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Image(
                painter = painterResource(id = R.drawable.ic_pigeon_construction),
                contentDescription = "Top Image",
                modifier = Modifier.size(300.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = value.titleMessage,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp),
                textAlign = TextAlign.Center,
                style = heading4,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The description is parsed as HTML, so a string like "<b>Bold</b> <br>text" renders
            // as bold text and a line break instead of literal tags.
            Text(
                text = AnnotatedString.fromHtml(value.descriptionMessage),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp),
                textAlign = TextAlign.Center,
                style = body2
            )
        }

        // Declared after the column, the button is drawn above it in the Box and pinned to
        // BottomCenter, staying fixed while the content scrolls.
        if(value.showGoToDriveButton) {
            PrimaryButton(
                stringResource(R.string.go_to_drive_text),
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(16.dp),
                onClick = { onClick() }
            )
        }

    }
}

@SuppressLint("UnrememberedMutableState")
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PreviewMaintenance() {
    // The SuppressLint covers creating the state without remember. The preview omits
    // showGoToDriveButton, so MaintenanceViewState's default for it applies.
    val state = mutableStateOf(
        MaintenanceViewState(
            titleMessage = "Maintenance mode",
            descriptionMessage = "<b>Bold</b> and <i>Italic</i> <br>text."
       )
    )
    MaintenanceScreen(state, {})
}
