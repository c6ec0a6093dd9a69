/*
 * Holds an optional title, styled description and drawable id; each defaults to null.
 */
package com.dranoza.android.uicomponents.data

import androidx.annotation.DrawableRes
import androidx.compose.ui.text.AnnotatedString

data class SingleButtonBottomSheetData(
    val title: String? = null,
    val description: AnnotatedString? = null,
    @DrawableRes val drawableId: Int? = null
)
