package com.dranoza.dranoza.ui.drive.latereturn.changeorcanceltrip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dranoza.android.uicomponents.theme.bgBrand

/**
 * Full-size overlay with a brand-coloured spinner in the middle, drawn over the screen content
 * while a request runs.
 */
@Composable
fun LoadingIndicatorComponent() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = bgBrand)
    }
}
