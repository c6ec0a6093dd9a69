/*
 * Renders the late-return "wait for car" decision screen from one view-state holder, showing a
 * loading placeholder, a one-to-ten-minute layout with selectable options and an accept/decline
 * pair, or a longer-delay layout offering decline, wait or change car. Every layout reads the same
 * State, so one recomposition updates the app bar, bottom bar and content together. While
 * acceptAndWaitButtonLoading is true, the callbacks given to the bars are swallowed, the primary
 * button is disabled and a transparent overlay absorbs taps on the content. The previews feed
 * fixed states through a MutableStateFlow to exercise each branch.
 */
package com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.MultiButtonSheet
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.android.uicomponents.SecondaryAppBar
import com.dranoza.android.uicomponents.SecondaryButton
import com.dranoza.android.uicomponents.StateHostCustomSnackBar
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.borderNeutral
import com.dranoza.android.uicomponents.theme.heading3
import com.dranoza.android.uicomponents.theme.label2
import com.dranoza.android.uicomponents.theme.white
import com.dranoza.dranoza.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * isLoading true routes to the loading branch before isUnderTenMinutes is checked, so the null
 * here is never read.
 */
@Preview
@Composable
fun WaitForCarLoadingPreview() {
    // collectAsState turns the flow's current value into the State the screen expects; nothing
    // emits again, so the preview shows one fixed state.
    val viewModel = MutableStateFlow(
        WaitForCarOptionViewState(
            isLoading = true, isUnderTenMinutes = null
        )
    ).collectAsState()
    // The six empty lambdas fill, in order, decline, wait, change car, accept and wait, option and
    // back.
    WaitForCarOptionScreen(
        viewModel,
        {}, {}, {}, {}, {}, {}, SnackbarHostState()
    )
}

/**
 * One option item with isUnderTenMinutes true selects WaitForCarDelayOneToTenMinutes and its lazy
 * option list.
 */
@Preview(showSystemUi = true)
@Composable
fun PickupSingleOptionWaitForCarPreview() {
    val items = listOf(
        WaitForCarOptionsItemViewState(
            title = "Title", description = "Description", isSelected = true,
            optionType = WaitForCarOptionType.EXTEND_TRIP
        )
    )
    val viewModel = MutableStateFlow(
        WaitForCarOptionViewState(
            isLoading = false, isUnderTenMinutes = true,
            itemStates = items
        )
    ).collectAsState()
    WaitForCarOptionScreen(
        viewModel,
        {}, {}, {}, {}, {}, {}, SnackbarHostState()
    )
}

/**
 * The two items have distinct titles because the list keys its rows by title; only the first is
 * marked selected.
 */
@Preview(showSystemUi = true)
@Composable
fun PickupDualOptionWaitForCarPreview() {
    val items = listOf(
        WaitForCarOptionsItemViewState(
            title = "Title", description = "Description", isSelected = true,
            optionType = WaitForCarOptionType.EXTEND_TRIP
        ),
        WaitForCarOptionsItemViewState(
            title = "Title1", description = "Description", isSelected = false,
            optionType = WaitForCarOptionType.DRIVING_CREDIT
        )
    )
    val viewModel = MutableStateFlow(
        WaitForCarOptionViewState(
            isLoading = false, isUnderTenMinutes = true,
            itemStates = items
        )
    ).collectAsState()
    WaitForCarOptionScreen(
        viewModel,
        {}, {}, {}, {}, {}, {}, SnackbarHostState()
    )
}

/**
 * isUnderTenMinutes false selects the longer-delay layout, which never reads itemStates, so the
 * item here is not shown.
 */
@Preview(showSystemUi = true)
@Composable
fun MoreThanTenMinutesWaitForCarPreview() {
    val items = listOf(
        WaitForCarOptionsItemViewState(
            title = "Title", description = "Description", isSelected = true,
            optionType = WaitForCarOptionType.EXTEND_TRIP
        )
    )
    val viewModel = MutableStateFlow(
        WaitForCarOptionViewState(
            isLoading = false, isUnderTenMinutes = false,
            itemStates = items
        )
    ).collectAsState()
    WaitForCarOptionScreen(
        viewModel,
        {}, {}, {}, {}, {}, {}, SnackbarHostState()
    )
}

/**
 * Picks one layout from the current state and forwards only the callbacks that layout uses:
 * onOptionClick reaches only the short-delay layout, and onWaitClick and onChangeCarClick reach
 * only the longer one.
 */
@Composable
fun WaitForCarOptionScreen(
    viewModelState: State<WaitForCarOptionViewState>,
    onDeclineClick: () -> Unit,
    onWaitClick: () -> Unit,
    onChangeCarClick: () -> Unit,
    onAcceptAndWaitClick: () -> Unit,
    onOptionClick: (optionType: WaitForCarOptionType) -> Unit,
    onBackClick: () -> Unit,
    snackbarHostState: SnackbarHostState
) {
    val state = viewModelState.value
    DranozaTheme {
        // Branches are tried in order, so isLoading wins over isUnderTenMinutes; when not loading
        // and isUnderTenMinutes is null, no branch matches and nothing is drawn inside the theme.
        when {
            state.isLoading -> {
                // Draws an empty full-size area; visible re-reads isLoading from the same State,
                // which is true whenever this branch is composed.
                AnimatedVisibility(
                    visible = viewModelState.value.isLoading,
                    modifier = Modifier.fillMaxSize(),
                    enter = EnterTransition.None,
                    exit = fadeOut()
                ) {
                    // no-op
                }
            }
            // Comparing with == true and == false keeps the nullable Boolean out of the branches:
            // null fails both.
            state.isUnderTenMinutes == true -> {
                WaitForCarDelayOneToTenMinutes(
                    viewModelState,
                    onDeclineClick,
                    onAcceptAndWaitClick,
                    onBackClick,
                    onOptionClick,
                    snackbarHostState
                )
            }
            state.isUnderTenMinutes == false -> {
                WaitForCarDelayMoreThanTenMinutes(
                    viewModelState,
                    onDeclineClick,
                    onWaitClick,
                    onChangeCarClick,
                    onBackClick,
                    snackbarHostState
                )
            }
        }
    }
}

/**
 * Longer-delay layout: app bar, three-button bottom bar and fixed explanatory text, with the
 * snackbar host composed after the Scaffold from the caller's SnackbarHostState.
 */
@Composable
fun WaitForCarDelayMoreThanTenMinutes(
    viewModelState: State<WaitForCarOptionViewState>,
    onDeclineClick: () -> Unit,
    onWaitClick: () -> Unit,
    onChangeCarClick: () -> Unit,
    onBackClick: () -> Unit,
    snackbarHostState: SnackbarHostState
) {
    val state = viewModelState.value
    // Despite its name this holds acceptAndWaitButtonLoading; it gates the back action and all
    // three bottom actions here.
    val isChangeCarButtonLoading = state.acceptAndWaitButtonLoading
    Scaffold(
        topBar = {
            val onClick = remember(
                key1 = isChangeCarButtonLoading,
                key2 = onBackClick
            ) {
                {
                    // The wrapper is remembered with the flag and onBackClick as keys, so it is
                    // rebuilt when either changes; a wrapper kept with a stale false would still
                    // fire back during loading, and a stale true would keep blocking it
                    // afterwards.
                    when (isChangeCarButtonLoading) {
                        // Only false invokes back; true is ignored, the same rule as the if-based
                        // wrappers in the bottom bar.
                        false -> onBackClick()
                        else -> {
                            // no-op
                        }
                    }
                }
            }
            SecondaryAppBar(
                onClick = onClick
            )
        },
        bottomBar = {
            val onDecline = remember(isChangeCarButtonLoading, onDeclineClick) {
                { if (!isChangeCarButtonLoading) onDeclineClick() }
            }
            val onWait = remember(isChangeCarButtonLoading, onWaitClick) {
                { if (!isChangeCarButtonLoading) onWaitClick() }
            }
            val onChangeCar = remember(isChangeCarButtonLoading, onChangeCarClick) {
                { if (!isChangeCarButtonLoading) onChangeCarClick() }
            }
            MoreThanTenMinutesLateOptionsBottomBar(
                onDecline = onDecline,
                onWait = onWait,
                onChangeCar = onChangeCar,
                enabled = !viewModelState.value.acceptAndWaitButtonLoading
            )
        },
        containerColor = Color.Transparent
    ) { innerPadding ->
        WaitForCarDelayMoreThanTenMinutesContent(
            viewModelState,
            innerPadding
        )
    }
    // Composed beside the Scaffold rather than in its snackbarHost slot, so
    // StateHostCustomSnackBar decides where snackbars from the shared host appear.
    StateHostCustomSnackBar(snackbarHostState)
}

/**
 * Fixed title and description for the longer delay; the only state read here is the loading flag
 * for the input-blocking overlay.
 */
@Composable
private fun WaitForCarDelayMoreThanTenMinutesContent(
    viewModelState: State<WaitForCarOptionViewState>,
    innerPadding: PaddingValues
) {
    // The Scaffold container is transparent, so this Surface supplies the visible background,
    // inset by innerPadding so the text clears the app bar and bottom bar.
    Surface(
        modifier = Modifier
            .fsUnmask()
            .padding(innerPadding)
            .fillMaxSize(),
        color = MaterialTheme.colors.surface
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.save_time_and_change_car_title),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Left,
                style = heading3
            )
            Text(
                text = stringResource(R.string.save_time_and_change_car_description),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                style = body2
            )
        }
        // Declared after the Column so it is stacked above it and covers the whole Surface; it
        // leaves composition as soon as the flag turns false.
        if (viewModelState.value.acceptAndWaitButtonLoading) {
            // Blocks input to the content underneath while loading
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent, shape = RectangleShape)
                    .pointerInput(Unit) {
                        // An empty tap handler still consumes taps, so they never reach the
                        // content beneath.
                        detectTapGestures { }
                    }
            )
        }
    }
}

/**
 * Short-delay layout: option list plus decline/accept bottom bar, and an optional action sheet
 * described entirely by state.actionSheetSpec.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WaitForCarDelayOneToTenMinutes(
    viewModelState: State<WaitForCarOptionViewState>,
    onDeclineClick: () -> Unit,
    onAcceptAndWaitClick: () -> Unit,
    onBackClick: () -> Unit,
    onOptionClick: (optionType: WaitForCarOptionType) -> Unit,
    snackbarHostState: SnackbarHostState
) {
    val state = viewModelState.value
    // Same gating flag as in the longer layout, here guarding back, decline and accept.
    val isChangeCarButtonLoading = state.acceptAndWaitButtonLoading

    // Each wrapper is keyed on the flag and its callback so it is rebuilt when loading starts or
    // ends; enabled is passed separately because only the primary button takes it.
    Scaffold(
        topBar = {
            val onClick = remember(isChangeCarButtonLoading, onBackClick) {
                { if (!isChangeCarButtonLoading) onBackClick() }
            }
            SecondaryAppBar(onClick = onClick)
        },
        bottomBar = {
            val onDecline = remember(isChangeCarButtonLoading, onDeclineClick) {
                { if (!isChangeCarButtonLoading) onDeclineClick() }
            }
            val onAccept = remember(isChangeCarButtonLoading, onAcceptAndWaitClick) {
                { if (!isChangeCarButtonLoading) onAcceptAndWaitClick() }
            }
            OneToTenMinutesBottomBar(
                onDecline = onDecline,
                onAccept = onAccept,
                enabled = !viewModelState.value.acceptAndWaitButtonLoading
            )
        },
        containerColor = Color.Transparent,
    ) { innerPadding ->
        WaitForCarDelayOneToTenMinutesContent(
            viewModelState,
            onOptionClick,
            innerPadding
        )
    }
    // Composed beside the Scaffold rather than in its snackbarHost slot, as in the longer layout.
    StateHostCustomSnackBar(snackbarHostState)

    // The sheet keeps no local visibility: it stays on screen while showSheet is true, so closing
    // it depends on onDismiss or another action updating the view state.
    if (state.actionSheetSpec.showSheet) {
        MultiButtonSheet(
            sheetTitle = state.actionSheetSpec.sheetTitle,
            sheetDescription = state.actionSheetSpec.sheetDescription,
            onDismiss = state.actionSheetSpec.onDismiss,
            sheetActions = state.actionSheetSpec.sheetActions,
            ignoreButtonSorting = state.actionSheetSpec.ignoreButtonSorting
        )
    }
}

/**
 * Fixed texts followed by the lazy option list; each row gets onOptionClick without the loading
 * check, but while loading the overlay absorbs taps on the rows.
 */
@Composable
private fun WaitForCarDelayOneToTenMinutesContent(
    viewModelState: State<WaitForCarOptionViewState>,
    onOptionClick: (optionType: WaitForCarOptionType) -> Unit,
    innerPadding: PaddingValues
) {
    Surface(
        modifier = Modifier
            .fsUnmask()
            .padding(innerPadding)
            .fillMaxSize(),
        color = MaterialTheme.colors.surface
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.wait_for_car_title),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Left,
                style = heading3
            )
            Text(
                text = stringResource(R.string.wait_for_car_description_text),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                style = body2
            )
            Text(
                text = stringResource(R.string.resolution_option_text),
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                style = label2
            )
            // Inside the full-height Column the LazyColumn is limited to the height left below the
            // texts, so it scrolls on its own when the options overflow.
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // A null list is treated as empty, leaving nothing below the resolution-option
                // label.
                val itemStates = viewModelState.value.itemStates ?: emptyList()
                // Keys must be unique across rows, so two items with the same title make the lazy
                // list throw; a stable key also keeps a row's state with its item when the order
                // changes.
                items(itemStates, key = { item -> item.title }) { item ->
                    WaitForCarOptionsItem(
                        state = item,
                        onOptionClick
                    )
                }
            }
        }
        // Same overlay as in the longer layout, here stopping taps on option rows while
        // accept-and-wait is loading.
        if (viewModelState.value.acceptAndWaitButtonLoading) {
            // Blocks input to the content underneath while loading
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent, shape = RectangleShape)
                    .pointerInput(Unit) {
                        detectTapGestures { }
                    }
            )
        }
    }
}

/**
 * Decline sits above accept; only accept receives enabled, so decline relies on the gated callback
 * passed in.
 */
@Composable
private fun OneToTenMinutesBottomBar(
    onDecline: () -> Unit,
    onAccept: () -> Unit,
    enabled: Boolean,
) {
    Column(
        modifier = Modifier.background(color = white, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SecondaryButton(
            text = stringResource(R.string.wait_for_car_decline_text),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
            color = borderNeutral,
            onClick = onDecline
        )
        // With enabled false the accept button is disabled while loading, on top of the gated
        // onAccept.
        PrimaryButton(
            text = stringResource(R.string.wait_for_car_accept_text),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 32.dp),
            onClick = onAccept,
            enabled = enabled
        )
    }
}

/**
 * Three stacked actions; as in the short-delay bar, only the last button takes enabled, and the
 * two secondary buttons depend on the wrappers built in WaitForCarDelayMoreThanTenMinutes.
 */
@Composable
private fun MoreThanTenMinutesLateOptionsBottomBar(
    onDecline: () -> Unit,
    onWait: () -> Unit,
    onChangeCar: () -> Unit,
    enabled: Boolean,
) {
    Column(
        modifier = Modifier.background(color = white, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SecondaryButton(
            text = stringResource(R.string.wait_for_car_decline_text),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
            color = borderNeutral,
            onClick = onDecline
        )
        SecondaryButton(
            text = stringResource(R.string.wait_for_car_text),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
            color = borderNeutral,
            onClick = onWait
        )
        PrimaryButton(
            text = stringResource(R.string.change_car),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 32.dp),
            onClick = onChangeCar,
            enabled = enabled
        )
    }
}
