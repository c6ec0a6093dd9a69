/*
 * Constants for RedeemPromoActivity: its intent extra key and the loader's animation duration.
 */
@file:JvmName("RedeemPromoActivityKt")

package com.dranoza.dranoza.ui.account.credits

const val PROMO_CODE_EXTRA = "PROMO_CODE_EXTRA"

internal const val ANIMATION_DURATION_MS = 1000L
