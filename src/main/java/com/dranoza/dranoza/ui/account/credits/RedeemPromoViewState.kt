/*
 * Holds an immutable snapshot of the redeem-promo screen. The defaults describe the idle, editable
 * state, and each view-model helper overrides only the fields it needs.
 */
package com.dranoza.dranoza.ui.account.credits

import android.view.View

data class RedeemPromoViewState(
    val buttonEnabled: Boolean = true,
    val showClearButton: Boolean = true,
    val buttonLoading: Boolean = false,
    val showErrorTextBackground: Boolean = false,
    val invalidTextVisibility: Int = View.INVISIBLE,
    val showSnackbar: Boolean = false,
    val snackbarMessage: String = ""
)
