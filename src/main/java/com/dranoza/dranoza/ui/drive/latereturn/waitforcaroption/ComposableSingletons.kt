/*
 * Holds one shared composable lambda that draws a brand-coloured circular progress indicator sized
 * to its content. It is typed as AnimatedVisibility content, so it can serve as an animated
 * loading view.
 */
package com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dranoza.android.uicomponents.theme.bgBrand

internal object ComposableSingletons {
  internal object WaitForCarOptionScreenKt {
    /**
     * As a val inside an object, this lambda is created once and the same instance is reused.
     */
    val lambda1415471817: @Composable (AnimatedVisibilityScope.() -> Unit) =
        { CircularProgressIndicator(Modifier.wrapContentSize(), color = bgBrand)
        }
  }
}
