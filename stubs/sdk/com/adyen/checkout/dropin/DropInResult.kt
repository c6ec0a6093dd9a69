/*
 * Stand-in for com.adyen.checkout.dropin.DropInResult, DropInCallback, DropInServiceResult and
 * ErrorDialog of the Adyen Checkout Android SDK v5 (not served at v5).
 */
package com.adyen.checkout.dropin


/**
 * How a drop-in session ended, as the app receives it.
 */
sealed class DropInResult {
    class CancelledByUser : DropInResult()

    class Error(val reason: String?) : DropInResult()

    /** result is the result code the app's service finished with, e.g. "Authorised". */
    class Finished(val result: String) : DropInResult()
}

fun interface DropInCallback {
    fun onDropInResult(dropInResult: DropInResult?)
}

/**
 * What the app's drop-in service answers to a submit or to additional details.
 */
sealed class DropInServiceResult {
    class Finished(val result: String) : DropInServiceResult()

    class Action(val action: com.adyen.checkout.components.core.action.Action) : DropInServiceResult()

    class Error(val errorDialog: ErrorDialog? = null) : DropInServiceResult()
}

/**
 * The message shown to the shopper; dismissDropIn ends the drop-in with that error.
 */
data class ErrorDialog(
    val message: String? = null,
    val dismissDropIn: Boolean = false,
    val title: String? = null
)
