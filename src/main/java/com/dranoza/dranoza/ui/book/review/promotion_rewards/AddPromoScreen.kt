/*
 * Shows a full-screen form where the user types a promotion code and submits it, driven by a
 * PromotionViewState supplied by the caller. The typed text, the error flag and the error message
 * live in remembered local state, while success, error, error message and progress come from the
 * view state read on each recomposition. Each edit clears the error and calls onPromoEntered, and
 * the apply button hands the text to onApplyPromo. When the view state reports success or error,
 * the composable calls onNavigateOnSuccess or onError during composition. The close action in the
 * app bar resets the local flags before calling onBack.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.android.uicomponents.StateHostCustomSnackBar
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.body4
import com.dranoza.android.uicomponents.theme.colorBgDisabled
import com.dranoza.android.uicomponents.theme.colorPrimary1
import com.dranoza.android.uicomponents.theme.colorTextDisabled
import com.dranoza.android.uicomponents.theme.colorTextRed
import com.dranoza.android.uicomponents.theme.heading1
import com.dranoza.dranoza.R

/**
 * The Scaffold content lambda never reads its padding parameter, which is why this lint warning is
 * suppressed.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun AddPromoScreen(
    state: State<PromotionViewState>,
    onNavigateOnSuccess: (String) -> Unit,
    onBack: () -> Unit,
    onApplyPromo: (String) -> Unit,
    onError: () -> Unit,
    onPromoEntered: () -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    // Attached to the text field so that the launched effect below can move focus there when the
    // screen opens.
    val focusRequester = remember { FocusRequester() }

    // Held with remember, so the text survives recompositions but not a recreation of the
    // composition.
    var promoText by remember { mutableStateOf("") }
    // Despite its name, this flag sets whether the apply button is enabled, because the trailing
    // icon itself is shown whenever the text is non-empty. It becomes true on a non-empty edit and
    // false on an empty edit, on a clear, and on back.
    var showTrailingIcon by remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }

    val keyboardController = LocalSoftwareKeyboardController.current

    // True while an error is shown. It turns the focused border red, swaps the clear icon for the
    // warning icon, shows errorMessage and blocks clearing by icon. Only an error state sets it,
    // and an edit or back resets it.
    var isFocusedDirty by remember { mutableStateOf(false) }
    // Copied from the view state when an error arrives, so the message stays visible even after
    // the view state changes.
    var errorMessage by remember { mutableStateOf("") }

    // Reading state.value here subscribes this composable to the state, so each new
    // PromotionViewState recomposes the screen.
    val promotionViewState = state.value

    DranozaTheme {
        // Keyed on Unit, so focus and keyboard are requested once, on entering composition. The
        // keyboard controller may be null, hence the safe call.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
            keyboardController?.show()
        }

        Box(modifier = Modifier.fsUnmask()) {
            // Runs in the composition body, so it is invoked on every recomposition in which
            // isSuccess is true, with the current text.
            if (promotionViewState.isSuccess) {
                onNavigateOnSuccess(promoText)
            }
            // Writing remembered state here schedules another recomposition, and these steps
            // repeat on each pass while isError stays true.
            if (promotionViewState.isError) {
                isFocusedDirty = true
                errorMessage = promotionViewState.errorMessage
                onError()
            }

            Scaffold(
                contentWindowInsets = WindowInsets.safeDrawing,
                topBar = {
                    AddPromoAppBar(onBack = {
                        isFocusedDirty = false
                        showTrailingIcon = false
                        onPromoEntered()
                        onBack()
                    })
                },
            ) {
                Surface(modifier = Modifier.fsUnmask(), color = MaterialTheme.colors.background) {
                    Column(modifier = Modifier.fillMaxHeight()) {
                        Text(
                            text = stringResource(id = R.string.promo_header_text),
                            modifier = Modifier.padding(16.dp),
                            style = heading1
                        )

                        // Example: with isFocusedDirty true the focused border is red and the icon
                        // is the red warning. Otherwise the border uses the primary colour and the
                        // icon is the clear icon in the disabled tint.
                        val textColor = if (isFocusedDirty) colorTextRed else colorPrimary1
                        val trailingIconPainter = painterResource(id = if (isFocusedDirty) R.drawable.ic_error_warning else R.drawable.ic_clear_24dp_grey)
                        val iconColor = if (isFocusedDirty) colorTextRed else colorTextDisabled
                        // Every edit stores the text, enables the button only if the text is
                        // non-empty, hides any error and notifies onPromoEntered.
                        OutlinedTextField(value = promoText,
                            onValueChange = {
                                promoText = it
                                showTrailingIcon = it.isNotEmpty()
                                isFocusedDirty = false
                                onPromoEntered()
                            },
                            modifier = Modifier
                                .focusRequester(focusRequester)
                                .fillMaxWidth()
                                .padding(start = 16.dp, top=16.dp, end = 16.dp)
                                .fsUnmask(),
                            placeholder = {},
                            trailingIcon = {
                                if (promoText.isNotEmpty()) {
                                    // The same slot holds either the clear icon or the warning
                                    // icon, chosen by isFocusedDirty above.
                                    Icon(painter = trailingIconPainter,
                                        contentDescription = null,
                                        modifier = Modifier.clickable {
                                            // The field is only cleared while no error is shown
                                            if (!isFocusedDirty) {
                                                promoText = ""
                                                // Also disables the apply button, matching the
                                                // now-empty text.
                                                showTrailingIcon = false
                                            }
                                        },
                                        tint = iconColor)
                                }
                            },
                            keyboardOptions = KeyboardOptions(
                                capitalization = KeyboardCapitalization.Characters,
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Done),
                            singleLine = true,
                            colors = TextFieldDefaults.outlinedTextFieldColors(
                                cursorColor = colorPrimary1,
                                focusedBorderColor = textColor,
                                unfocusedBorderColor = colorBgDisabled
                            ),
                            textStyle = body2,
                            interactionSource = interactionSource
                            )
                        // Shown only in the error state, directly under the field, using the last
                        // message copied from the view state.
                        if (isFocusedDirty){
                            Text(
                                text = errorMessage,
                                modifier = Modifier.padding(start = 16.dp, top=4.dp, end = 16.dp),
                                color = colorTextRed,
                                style = body4
                            )
                        }

                        // The enabled flag follows showTrailingIcon, and onClick checks again that
                        // the text is non-empty and that no progress indicator is shown. A tap
                        // during a pending apply therefore does nothing.
                        PrimaryButton(
                            text = stringResource(id = R.string.apply_button_text),
                            modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp),
                            onClick = {
                                if (promoText.isNotEmpty() && !promotionViewState.showButtonProgressIndicator) {
                                    onApplyPromo(promoText)
                                }
                            },
                            enabled = showTrailingIcon,
                        )
                    }
                }
            }

            // Placed after the Scaffold inside the Box, so snackbars are drawn above the form.
            StateHostCustomSnackBar(snackbarHostState)
        }
    }
}

/**
 * A flat top bar with no title and the background colour, whose only content is a close icon that
 * calls onBack.
 */
@Composable
fun AddPromoAppBar(onBack: () -> Unit) {
    TopAppBar(title = {}, navigationIcon = {
        IconButton(onClick = onBack) {
            Icon(painter = painterResource(id = R.drawable.ic_clear_24dp_grey), contentDescription = null)
        }
    },
        backgroundColor = MaterialTheme.colors.background,
        elevation = 0.dp
    )
}


/**
 * The preview creates its state without remember, which this lint suppression allows.
 */
@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
fun NewDataPreview() {
    val state = mutableStateOf(
        PromotionViewState()
    )
    // Wires the screen to a default PromotionViewState and no-op callbacks, so only the initial
    // layout is rendered.
    AddPromoScreen(
        state = state,
        onNavigateOnSuccess = {
        },
        onBack = {},
        onApplyPromo = {
        },
        onError = {
        },
        onPromoEntered = {
        },
        snackbarHostState = SnackbarHostState()
    )
}
