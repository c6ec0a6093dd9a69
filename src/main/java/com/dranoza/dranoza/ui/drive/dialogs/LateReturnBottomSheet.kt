/*
 * Shows a modal bottom sheet that asks the user to pick one late-return option and submit it.
 * LateReturnBottomSheet owns an isInProgress flag and wraps BottomSheetContent, which keeps the
 * current choice and draws one RadioButtonOption row per option. A submit passes the chosen
 * LateReturn to the caller and then sets isInProgress. Nothing in this file clears the flag again,
 * so from then on swipes, outside taps, the close icon, option taps and further submits are all
 * ignored. ShowLateReturnBottomSheetContent places the sheet in a full-size box, and the preview
 * builds sample data.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.zc.android.R
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.android.uicomponents.theme.bgNeutral
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.borderBrand
import com.dranoza.android.uicomponents.theme.borderNeutral
import com.dranoza.android.uicomponents.theme.heading3
import com.dranoza.android.uicomponents.theme.iconBrand
import com.dranoza.android.uicomponents.theme.iconNeutral
import com.dranoza.android.uicomponents.theme.label2
import com.dranoza.android.uicomponents.theme.textNeutral
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LateReturnBottomSheet(
    modifier: Modifier = Modifier,
    data: LateReturnData,
    onSubmitListener: (LateReturn) -> Unit,
    onDismissListener: () -> Unit
) {
    // Shared lock for the whole sheet. It is read by the sheet state's confirmValueChange, by
    // onDismissRequest and by every child handler, so once it is set the sheet stays open.
    var isInProgress by remember { mutableStateOf(false) }

    // Needed because bottomSheetState.hide() is a suspend call; submit also goes through it so
    // both paths use the same guard.
    val coroutineScope = rememberCoroutineScope()

    // the sheet can't change state (e.g. be swiped away) while a submit is in progress
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { !isInProgress }
    )

    // onDismissRequest fires for an outside tap or system back and is dropped while a submit is in
    // progress. The empty dragHandle lambda removes the handle.
    ModalBottomSheet(
        onDismissRequest = { if (!isInProgress) onDismissListener() },
        sheetState = bottomSheetState,
        containerColor = bgNeutral,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        dragHandle = {},
    ) {
        BottomSheetContent(
            modifier = modifier,
            isInProgress = isInProgress,
            onSubmitListener = {
                coroutineScope.launch {
                    // Drops repeat taps. Launches in this scope run one after another and this
                    // block never suspends, so a second tap already sees true.
                    if (isInProgress) return@launch
                    // The caller is invoked before the flag is set, so the lock only takes effect
                    // after the caller returns.
                    onSubmitListener(it)
                    isInProgress = true
                }
            },
            onDismissListener = {
                coroutineScope.launch {
                    if (isInProgress) return@launch
                    // Waits for the hide animation to finish before telling the caller. Because
                    // isInProgress is false here, confirmValueChange lets the change through.
                    bottomSheetState.hide()
                    onDismissListener()
                }
            },
            data = data
        )
    }
}

@Composable
fun BottomSheetContent(
    modifier: Modifier = Modifier,
    isInProgress: Boolean,
    onSubmitListener: (LateReturn) -> Unit,
    onDismissListener: () -> Unit,
    data: LateReturnData
) {
    // Starts from data.selectedOption. remember has no key, so a later change to
    // data.selectedOption does not reset a choice the user already made.
    var selOption by remember { mutableStateOf(data.selectedOption) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .fsUnmask()
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(top = 8.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                modifier = Modifier.weight(1f)
                    .padding(end = 16.dp),
                text = data.titleText,
                textAlign = TextAlign.Start,
                style = heading3
            )

            Box(
                modifier = Modifier.clickable {
                    if (!isInProgress) {
                        onDismissListener()
                    }
                },
                contentAlignment = Alignment.TopEnd
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_close_black),
                    contentDescription = null
                )
            }
        }

        // If promptText is empty, the options and the submit button are not drawn at all, and only
        // the title row with its close icon is shown.
        if (data.promptText.isNotEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    modifier = Modifier.weight(1f)
                        .padding(end = 16.dp),
                    text = data.promptText,
                    style = body2,
                    color = textNeutral,
                )
            }
            Column(
                modifier = Modifier.padding(top = 8.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {

                // A null options list draws no rows. Submitting still sends selOption, which is
                // the initial data.selectedOption in that case.
                data.options?.forEach {
                    RadioButtonOption(
                        option = it,
                        selectedOption = selOption,
                        onOptionSelect = {
                            if (!isInProgress) {
                                // Option taps are ignored once a submit has started, so the value
                                // already sent stays the one shown.
                                selOption = it
                            }
                        }
                    )
                }
            }

            Column(
                modifier = Modifier.padding(top = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {

                PrimaryButton(
                    text = data.buttonLabel,
                    enabled = !isInProgress
                ) {
                    // PrimaryButton is also disabled through enabled, but that takes a
                    // recomposition. This check covers a tap that arrives before it.
                    if (isInProgress) return@PrimaryButton
                    // Sends whatever is selected. With no user change this is data.selectedOption,
                    // even if that value is not in options.
                    onSubmitListener(selOption)
                }

                // more content will overlap android navbar so keep some spacing
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
        BackHandler(enabled = false, onBack = {
            if (!isInProgress) {
                onDismissListener()
            }
        })

    }

}

@Composable
fun RadioButtonOption(
    option: LateReturn,
    selectedOption: LateReturn,
    onOptionSelect: (LateReturn) -> Unit
) {
    // A row is selected when its option equals selectedOption. In the preview, ON_TIME starts
    // selected, so only that row gets the brand border and icon colour.
    val optionRadioBtnSelected = option == selectedOption

    // The whole row is clickable, not just the radio button, and both the row and the button
    // report the same option.
    Row(
        modifier = Modifier.fillMaxWidth()
            .clickable { onOptionSelect(option) }
            .background(bgNeutral, RoundedCornerShape(4.dp))
            .border(
                width = 2.dp,
                color = (
                        if (optionRadioBtnSelected)
                            borderBrand
                        else
                            borderNeutral
                        ),
                shape = RoundedCornerShape(12.dp)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.padding(top = 4.dp, bottom = 4.dp), contentAlignment = Alignment.TopStart) {
            // selectedColor and unselectedColor get the same value, chosen by this row's own
            // selection state. The button therefore shows the brand colour only when its row is
            // selected.
            RadioButton(
                selected = optionRadioBtnSelected,
                colors = RadioButtonDefaults.colors(
                    selectedColor = (
                            if (optionRadioBtnSelected)
                                iconBrand
                            else
                                iconNeutral
                            ),
                    unselectedColor = (
                            if (optionRadioBtnSelected)
                                iconBrand
                            else
                                iconNeutral
                            ),
                ),
                onClick = { onOptionSelect(option) },
            )
        }
        Spacer(modifier = Modifier.width(8.dp),)

        Text(
            text = option.description,
            style = label2,
            color = textNeutral
        )

    }

}

/**
 * Only adapts parameter names for callers: onBtnClick becomes the dismiss listener and onSubmit
 * the submit listener, and the sheet is aligned to the bottom of a full-size box.
 */
@Composable
fun ShowLateReturnBottomSheetContent(
    data: LateReturnData,
    onBtnClick: () -> Unit,
    onSubmit: (LateReturn) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        LateReturnBottomSheet(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.BottomCenter),
            data = data,
            onSubmitListener = onSubmit,
            onDismissListener = onBtnClick
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewLateReturnBottomSheet() {
    // Sample data with a non-empty prompt, so the preview shows the options and the button. An
    // empty promptText would hide both.
    val data = LateReturnData(
        titleText = "BottomSheet Title",
        promptText = "BottomSheet description, which may be one liner or two liner, so arrange it properly",
        buttonLabel = "Submit",
        options = listOf(
            LateReturn.ON_TIME,
            LateReturn.UNDER_TIME,
            LateReturn.OVER_TIME
        ),
        selectedOption = LateReturn.ON_TIME,
    )

    LateReturnBottomSheet(
        modifier = Modifier.fillMaxWidth(),
        data = data,
        onSubmitListener = {},
        onDismissListener = {},
    )
}
