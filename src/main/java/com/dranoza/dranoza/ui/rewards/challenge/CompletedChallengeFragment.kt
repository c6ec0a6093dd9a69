package com.dranoza.dranoza.ui.rewards.challenge

/**
 * The value equals the constant's own name, so any code using the constant reads and writes the
 * same entry.
 */
const val COMPLETED_CHALLENGE_KEY = "COMPLETED_CHALLENGE_KEY"
