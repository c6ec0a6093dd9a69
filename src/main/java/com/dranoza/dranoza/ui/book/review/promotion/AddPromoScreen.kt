/*
 * Shows a full-screen form where the user types a promo code and applies it, under a top bar whose
 * close icon leaves the screen. AddPromoScreen keeps the typed text, the error flag, the shown
 * error text and the Apply-enabled flag in its own remembered state. It reads the outcome of a
 * request from the PromotionViewState passed in. Tapping Apply hands the code to
 * addPromoByCouponCode, and two effects react when the caller updates the state: on success the
 * current text goes to onDataUpdate, and on error the message is copied locally and onPromoError
 * fires. Editing the field or closing the screen clears the error both locally and through
 * onPromoErrorReset.
 */
package com.dranoza.dranoza.ui.book.review.promotion

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.android.uicomponents.StateHostCustomSnackBar
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.body4
import com.dranoza.android.uicomponents.theme.bodyMedium
import com.dranoza.android.uicomponents.theme.colorBgDisabled
import com.dranoza.android.uicomponents.theme.colorPrimary1
import com.dranoza.android.uicomponents.theme.colorTextDisabled
import com.dranoza.android.uicomponents.theme.colorTextMain
import com.dranoza.android.uicomponents.theme.colorTextRed
import com.dranoza.android.uicomponents.theme.headlineLarge
import com.dranoza.android.uicomponents.theme.headlineSmall
import com.dranoza.dranoza.R

/**
 * Top bar with a centred title and a close icon that passes taps to onCancel. The 72dp end padding
 * shifts the centred title left within the space the bar gives it after the navigation icon.
 */
@Composable
fun AddPromoAppBar(onCancel: () -> Unit) {
    TopAppBar(
        title = {
            Text(
                text = stringResource(id = R.string.promotions_title_case),
                style = headlineSmall,
                color = colorTextMain,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 72.dp),
                textAlign = TextAlign.Center,
            )
        },
        navigationIcon = {
            IconButton(onClick = onCancel) {
                // A null contentDescription gives accessibility services no label for the close
                // icon.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    tint = colorTextMain,
                )
            }
        },
        backgroundColor = MaterialTheme.colors.background,
        elevation = 0.dp,
    )
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun AddPromoScreen(
    state: State<PromotionViewState>,
    onDataUpdate: (String) -> Unit,
    onCancel: () -> Unit,
    addPromoByCouponCode: (String) -> Unit,
    onPromoError: () -> Unit,
    onPromoErrorReset: () -> Unit,
    snackBarHostState: SnackbarHostState,
) {
    // Attached to the text field below, so the first-run effect can move focus there and raise the
    // keyboard.
    val focusRequester = remember { FocusRequester() }
    // Held with remember, so the text survives recomposition but is rebuilt empty if the screen
    // leaves composition.
    var promoCode by remember { mutableStateOf("") }
    // Controls only whether Apply is enabled. It turns true on any non-empty edit and false when
    // the field is cleared by the icon or the screen is cancelled.
    var isInProgress by remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    // This may be null when no software keyboard controller is available, which is why show() is
    // called with a safe call.
    val keyBoardController = LocalSoftwareKeyboardController.current
    // Local copy of the error flag, so typing can hide the error at once without waiting for the
    // view state to change.
    var isError by remember { mutableStateOf(false) }
    // Keeps the last error message so the red text under the field can show it.
    var promoError by remember { mutableStateOf("") }
    // Reading state.value here subscribes this composable, so each state change recomposes it and
    // restarts any keyed effect whose key changed.
    val data: PromotionViewState = state.value
    DranozaTheme {
        // Keyed on Unit, so this runs once each time the screen enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
            keyBoardController?.show()
        }
        Box(Modifier.fsUnmask(), contentAlignment = Alignment.TopStart) {
            // Runs when the state turns successful, so onDataUpdate gets whatever is in the field at
            // that moment, not a value saved when Apply was tapped.
            LaunchedEffect(data.isSuccess()) {
                // The effect also runs on first composition and when the key flips back to false,
                // so the flag is checked again here.
                if (data.isSuccess()) {
                    onDataUpdate(promoCode)
                }
            }
            // Sets isError once each time the state starts reporting an error or its message
            // changes. The resets in onValueChange and in cancel last until a new error arrives.
            LaunchedEffect(data.isError(), data.errorMessage) {
                // Checked again for the same reason: the effect restarts when the error clears
                // too.
                if (data.isError()) {
                    isError = true
                    promoError = data.errorMessage
                    onPromoError()
                }
            }
            Scaffold(contentWindowInsets = WindowInsets.safeDrawing, topBar = {
                AddPromoAppBar {
                    isError = false
                    isInProgress = false
                    onPromoErrorReset()
                    onCancel()
                }
            }, content = {
                Surface(Modifier.fsUnmask(), color = MaterialTheme.colors.background) {
                    Column(
                        modifier = Modifier.fillMaxHeight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = stringResource(id = R.string.promo_header_text),
                            modifier = Modifier.padding(16.dp),
                            style = headlineLarge,
                        )
                        // These are chosen from isError on every recomposition. After an error the
                        // focused border and the icon are red and the icon is a warning; after the
                        // next keystroke isError is false, so the icon is the grey clear icon and
                        // the border is primary.
                        val borderColor = if (isError) colorTextRed else colorPrimary1
                        val icon =
                            if (isError) painterResource(id = R.drawable.ic_error_warning) else painterResource(id = R.drawable.ic_clear_24dp_grey)
                        val iconColor = if (isError) colorTextRed else colorTextDisabled

                        val textStyle = bodyMedium
                        // Characters capitalization is only a hint to the soft keyboard. Lowercase
                        // text can still arrive, for example from a paste, and it is sent as
                        // typed.
                        val keyboardOptions =
                            KeyboardOptions.Default.copy(capitalization = KeyboardCapitalization.Characters,
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Done)

                        // Only the focused border follows isError; the unfocused border is always
                        // colorBgDisabled.
                        OutlinedTextField(
                            value = promoCode,
                            onValueChange = { newText ->
                                promoCode = newText
                                isInProgress = promoCode.isNotEmpty()
                                isError = false
                                onPromoErrorReset()
                            },
                            modifier = Modifier
                                .focusRequester(focusRequester)
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                                .fsUnmask(),
                            textStyle = textStyle,
                            placeholder = {
                                Text(
                                    text = stringResource(id = R.string.promo_hint_text),
                                    style = bodyMedium,
                                )
                            },
                            trailingIcon = {
                                if (promoCode.isNotEmpty()) {
                                    // The icon only exists while the field has text, so there is
                                    // never a clear action on an empty field.
                                    Icon(
                                        painter = icon,
                                        contentDescription = null,
                                        // In the error state the icon is a warning and does not clear the field
                                        modifier = Modifier.clickable(onClick = {
                                            if (!isError) {
                                                // This branch is reachable only when isError is
                                                // already false, so it does not need to call
                                                // onPromoErrorReset.
                                                promoCode = ""
                                                isInProgress = false
                                            }
                                        }),
                                        tint = iconColor,
                                    )
                                }
                            },
                            keyboardOptions = keyboardOptions,
                            singleLine = true,
                            interactionSource = interactionSource,
                            colors = TextFieldDefaults.outlinedTextFieldColors(cursorColor = colorPrimary1,
                                focusedBorderColor = borderColor,
                                unfocusedBorderColor = colorBgDisabled),
                        )
                        // The red message under the field is present only while the local error
                        // flag is set.
                        if (isError) {
                            Text(
                                text = promoError,
                                modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
                                color = colorTextRed,
                                style = body4,
                            )
                        }
                        // The enabled state comes from the local text, while the spinner comes
                        // from the view state, so the button can be enabled and show progress at
                        // the same time.
                        PrimaryButton(
                            buttonText = stringResource(id = R.string.apply_button_text),
                            modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp),
                            withBorder = false,
                            showProgressIndicator = data.showButtonProgressIndicator,
                            isEnabled = isInProgress,
                            tapCallback = {
                                if (promoCode.isNotEmpty() && !data.showButtonProgressIndicator) {
                                    // The guard skips empty codes and ignores taps while the
                                    // progress indicator is shown, so repeated taps during a
                                    // pending request send nothing more.
                                    addPromoByCouponCode(promoCode)
                                }
                            }
                        )
                    }
                }
            })
            // Drawn last inside the Box, so snackbars appear above the Scaffold.
            StateHostCustomSnackBar(snackbarHostState = snackBarHostState)
        }
    }
}

/**
 * Renders the screen with a default PromotionViewState and no-op callbacks. The state is created
 * with mutableStateOf without remember, which the suppression permits.
 */
@Composable
@SuppressLint("UnrememberedMutableState")
fun NewDataPreview() {
    AddPromoScreen(
        state = mutableStateOf(PromotionViewState()),
        onDataUpdate = {},
        onCancel = {},
        addPromoByCouponCode = {},
        onPromoError = {},
        onPromoErrorReset = {},
        snackBarHostState = SnackbarHostState()
    )
}
