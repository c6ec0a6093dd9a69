package com.dranoza.dranoza.ui.account.dialogs

/**
 * Length of one spin of the accept loading indicator.
 */
private const val ANIMATION_DURATION_MS = 1000

/**
 * Shared by newInstance and initViewModel; both must use this key.
 */
const val HOME_COUNTRY_KEY = "HOME_COUNTRY_KEY"
