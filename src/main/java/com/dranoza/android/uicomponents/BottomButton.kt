/*
 * Wraps a single emphasized PrimaryButton in DranozaTheme, so it gets the theme's colours, type
 * and shapes even when the caller's tree has no theme. The caller's modifier is applied first,
 * then full width and 16 dp of padding on every side.
 */
package com.dranoza.android.uicomponents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.theme.DranozaTheme

/**
 * Full-width primary button placed at the bottom of a screen.
 */
@Composable
fun BottomButton(
    modifier: Modifier = Modifier,
    buttonTitle: String,
    onClick: () -> Unit
) {
    DranozaTheme {
        PrimaryButton(
            text = buttonTitle,
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp),
            emphasized = true,
            onClick = onClick
        )
    }
}
