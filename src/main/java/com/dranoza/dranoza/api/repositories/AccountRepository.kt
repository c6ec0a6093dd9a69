package com.dranoza.dranoza.api.repositories

/**
 * Editing these strings loses values already saved under the old keys.
 */
const val PREFERENCE_KEY_SELECTED_ACCOUNT_ID = "PREFERENCE_KEY_SELECTED_ACCOUNT_ID"
const val BILLING_OPTION_KEY = "BILLING_OPTION_KEY"

const val UBER_AFFILIATE_NAME = "UBER"
