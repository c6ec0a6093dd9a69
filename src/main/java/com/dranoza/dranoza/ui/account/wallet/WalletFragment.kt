package com.dranoza.dranoza.ui.account.wallet

/**
 * Whoever sends and whoever listens for the wallet result must use this exact string.
 */
const val WALLET_RESULT_KEY = "WALLET_RESULT_KEY"
