package com.dranoza.dranoza.ui.account.wallet.payment_selection

/**
 * These keys are matched by exact string, so renaming one breaks any lookup using it.
 */
const val SELECT_PAYMENT_OPTION_RESULT_KEY = "SELECT_PAYMENT_OPTION_RESULT_KEY"
const val SELECT_PAYMENT_OPTION_KEY = "SELECT_PAYMENT_OPTION_KEY"
