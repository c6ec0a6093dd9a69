/*
 * Renders a titled list of help actions with a cancel label, either as plain content or inside a
 * modal bottom sheet. ShowDirectionBottomSheet and ShowSupportBottomSheet build a
 * LocationAndSupportViewState with a fixed title and cancel text and pass it straight to
 * SupportOptionsContent, without the sheet wrapper. SupportOptionsBottomSheet wraps the same
 * content in a ModalBottomSheet. There, a tapped HelpAction is forwarded to onSelect from a
 * coroutine, and a dismiss request from outside the content hides the sheet before onDismiss runs.
 */
package com.dranoza.dranoza.ui.shared.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.bgBrand
import com.dranoza.android.uicomponents.theme.bgNeutral
import com.dranoza.android.uicomponents.theme.borderNeutral
import com.dranoza.android.uicomponents.theme.colorBackgroundTransparent
import com.dranoza.android.uicomponents.theme.label2
import com.dranoza.android.uicomponents.theme.textNeutral
import com.dranoza.android.uicomponents.theme.textNeutralWeak
import com.dranoza.dranoza.ui.drive.vehiclelocation.HelpAction
import com.dranoza.dranoza.ui.shared.LocationAndSupportViewState
import kotlinx.coroutines.launch

/**
 * Shows the direction actions with no-op callbacks, so tapping an option or cancel does nothing,
 * and no ModalBottomSheet surrounds the content.
 */
@Composable
fun ShowDirectionBottomSheet() {
    SupportOptionsContent(
        state = LocationAndSupportViewState(
            title = "Get Directions",
            options = HelpAction.directionNavigationActions(),
            cancelButtonText = "Cancel"
        ),
        onDismiss = { },
        onSelect = {}
    )
}

/**
 * Same as ShowDirectionBottomSheet but lists the support actions. Its callbacks are also no-ops.
 */
@Composable
fun ShowSupportBottomSheet() {
    SupportOptionsContent(
        state = LocationAndSupportViewState(
            title = "Get Support",
            options = HelpAction.supportNavigationActions(),
            cancelButtonText = "Cancel"
        ),
        onDismiss = { },
        onSelect = {}
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SupportOptionsBottomSheet(
    state: LocationAndSupportViewState,
    onSelect: (HelpAction) -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // This scope belongs to the composition, so any hide or onSelect coroutine still running is
    // cancelled when the sheet leaves composition.
    val scope = rememberCoroutineScope()
    // The state is remembered across recompositions, so hide() animates the same sheet that is on
    // screen.
    val sheetState = rememberModalBottomSheetState()

    ModalBottomSheet(
        onDismissRequest = {
            // Hide the sheet first, then notify the caller once the animation has finished
            scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
        },
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = bgNeutral,
        scrimColor = colorBackgroundTransparent.copy(alpha = 0.6f)
    ) {

        // The cancel label calls onDismiss at once, without the hide animation that
        // onDismissRequest runs first.
        SupportOptionsContent(
            state = state,
            onDismiss = { onDismiss() },
            onSelect = { option ->
                scope.launch {
                    // onSelect runs inside the launched coroutine, after the click handler has
                    // returned. The sheet is not hidden on selection.
                    onSelect.invoke(option)
                }
            }
        )
    }
}

@Composable
fun SupportOptionsContent(
    modifier: Modifier = Modifier,
    state: LocationAndSupportViewState,
    onDismiss: () -> Unit,
    onSelect: (HelpAction) -> Unit
) {

    // The same caller modifier is also chained into every child below, so anything passed in, such
    // as padding, applies at each level and not only to this box.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                bgNeutral,
                shape = RectangleShape
            )
    ) {
        Column(
            modifier = modifier
        ) {
            Text(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = 16.dp),
                text = state.title,
                color = textNeutralWeak,
                textAlign = TextAlign.Center,
                style = body2
            )

            HorizontalDivider(
                modifier = modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = borderNeutral
            )

            // Each option gets one clickable row followed by a divider. With an empty list, only
            // the title, the first divider and cancel are shown.
            state.options.forEach {
                Box(
                    modifier = modifier
                        .clickable {
                            onSelect(it)
                        }
                ) {
                    // The label is looked up from the string resource id carried by the
                    // HelpAction.
                    Text(
                        modifier = modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                        text = stringResource(id = it.actionId),
                        color = textNeutral,
                        textAlign = TextAlign.Center,
                        style = body2
                    )
                }
                HorizontalDivider(
                    modifier = modifier
                        .fillMaxWidth()
                        .height(1.dp),
                    color = borderNeutral
                )
            }

            // The whole padded column is clickable, so a tap in the 16dp margin around the label
            // also dismisses.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 16.dp)
                    .clickable { onDismiss() },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The label has its own clickable on a fresh Modifier. A tap on it is consumed by
                // this inner handler, so onDismiss fires once, not twice.
                Text(
                    modifier = Modifier
                        .padding(top = 12.dp, bottom = 12.dp)
                        .clickable {
                            onDismiss()
                        },
                    text = state.cancelButtonText,
                    color = bgBrand,
                    textAlign = TextAlign.Center,
                    style = label2
                )
            }
        }
    }
}
