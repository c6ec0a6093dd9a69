package com.adyen.checkout.dropin.service

/**
 * The Result class for when a call from a [RecurringDropInService] finishes.
 */
sealed class RecurringDropInServiceResult : BaseDropInServiceResult() {

    /**
     * Call this when the recurring call has failed.
     *
     * @param errorMessage An optional message to give more details about the error.
     * @param reason [String] An optional reason which can be handled specific to the Error.
     * @param dismissDropIn [Boolean] - Should this error result in the DropIn UI being dismissed?
     */
    class Error(
        override val errorMessage: String? = null,
        override val reason: String? = null,
        override val dismissDropIn: Boolean = false,
    ) : RecurringDropInServiceResult(), DropInServiceResultError
}
