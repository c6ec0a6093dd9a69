package com.dranoza.dranoza.ui.drive.report.hubdamagecar

/**
 * Each value equals its constant name, which keeps the three keys distinct.
 */
const val DAMAGE_CAR_HUB_RESULT_KEY = "DAMAGE_CAR_HUB_RESULT_KEY"

const val DAMAGE_CAR_HUB_REQUEST_KEY = "DAMAGE_CAR_HUB_REQUEST_KEY"

const val DAMAGE_CAR_HUB_KEY = "DAMAGE_CAR_HUB_KEY"
