/*
 * Shows a full-screen error page with a top bar (title and back arrow) and a centred body with a
 * heading, a description and one button. AxleErrorScreen wraps everything in DranozaTheme and
 * builds the Scaffold. It hands the Scaffold's content padding and its own onBack callback to
 * InfoContent, so the back arrow and the body button trigger the same action. The preview renders
 * the screen with a callback that does nothing.
 */
package com.dranoza.dranoza.ui.axle

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.heading4
import com.dranoza.android.uicomponents.theme.textNeutral
import com.dranoza.dranoza.R

/**
 * The caller owns navigation: onBack is invoked both by the top-bar arrow and by the PrimaryButton
 * in InfoContent, so changing one path's behaviour means changing this single callback.
 */
@Composable
fun AxleErrorScreen(
    onBack: () -> Unit
) {
    DranozaTheme {
        // The padding the Scaffold passes to its content is applied in InfoContent's modifier so
        // the body starts below the top bar; the fsUnmask modifier in the same chain covers the
        // whole body surface.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.axle_error_title)) },
                    modifier = Modifier
                        .padding(horizontal = 8.dp),
                    navigationIcon =  {
                        IconButton(onClick = onBack) {
                            // This description is the label accessibility services announce for
                            // the arrow.
                            Icon(
                                imageVector = Icons.Filled.ArrowBack,
                                contentDescription = "Back"
                            )
                        }
                    },
                    backgroundColor = Color.White
                )
            },
            content = { scaffoldPadding ->
                InfoContent(
                    Modifier
                        .fsUnmask()
                        .padding(scaffoldPadding)
                        .fillMaxSize(),
                    onBack
                )
            }
        )
    }
}

@SuppressLint("UnrememberedMutableState")
@Preview(showBackground = true)
@Composable
fun ErrorScreenLoadingPreview() {
    // remember keeps the same empty lambda across recompositions, so the preview passes a stable
    // callback.
    val onBack = remember { {} }
    AxleErrorScreen(onBack)
}

/**
 * The given modifier sizes the outer Surface, and the inner Column fills that surface with 24dp
 * horizontal padding; onClick only reaches the button.
 */
@Composable
fun InfoContent(
    modifier: Modifier,
    onClick: (() -> Unit)
) {
    Surface(
        modifier = modifier,
        color = MaterialTheme.colors.surface
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Uses the same string resource as the top-bar title, so changing that resource
            // changes both.
            Text(
                text = stringResource(R.string.axle_error_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp),
                color = textNeutral,
                textAlign = TextAlign.Center,
                style = heading4
            )
            Text(
                text = stringResource(R.string.axle_error_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                color = textNeutral,
                textAlign = TextAlign.Center,
                style = body2
            )
            // size(100.dp) fixes the button to a 100 by 100 dp box regardless of the text length.
            PrimaryButton(
                text = stringResource(id = R.string.change_car_dialog_button_text),
                modifier = Modifier.size(100.dp),
                onClick = onClick
            )
        }
    }
}
