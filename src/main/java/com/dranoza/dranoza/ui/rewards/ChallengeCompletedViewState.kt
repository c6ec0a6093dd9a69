/*
 * Holds display data for a completed challenge; lottieUrl may be null and conditions empty.
 */
package com.dranoza.dranoza.ui.rewards

import androidx.compose.ui.graphics.Color

data class ChallengeCompletedViewState(
    val subTitle: String,
    val description: String,
    val lottieUrl: String? = null,
    val backgroundColor: Color,
    val conditions: List<String> = listOf(),
)
