/*
 * Holds one challenge as an immutable value: its campaign link, status, target and progress
 * counts, optional dates, reward and display assets.
 */
package com.dranoza.dranoza.model

import java.io.Serializable
import java.time.LocalDateTime

/**
 * Serializable; the dates and asset fields default to null, but nullable daysLeft must still be
 * passed.
 */
data class Challenge(
    val id: String,
    val name: String,
    val title: String,
    val description: String,
    val campaignId: String,
    val status: ChallengeStatus,
    val target: Int,
    val progress: Int,
    val startDate: LocalDateTime? = null,
    val endDate: LocalDateTime? = null,
    val currency: String,
    val expirationDate: LocalDateTime? = null,
    val daysLeft: Int?,
    val rewardValue: Int,
    val imageUrl: String? = null,
    val backgroundColor: String? = null,
    val lottieUrl: String? = null,
    val showCompletedNotification: Boolean
): Serializable
