/*
 * Holds one reusable composable lambda that draws a Banner for a given BannerData inside an
 * AnimatedContentScope. Callers that animate between banner states can pass this same instance
 * every time.
 */
package com.dranoza.dranoza.ui.drive

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.Banner
import com.dranoza.android.uicomponents.BannerData

// Composable lambda instances shared by the drive fragment so they are created only once.
@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$DriveFragmentKt` {
    /**
     * The AnimatedContentScope receiver is not used. The banner gets 16dp inset on the start, top
     * and end and none at the bottom.
     */
    internal val `lambda$810005728`: @Composable AnimatedContentScope.(BannerData) -> Unit =
        composableLambdaInstance(810005728, false, @Composable { animatedAppearScope: AnimatedContentScope, data: BannerData ->
            Banner(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp), data = data)
        }) as @Composable AnimatedContentScope.(BannerData) -> Unit
}
