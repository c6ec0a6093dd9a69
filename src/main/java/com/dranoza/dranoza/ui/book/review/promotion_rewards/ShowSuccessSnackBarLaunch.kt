/*
 * Shows a short success snackbar with the given message on successSnackBarHostState; because
 * showSnackbar suspends, the launched coroutine waits until the snackbar is dismissed.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards

import androidx.compose.material.SnackbarDuration
import androidx.lifecycle.viewModelScope

internal fun PromotionViewModel.showSuccessSnackBarLaunch(error: ((Throwable) -> Unit)?, finally: (() -> Unit)?, message: String) {
    viewModelScope.doLaunch(onError = { error?.invoke(it) }, onFinally = { finally?.invoke() }){
        successSnackBarHostState.showSnackbar(
            message = message,
            duration = SnackbarDuration.Short
        )
    }
}
