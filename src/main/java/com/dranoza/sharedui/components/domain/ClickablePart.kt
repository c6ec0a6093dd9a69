/*
 * One span of text with an optional click action and its underline and bold styling.
 */
package com.dranoza.sharedui.components.domain

data class ClickablePart (
    val text: String,
    val action: Runnable?,
    val isUnderline: Boolean,
    val isBold: Boolean)
