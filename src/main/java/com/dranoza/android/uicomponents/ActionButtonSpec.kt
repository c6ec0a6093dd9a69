package com.dranoza.android.uicomponents

/** UI spec for rendering a button. */
data class ActionButtonSpec(
    val label: String,
    val action: () -> Unit,
    val destructive: Boolean = false,
    val primary: Boolean = false,
)
