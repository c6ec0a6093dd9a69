/*
 * Holds a stored composable lambda that renders PromoBannerSkeletonLoader with no arguments.
 */
package com.dranoza.dranoza.ui.shared

import androidx.compose.runtime.Composable

object ComposableSingletons {
    object PromoBannerSkeletonLoaderKt {
        internal val `lambda$73038675`: @Composable () -> Unit = { PromoBannerSkeletonLoader() }
    }
}
