package com.dranoza.dranoza.ui.search

/**
 * Card height in dp used when no thermometer is shown.
 */
const val NO_THERMOMETER_CARD_HEIGHT_DP = 126
