package com.dranoza.dranoza.ui.account

const val ACCOUNT_VIEW_NAME = "Account"
/**
 * Pause labels as compile-time constants, usable in annotations and when branches.
 */
const val CURRENT_PAUSE = "Current"
const val FUTURE_PAUSE = "Future"
