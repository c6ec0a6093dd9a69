/*
 * Shows a single-button modal bottom sheet over a FrameLayout by adding a ComposeView child that
 * hosts it. The host composes the sheet once a launched effect sets a remembered flag. Both a
 * dismiss request and the button click animate the sheet hidden, then clear the layout and call
 * onClose. hideComposeBottomSheet clears the layout directly, so that path never calls onClose.
 */
package com.dranoza.dranoza.helpers

import android.widget.FrameLayout
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.data.SingleButtonBottomSheetData
import com.dranoza.android.uicomponents.theme.colorBackgroundTransparent
import com.dranoza.dranoza.ui.shared.SingleButtonBottomSheet
import kotlinx.coroutines.launch

/**
 * Each call adds another ComposeView without removing earlier children. Children are removed only
 * after a dismissal or through hideComposeBottomSheet.
 */
fun FrameLayout.showSingleButtonBottomSheet(
    data: SingleButtonBottomSheetData,
    onClose: (() -> Unit)? = null,
    onLinkClick: ((String) -> Unit)? = null
) {
    val composeView = ComposeView(context).apply {
        setContent {
            SingleButtonBottomSheetHost(this@showSingleButtonBottomSheet, onClose, data, onLinkClick)
        }
    }
    invalidate()
    addView(composeView)
    show()
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SingleButtonBottomSheetHost(
    frameLayout: FrameLayout,
    onClose: (() -> Unit)?,
    data: SingleButtonBottomSheetData,
    onLinkClick: ((String) -> Unit)?
) {
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    val showBottomSheet = remember { mutableStateOf(false) }

    // The flag starts false and turns true only after the first composition, so the sheet appears
    // on a later recomposition.
    LaunchedEffect(Unit) {
        showBottomSheet.value = true
    }
    DisposableEffect(Unit) {
        onDispose {
        }
    }

    if (isBottomSheetShown(showBottomSheet)) {
        ModalBottomSheet(
            onDismissRequest = { 
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    // This runs when the hide coroutine completes or is cancelled. Views are
                    // removed and onClose is called only if the sheet actually ended hidden.
                    if (!sheetState.isVisible) {
                        // This removes every child of the layout, including this ComposeView, not
                        // just the sheet.
                        frameLayout.removeAllViews()
                        onClose?.invoke()
                    }
                }
            },
            modifier = Modifier.fsUnmask(),
            sheetState = sheetState,
            scrimColor = colorBackgroundTransparent.copy(alpha = 0.6f),
        ) {
            // Sheet content
            SingleButtonBottomSheet(
                modifier = Modifier.fsUnmask(),
                data = data,
                onClick = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                        // This uses the same completion check as the dismiss path, so a button tap
                        // closes the sheet the same way a swipe or scrim tap does.
                        if (!sheetState.isVisible) {
                            frameLayout.removeAllViews()
                            onClose?.invoke()
                        }
                    }
                },
                onLinkClickListener = { url -> onLinkClick?.invoke(url) }
            )
        }
    }
}

fun FrameLayout.hideComposeBottomSheet() {
    // This drops the sheet with no hide animation and without invoking onClose.
    removeAllViews()
}

private fun isBottomSheetShown(showBottomSheet: MutableState<Boolean>) = showBottomSheet.value
