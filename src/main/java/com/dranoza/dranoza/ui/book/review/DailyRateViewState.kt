/*
 * Daily-rate footer state; defaults leave it hidden with no callback.
 */
package com.dranoza.dranoza.ui.book.review

data class DailyRateViewState(
    val isShown: Boolean = false,
    val linkTapListener: (() -> Unit)? = null
)
