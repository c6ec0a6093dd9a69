/*
 * Declares a public key constant and a file-private banner presentation time constant.
 */
package com.dranoza.dranoza.ui.book

const val CRYSTAL_CLEAR_KEY = "CRYSTAL_CLEAR_KEY"

private const val ACCOUNT_BANNER_PRESENTATION_TIME = 6_000L
