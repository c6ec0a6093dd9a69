/*
 * Holds one composable lambda, run inside an AnimatedVisibilityScope, that draws a loading spinner
 * centred over a full-size transparent box.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.dranoza.android.uicomponents.theme.transparent

/**
 * Because the lambda is a val on an object, one instance is created and shared by every caller
 * instead of being built again at each use.
 */
internal object `ComposableSingletons$PromotionScreenKt` {
    // Full-screen loading overlay; the empty click handler swallows touches behind it.
    val `lambda$_1003078199`: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(transparent, RectangleShape)
                .clickable { },
            contentAlignment = Alignment.Center
        ) {
            // wrapContentSize keeps the indicator at its own size, so the Box's Center alignment
            // places it in the middle of the screen.
            CircularProgressIndicator(modifier = Modifier.wrapContentSize())
        }
    }
}
