/*
 * Holds, as an immutable data class, what a Compose challenge detail view reads: raw target and
 * progress counts next to preformatted texts, optional image sources and a background color.
 */
package com.dranoza.dranoza.ui.rewards

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import com.dranoza.dranoza.model.ChallengeStatus

/**
 * The bottom-sheet expiration text, the blackout-date text and the conditions list default to
 * empty, so callers can leave them out.
 */
data class ChallengeDetailViewState(
    val id: String,
    val title: String,
    val description: String,
    val linkedText: String,
    val status: ChallengeStatus,
    val target: Int,
    val progress: Int,
    val progressText: String,
    val daysLeftText: String,
    val imageUrl: String? = null,
    val image: ImageBitmap? = null,
    val lottieUrl: String? = null,
    val backgroundColor: Color,
    val expirationDateTimeBottomSheetText: String = "",
    val conditions: List<String> = emptyList(),
    val blackOutDateText: String = "",
)
