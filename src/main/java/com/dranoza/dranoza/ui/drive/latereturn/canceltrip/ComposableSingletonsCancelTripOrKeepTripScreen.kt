package com.dranoza.dranoza.ui.drive.latereturn.canceltrip

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dranoza.android.uicomponents.theme.bgBrand

// Loading spinner shown inside an animated visibility block
internal val lambda808635544: @Composable AnimatedVisibilityScope.() -> Unit = {
    CircularProgressIndicator(
        color = bgBrand,
        modifier = Modifier.wrapContentSize()
    )
}
