package com.dranoza.android.uicomponents

/**
 * Configuration for a bottom sheet with a list of action buttons
 */
data class MultiButtonSheetSpec(
    val showSheet: Boolean = false,
    val sheetTitle: String = "",
    val sheetDescription: String ="",
    val showClose: Boolean = true,
    val sheetActions: List<ActionButtonSpec> = emptyList(),
    val onDismiss: () -> Unit = {},
    val ignoreButtonSorting: Boolean = false
)
