/*
 * Shows a bottom sheet where the user types a credit code and redeems it. The caller owns
 * `AddCreditViewState` and passes it in as `State`, so the sheet recomposes when the caller
 * updates it. The typed code lives in local state, and every edit is forwarded through
 * `onCodeChange`. The Redeem button calls `onRedeem` only when no request is in progress. On first
 * composition the text field takes focus and the keyboard is shown. Three preview functions render
 * the sheet in its initial, in-progress and error states.
 */
package com.dranoza.dranoza.ui.account.wallet

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.white
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.body4
import com.dranoza.android.uicomponents.theme.borderNeutral
import com.dranoza.android.uicomponents.theme.colorPrimary1
import com.dranoza.android.uicomponents.theme.heading4
import com.dranoza.android.uicomponents.theme.iconBrand
import com.dranoza.android.uicomponents.theme.iconNegative
import com.dranoza.android.uicomponents.theme.iconNeutral
import com.dranoza.android.uicomponents.theme.textNegative
import com.dranoza.android.uicomponents.theme.textNeutral
import com.dranoza.dranoza.R

/**
 * Draws the sheet from `addCreditState`. `requestInProgress` hides the close icon and blocks
 * redeeming. `isError` shows the error icon and message and disables the button.
 */
@Composable
fun AddCreditBottomSheet(
    addCreditState: State<AddCreditViewState>,
    onCodeChange: (String) -> Unit,
    onRedeem: () -> Unit,
    onClose: () -> Unit
) {
    // Remembered so the same requester is attached to the text field and used by the launch effect
    // below.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Reading `.value` here subscribes this composable to the caller's state, so a change to any
    // flag redraws the sheet.
    val editState = addCreditState.value
    val interactionSource = remember { MutableInteractionSource() }
    // The code text is kept here, not in the caller's state, and starts empty each time the sheet
    // enters composition. The caller only learns the text through `onCodeChange`.
    val code = remember { mutableStateOf("") }
    DranozaTheme {
        // Keyed on `Unit`, so it runs once per entry into composition, after the focus modifier
        // has been attached. The keyboard controller can be null, hence the safe call.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
            keyboardController?.show()
        }
        // `fsUnmask` from the FullStory Compose library is applied to the whole sheet, including
        // the typed code. Both columns inside are stacked from the top-start corner.
        Box(
            modifier = Modifier
                .fsUnmask()
                .fillMaxWidth(1f)
                .background(color = white, shape = RoundedCornerShape(8.dp))
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The close icon is left out while a request is running, so the only way to dismiss
            // the sheet through `onClose` disappears until the caller clears the flag.
            if (!editState.requestInProgress){
                Column(
                    modifier = Modifier.padding(16.dp).fillMaxWidth(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    // Tapping the box around the icon is the only path to `onClose` in this sheet.
                    Box(modifier = Modifier.wrapContentSize().clickable {
                        onClose()
                    }, contentAlignment = Alignment.TopEnd) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_directions_close),
                            contentDescription = null,
                            tint = iconNeutral
                        )
                    }
                }
            }

            // Drawn over the close-icon column in the same `Box`. Its title's extra top padding
            // lines it up beside the icon.
            Column(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.wallet_add_credit),
                    style = heading4,
                    modifier = Modifier.padding(top = 8.dp),
                    color = textNeutral
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Each keystroke stores the new text and then passes it on. Typing A then B sends
                // "A" and then "AB" to `onCodeChange`.
                OutlinedTextField(
                    value = code.value, onValueChange = {
                        code.value = it
                        onCodeChange(code.value)
                    },
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .fillMaxWidth(1f),
                    enabled = true,
                    readOnly = false,
                    textStyle = body2,
                    label = {},
                    trailingIcon = {
                        if (editState.isError) {
                            // Shown only in the error state and tinted with the negative icon
                            // colour.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_error_edittext),
                                contentDescription = null,
                                tint = iconNegative
                            )
                        }
                    },
                    isError = editState.isError,

                    keyboardOptions = KeyboardOptions.Default.copy(
                        capitalization = KeyboardCapitalization.Characters,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done
                    ),
                    singleLine = true,
                    maxLines = 1,
                    interactionSource = interactionSource,
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        cursorColor = textNeutral,
                        focusedBorderColor = colorPrimary1,
                        trailingIconColor = iconBrand,
                        unfocusedBorderColor = borderNeutral
                    ),
                )
                // The error text and the spacer are both 24dp tall, so the button below stays in
                // the same place whether or not an error is shown.
                if (editState.isError){
                    Text(
                        text = editState.errorMessage,
                        style = body4,
                        color = textNegative,
                        modifier = Modifier
                            .height(24.dp)
                            .padding(top = 4.dp)
                    )
                } else{
                    Spacer(modifier = Modifier.height(24.dp))
                }

                // Enabled only when the code is non-empty and no error is set. An empty field, or
                // an error after typing, leaves it disabled.
                PrimaryButton(
                    text = stringResource(id = R.string.redeem_label),
                    modifier = Modifier.padding(top = 12.dp),
                    enabled = code.value.isNotEmpty() && !editState.isError,
                    wrapContent = true,
                    onClick = {
                        if (!editState.requestInProgress) {
                            // The button stays enabled during a request, so this check, made
                            // against the state captured at the last composition, keeps repeated
                            // taps from calling `onRedeem` again.
                            onRedeem()
                        }
                    }
                )
            }
        }
    }
}




/**
 * Renders the sheet in its default state: close icon visible, empty field, Redeem disabled.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun AddCreditInitiatedStatePreview() {
    // The state is created without `remember`, which the suppression allows. A preview never
    // changes it, so nothing is lost on recomposition.
    val state = mutableStateOf(
        AddCreditViewState()
    )
    AddCreditBottomSheet(
        addCreditState = state,
        onCodeChange = { },
        onRedeem = {},
        onClose = {},
    )
}

@SuppressLint("UnrememberedMutableState")
@Composable
fun AddCreditProgressStatePreview() {
    // With `requestInProgress` set, the close icon is hidden and button taps are ignored.
    val state = mutableStateOf(
        AddCreditViewState(requestInProgress = true)
    )
    AddCreditBottomSheet(
        addCreditState = state,
        onCodeChange = { },
        onRedeem = {},
        onClose = {},
    )
}

@SuppressLint("UnrememberedMutableState")
@Composable
fun AddCreditErrorStatePreview() {
    // With `isError` set, the sheet shows the error icon and this message, and Redeem stays
    // disabled.
    val state = mutableStateOf(
        AddCreditViewState(isError = true, errorMessage = "Sorry, this code is not valid")
    )
    AddCreditBottomSheet(
        addCreditState = state,
        onCodeChange = { },
        onRedeem = {},
        onClose = {},
    )
}
