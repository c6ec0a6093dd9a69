package com.dranoza.dranoza.ui.drive.latereturn.latereviewoption

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dranoza.android.uicomponents.theme.bgBrand

/**
 * Spinner tinted with bgBrand; the AnimatedVisibilityScope receiver lets this lambda be passed as
 * AnimatedVisibility content.
 */
private val progressIndicatorContent: @Composable() (AnimatedVisibilityScope.() -> Unit) = { CircularProgressIndicator(
    modifier = Modifier.wrapContentSize(),
    color = bgBrand,
) }
