/*
 * Holds one challenge's details and progress as an immutable value that implements Java
 * Serializable, so it can be written out and restored as a whole.
 */
package com.dranoza.dranoza.model

import java.io.Serializable
import java.time.LocalDateTime

/**
 * The nullable fields default to null and conditions defaults to an empty list, so a caller must
 * pass only the identifying text, status, target, progress, currency, daysLeft, rewardValue and
 * rewardDiscountType.
 */
data class ChallengeDetail(
    val id: String,
    val name: String,
    val title: String,
    val description: String,
    val campaignId: String,
    val status: ChallengeStatus,
    val achievementStatus: String? = null,
    val target: Int,
    val progress: Int,
    val startDate: LocalDateTime? = null,
    val endDate: LocalDateTime? = null,
    val expirationDate: LocalDateTime? = null,
    val completionDate: LocalDateTime? = null,
    val currency: String,
    val daysLeft: Int,
    val imageUrl: String? = null,
    val backgroundColor: String? = null,
    val lottieUrl: String? = null,
    val rewardValue: Int,
    val conditions: List<ChallengeCondition> = emptyList(),
    val rewardDiscountType: RewardDiscountType
) : Serializable
