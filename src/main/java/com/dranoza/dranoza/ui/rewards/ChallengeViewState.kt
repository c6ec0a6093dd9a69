/*
 * Immutable Compose-facing snapshot of one challenge, a smaller form of the detail state without
 * the linked text, conditions or bottom-sheet text.
 */
package com.dranoza.dranoza.ui.rewards

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import com.dranoza.dranoza.model.ChallengeStatus

/**
 * Both date texts are nullable, so a challenge can show neither, but daysLeftText has no default
 * and must be passed explicitly.
 */
data class ChallengeViewState(
    val id: String,
    val title: String,
    val description: String,
    val status: ChallengeStatus,
    val target: Int,
    val progress: Int,
    val progressText: String,
    val endDateTimeText: String? = null,
    val daysLeftText: String?,
    val imageUrl: String? = null,
    val image: ImageBitmap? = null,
    val lottieUrl: String? = null,
    val backgroundColor: Color
)
