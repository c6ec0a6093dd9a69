/*
 * Shows a modal bottom sheet with a title, a description, an optional close control and a list of
 * action buttons. MultiButtonSheet may reorder the actions before passing them, with the dismiss
 * callback, to PromoBottomSheetContent. Button turns one action spec into a primary or a secondary
 * button.
 */
package com.dranoza.android.uicomponents

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.theme.bgNeutral
import com.dranoza.android.uicomponents.theme.borderNeutral

@Composable
fun Button(spec: ActionButtonSpec) {
    // The primary flag wins, so the destructive flag only affects the secondary variant.
    if (spec.primary) {
        PrimaryButton(onClick = { spec.action() }, text = spec.label)
    } else {
        SecondaryButton(
            onClick = { spec.action() },
            text = spec.label,
            color = borderNeutral,
            isDestructive = spec.destructive,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MultiButtonSheet(
    sheetTitle: String,
    sheetDescription: String,
    showClose: Boolean = true,
    state: SheetState = rememberModalBottomSheetState(),
    sheetActions: List<ActionButtonSpec>,
    onDismiss: () -> Unit,
    ignoreButtonSorting: Boolean = false,
) {
    // Unless sorting is disabled, non-primary actions come first and primary ones last
    val internalSheetActions = if (ignoreButtonSorting) {
        sheetActions
    } else {
        // sortedBy is stable and false sorts before true, so [primary A, secondary B, secondary C]
        // becomes [B, C, A], with B and C keeping their relative order.
        sheetActions.sortedBy { it.primary }
    }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = state,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = bgNeutral,
        dragHandle = null
    ) {
        // onDismiss serves both the sheet's own dismiss request and the close control.
        PromoBottomSheetContent(
            sheetActions = internalSheetActions,
            sheetDescription = sheetDescription,
            sheetTitle = sheetTitle,
            showClose = showClose,
            closeBottomSheet = onDismiss
        )
    }
}
