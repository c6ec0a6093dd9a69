/*
 * Shows a Material 3 modal bottom sheet whose content is driven by a BottomSheetData value. The
 * content has a title row with an optional close icon, an optional prompt that is either plain or
 * carries a policy link, and a stack of buttons. ModalBottomSheet holds the sheet state and a
 * coroutine scope. It wraps every content callback so the sheet first animates hidden, then runs
 * the matching action from data, then calls onDismiss. BottomSheetContent lays out the views and
 * reports taps, a downward drag and the back press. The previews render BottomSheetContent alone
 * with fixed sample data.
 */
package com.dranoza.dranoza.ui.shared

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.zc.android.R
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.android.uicomponents.SecondaryButton
import com.dranoza.android.uicomponents.theme.bgBrand
import com.dranoza.android.uicomponents.theme.bgNeutral
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.body4
import com.dranoza.android.uicomponents.theme.borderNeutral
import com.dranoza.android.uicomponents.theme.heading4
import com.dranoza.android.uicomponents.theme.label2
import com.dranoza.android.uicomponents.theme.textNeutralWeak
import kotlinx.coroutines.launch

/**
 * Stateless body of the sheet: it reads every flag and label from data and turns user input into
 * the three click callbacks. It also handles the system back press.
 */
@Composable
fun BottomSheetContent(
    onPrimaryClick: () -> Unit,
    onCancelClick: () -> Unit,
    onCloseClick: () -> Unit,
    data: BottomSheetData,
    onLinkClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fsUnmask()
            .padding(16.dp)
            .pointerInput(Unit) {
                // The flag is reset on each drag start, so one drag calls onCloseClick at most
                // once. For example, a drag with downward moves of 5, 3 and 4 px fires only on the
                // 5. Without the flag, every downward move event would start another
                // hide-and-close coroutine in ModalBottomSheet.
                var closeFired = false
                // A positive dragAmount is downward movement in pixels. Upward drags are ignored,
                // and so are all drags when showCancelView is false, so a sheet without a close
                // icon cannot be swiped shut here.
                detectVerticalDragGestures(
                    onDragStart = { closeFired = false }
                ) { _, dragAmount ->
                    if (!closeFired && dragAmount > 0 && data.showCancelView) {
                        closeFired = true
                        onCloseClick()
                    }
                }
            },
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the title whatever width the close icon leaves, so a long title
            // wraps instead of pushing the icon off the row.
            Text(
                text = data.titleText,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp),
                style = heading4
            )
            // The close icon appears only when showCancelView is true, which is the same flag that
            // gates the drag-to-close and the dismiss request.
            if (data.showCancelView) {
                Box(
                    modifier = Modifier
                        .clickable(onClick = onCloseClick),
                    contentAlignment = Alignment.TopEnd
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close_black),
                        contentDescription = null
                    )
                }
            }
        }
        // An empty promptText shows neither the linked nor the plain prompt, so the buttons move
        // up under the title.
        if (data.promptText.isNotEmpty()) {
            // In linked mode, the link label and its URL both come from string resources rather
            // than from data, and onLinkClick is handed through unchanged.
            if (data.showViewPolicyText) {
                DranozaLinkedText(
                    text = data.promptText,
                    linkText = stringResource(com.dranoza.dranoza.R.string.view_policy_link_text),
                    url = stringResource(com.dranoza.dranoza.R.string.reward_policy_url),
                    style = body2,
                    color = textNeutralWeak,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onLinkClick,
                )
            } else {
                Text(
                    text = data.promptText,
                    modifier = Modifier.fillMaxWidth(),
                    color = textNeutralWeak,
                    style = body4
                )
            }
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The secondary button and the bottom Cancel text both call onCancelClick. Only the
            // secondary button uses cancelButtonLabel as its label.
            if (data.showStackSecondaryButton) {
                SecondaryButton(
                    text = data.cancelButtonLabel,
                    onClick = onCancelClick,
                    color = borderNeutral,
                )
            }
            PrimaryButton(
                text = data.buttonLabel,
                onClick = onPrimaryClick
            )
            // The label is the fixed string "Cancel" whatever cancelButtonLabel holds.
            if (data.showStackBottomCancelText) {
                Text(
                    text = "Cancel",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp)
                        .clickable(onClick = onCancelClick),
                    color = bgBrand,
                    style = label2,
                    textAlign = TextAlign.Center
                )
            }
            // Adds an 8 dp gap below the last button, on top of the column's 16 dp spacing.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
    // Back runs data.closeAction directly, without hiding the sheet or calling onDismiss, and it
    // does so whatever showCancelView is.
    BackHandler {
        data.closeAction?.invoke()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheet(
    data: BottomSheetData,
    onDismiss: () -> Unit,
    onLinkClick: (String) -> Unit
) {
    val scope = rememberCoroutineScope()
    // Because skipPartiallyExpanded is true, the sheet opens straight to full height and hide()
    // goes straight to hidden.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val sheetShape = RoundedCornerShape(
        topStart = 16.dp,
        topEnd = 16.dp
    )

    // A dismiss request from the sheet is acted on only when showCancelView is true. In that case
    // dismissAction runs before onDismiss. Otherwise the request is ignored.
    ModalBottomSheet(
        onDismissRequest = {
            if (data.showCancelView) {
                data.dismissAction?.invoke()
                onDismiss()
            }
        },
        sheetState = state,
        shape = sheetShape,
        containerColor = bgNeutral,
        dragHandle = {},
        content = {
            BottomSheetContent(
                onPrimaryClick = {
                    scope.launch {
                        // hide() suspends until the hide animation ends, so the confirm action and
                        // onDismiss run only after the sheet is off screen.
                        state.hide()
                        data.confirmAction?.invoke()
                        onDismiss()
                    }
                },
                onCancelClick = {
                    scope.launch {
                        // Same order as confirm: hide, then cancelAction, then onDismiss.
                        state.hide()
                        data.cancelAction?.invoke()
                        onDismiss()
                    }
                },
                onCloseClick = {
                    scope.launch {
                        // Used by both the close icon and the downward drag. It runs closeAction
                        // after hiding, unlike the back press.
                        state.hide()
                        data.closeAction?.invoke()
                        onDismiss()
                    }
                },
                data = data,
                onLinkClick = onLinkClick,
            )
        }
    )
}

@SuppressLint("UnrememberedMutableState")
@Preview(showBackground = true)
@Composable
fun PreviewBottomSheet() {
    // Leaves every other flag at its BottomSheetData default, so this preview shows the flag
    // combination the defaults produce.
    val bottomSheetData = BottomSheetData(
        titleText = "Bottomsheet Title",
        promptText = "Bottomsheet description, which may be one liner or two liner, so arrange it properly",
        buttonLabel = "Confirm",
    )
    BottomSheetContent(
        onPrimaryClick = {},
        onCancelClick = {},
        onCloseClick = {},
        data = bottomSheetData,
        onLinkClick = {},
    )
}

@SuppressLint("UnrememberedMutableState")
@Preview(showBackground = true)
@Composable
fun PreviewBottomSheetBottomCancelText() {
    // Turns on the close icon and the fixed Cancel text below the primary button, with no
    // secondary button.
    val bottomSheetData = BottomSheetData(
        titleText = "Bottomsheet Title",
        promptText = "Bottomsheet description, which may be one liner or two liner, so arrange it properly",
        buttonLabel = "Confirm",
        cancelButtonLabel = "Cancel",
        showStackSecondaryButton = false,
        showCancelView = true,
        showStackBottomCancelText = true
    )
    BottomSheetContent(
        onPrimaryClick = {},
        onCancelClick = {},
        onCloseClick = {},
        data = bottomSheetData,
        onLinkClick = {},
    )
}

@SuppressLint("UnrememberedMutableState")
@Preview(showBackground = true)
@Composable
fun PreviewBottomSheetTwoButtons() {
    // Shows the secondary button stacked above the primary one.
    val bottomSheetData = BottomSheetData(
        titleText = "Bottomsheet Title",
        promptText = "Bottomsheet description, which may be one liner or two liner, so arrange it properly",
        buttonLabel = "Confirm",
        cancelButtonLabel = "Cancel",
        showStackSecondaryButton = true
    )
    BottomSheetContent(
        onPrimaryClick = {},
        onCancelClick = {},
        onCloseClick = {},
        data = bottomSheetData,
        onLinkClick = {},
    )
}
