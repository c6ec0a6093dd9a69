/*
 * Holds the key, title and optional styled description for a banner bottom sheet.
 */
package com.dranoza.android.uicomponents

import androidx.compose.ui.text.AnnotatedString

data class BannerBottomSheetViewState(
    val key: String,
    val description: AnnotatedString?,
    val title: String,
)
