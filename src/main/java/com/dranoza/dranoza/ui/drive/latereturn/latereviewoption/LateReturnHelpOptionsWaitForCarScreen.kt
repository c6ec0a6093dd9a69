/*
 * Renders the late-return wait-for-car screen from a state holder: a title, two texts, a list of
 * selectable help options, and a bottom bar with decline and accept buttons. Every user action
 * leaves through a callback, and the screen never changes state itself, so the caller must send
 * back new itemStates after onOptionSelected for the highlight to move. While
 * acceptAndWaitButtonLoading is true, close, decline and accept clicks are dropped and a
 * transparent overlay takes touches meant for the content. While isLoading is true, a spinner
 * covers the content. Two previews feed it fixed state.
 */
package com.dranoza.dranoza.ui.drive.latereturn.latereviewoption

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dranoza.android.uicomponents.theme.bgBrand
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
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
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
import com.dranoza.android.uicomponents.latereturn.OptionItem
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.borderNeutral
import com.dranoza.android.uicomponents.theme.heading3
import com.dranoza.android.uicomponents.theme.label2
import com.dranoza.android.uicomponents.theme.white
import com.dranoza.dranoza.R
import kotlinx.coroutines.flow.MutableStateFlow

private val progressIndicatorContent: @Composable() (AnimatedVisibilityScope.() -> Unit) = { CircularProgressIndicator(
    modifier = Modifier.wrapContentSize(),
    color = bgBrand,
) }

/**
 * Stateless entry point. It reads state.value during composition, so each new value recomposes it,
 * and every action is forwarded to the matching callback.
 */
@Composable
 fun LateReturnSupportOptionsScreen(
    state: State<LateReturnOptionViewState>,
    onDoesNotWorkClickListener: () -> Unit,
    onAcceptClickListener: () -> Unit,
    onClose: () -> Unit,
    onOptionSelected: (LateReturnHelpOptionType) -> Unit
) {
     // Captured by the click lambdas below, so the close, decline and accept buttons do nothing
     // while the accept request runs. The view model's navigateBack checks the same flag.
     val disableClicks = state.value.acceptAndWaitButtonLoading
    DranozaTheme {
        Scaffold(
            topBar = { SecondaryAppBar(onClose = { if (!disableClicks) onClose() }) },
            bottomBar = {
                val isLoading = state.value.acceptAndWaitButtonLoading
                SupportOptionsBottomBar(
                    onDeclineClick = { if (!disableClicks) onDoesNotWorkClickListener() },
                    onAcceptClick = { if (!disableClicks)onAcceptClickListener() },
                    isLoading = isLoading
                )
            },
            containerColor = Color.Transparent

        ) {
            // Receives the Scaffold's inner padding so the content sits between the app bar and
            // the bottom bar.
            Surface(
                modifier = Modifier
                    .fsUnmask()
                    .padding(it)
                    .fillMaxSize(),
                color = MaterialTheme.colors.background
            ) {
                // Header texts and the option list stack vertically with 16dp padding around them.
                Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
                    Text(
                        text = stringResource(id = R.string.wait_for_car_title),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Left,
                        style = heading3
                    )

                    Text(
                        text = stringResource(id = R.string.wait_for_car_description_text),
                        style = body2,
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth()
                    )

                    Text(
                        text = stringResource(id = R.string.resolution_option_text),
                        style = label2,
                        modifier = Modifier
                            .padding(top = 16.dp, bottom = 16.dp)
                            .fillMaxWidth()
                    )
                    // Option rows are spaced 16dp apart, and the list scrolls on its own inside
                    // the column.
                    LazyColumn(
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // A null itemStates, as before the first load finishes, renders as an
                        // empty list.
                        val itemsList = state.value.itemStates ?: listOf()

                        // Rows are keyed by title, so titles must be unique within a list, because
                        // LazyColumn rejects duplicate keys.
                        items(
                            itemsList,
                            key = { item -> item.title }
                        ) { option ->
                            OptionItem(
                                title = option.title,
                                description = option.description,
                                isSelected = option.isSelected,
                            ) {
                                // Only the option type is reported. The row's highlight changes
                                // only when the caller supplies new itemStates.
                                onOptionSelected(option.optionType)
                            }
                        }
                    }
                }

                // Spinner for the initial fetch. It appears at once with no enter animation and
                // fades out when isLoading turns false.
                AnimatedVisibility(
                    visible = state.value.isLoading,
                    enter = EnterTransition.None,
                    exit = fadeOut(),
                    modifier = Modifier.fillMaxSize()
                ) {
                    CircularProgressIndicator()
                }

                // Declared last inside the Surface so it is stacked above the list and the
                // spinner. It exists only while the accept request is loading.
                if (state.value.acceptAndWaitButtonLoading) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Transparent)
                            .pointerInput(Unit) {
                                // Sits on top of the content so touches don't reach it while accepting
                            }
                    )
                }
            }
        }
    }
}

/**
 * Decline sits above accept, and only the accept button receives the loading flag. The bar paints
 * its own white background because the Scaffold container is transparent.
 */
@Composable
private fun SupportOptionsBottomBar(
    onDeclineClick: () -> Unit,
    onAcceptClick: () -> Unit,
    isLoading: Boolean
){
    Column(
        modifier = Modifier.background(white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SecondaryButton(
            text = stringResource(id = R.string.wait_for_car_decline_text),
            modifier = Modifier
                .padding(
                    start = 16.dp, top = 16.dp, end = 16.dp
                ),
            borderColor = borderNeutral,
            onclick = onDeclineClick
        )

        // The extra bottom padding keeps the primary button clear of the screen's lower edge.
        PrimaryButton(
            text = stringResource(id = R.string.wait_for_car_accept_text),
            onClick = onAcceptClick,
            modifier = Modifier.padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 32.dp,
            ),
            isLoading = isLoading
        )

    }
}

/**
 * Preview with two options, the first selected. The state flow is created on every composition,
 * which is why the unremembered-state lint check is suppressed.
 */
@SuppressLint("UnrememberedMutableState")
@Preview(showBackground = true)
@Composable
fun PickupDualOptionWaitForCarPreview() {

    val previewItems = listOf(
        LateReturnHelpOptionsItemViewState(
            title = "Title",
            description = "Description",
            isSelected = true,
            optionType = LateReturnHelpOptionType.EXTEND_TRIP,
        ),
        LateReturnHelpOptionsItemViewState(
            title = "Title 2",
            description = "Description",
            isSelected = false,
            optionType = LateReturnHelpOptionType.DRIVING_CREDIT
        )
    )

    val previewState = LateReturnOptionViewState(
        isLoading = false,
        itemStates = previewItems
    )

    LateReturnSupportOptionsScreen(
        state = MutableStateFlow(previewState).collectAsState(),
        onDoesNotWorkClickListener = {},
        onAcceptClickListener = {},
        onClose = {},
        onOptionSelected = {}
    )
}

/**
 * Preview with a single option and isLoading set to true, so the spinner is drawn over the
 * content.
 */
@SuppressLint("UnrememberedMutableState")
@Preview(showBackground = true)
@Composable
fun PickupSingleOptionWaitForCarPreview() {

    val previewItems = listOf(
        LateReturnHelpOptionsItemViewState(
            title = "Title",
            description = "Description",
            isSelected = true,
            optionType = LateReturnHelpOptionType.EXTEND_TRIP,
        ),
    )

    val previewState = LateReturnOptionViewState(
        isLoading = true,
        itemStates = previewItems
    )

    LateReturnSupportOptionsScreen(
        state = MutableStateFlow(previewState).collectAsState(),
        onDoesNotWorkClickListener = {},
        onAcceptClickListener = {},
        onClose = {},
        onOptionSelected = {}
    )
}
