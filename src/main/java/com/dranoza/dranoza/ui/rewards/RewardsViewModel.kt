package com.dranoza.dranoza.ui.rewards

private const val REWARD_EXPIRING_KEY = "REWARD_EXPIRING_KEY"
private const val UPCOMING_BOOKING_KEY = "UPCOMING_BOOKING_KEY"

private const val REWARD_CARD_HEIGHT = 183
/**
 * The milestone card is 17 taller than the plain one.
 */
private const val REWARD_CARD_HEIGHT_WITH_MILESTONE = 200

const val REWARD_REDEEMED_VALUE = "Value"
