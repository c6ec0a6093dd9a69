/*
 * Composable slot content that draws PromotionAppBar and hands it the cancel callback.
 */
package com.dranoza.dranoza.ui.book.review.promotion

import androidx.compose.runtime.Composable

internal class PromotionScreenAppBar(
    private val onCancel: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PromotionAppBar(onCancel)
    }
}
