package com.dranoza.android.uicomponents.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** Colours of the Dranoza design system that have no slot in the Material colour set. */
@Immutable
data class DranozaColors(
    val whiteSmoke100: Color = com.dranoza.android.uicomponents.theme.whiteSmoke100,
    val brand: Color = bgBrand,
    val textNeutral: Color = com.dranoza.android.uicomponents.theme.textNeutral,
    val borderNeutral: Color = com.dranoza.android.uicomponents.theme.borderNeutral
)

internal val LocalDranozaColors = staticCompositionLocalOf { DranozaColors() }

private val DranozaLightColors = lightColors(
    primary = colorPrimary,
    primaryVariant = green70,
    secondary = colorSecondary,
    background = bgNeutral,
    surface = bgNeutral,
    error = bgNegative,
    onPrimary = textInverse,
    onSecondary = textInverse,
    onBackground = textNeutral,
    onSurface = textNeutral,
    onError = textInverse
)

/** Access to the theme from inside a [DranozaTheme] block. */
object DranozaTheme {
    val colors: DranozaColors
        @Composable
        @ReadOnlyComposable
        get() = LocalDranozaColors.current

    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.typography
}

/** Wraps [content] in the Material theme built from the Dranoza colour, type and shape tokens. */
@Composable
fun DranozaTheme(content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalDranozaColors provides DranozaColors()) {
        MaterialTheme(
            colors = DranozaLightColors,
            typography = Typography,
            shapes = Shapes,
            content = content
        )
    }
}
