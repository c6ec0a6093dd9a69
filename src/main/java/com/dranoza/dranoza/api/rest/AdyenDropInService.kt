/*
 * Sends drop-in payment submissions and follow-up action details to the backend and reports the
 * outcome back to the drop-in. Each callback serializes the component data, builds a request body
 * with adyenHelper, and sends it through adyenRepository on the IO dispatcher. It then returns the
 * helper's handled response through sendResult. The companion's adyenUsage is read at submit time,
 * so setAdyenUsage must run before the drop-in submits for a non-default mode to take effect.
 */
package com.dranoza.dranoza.api.rest

import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.PaymentComponentState
import com.adyen.checkout.dropin.DropInServiceResult
import com.adyen.checkout.dropin.ErrorDialog
import com.adyen.checkout.redirect.RedirectComponent
import com.dranoza.dranoza.api.repositories.AdyenRepository
import com.dranoza.dranoza.api.repositories.adyen.AdyenHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class AdyenDropInService : Hilt_AdyenDropInService() {

    @Inject
    lateinit var adyenHelper: AdyenHelper

    @Inject
    lateinit var adyenRepository: AdyenRepository

    /**
     * runBlocking holds the calling thread until the network call and sendResult finish.
     */
    override fun onSubmit(state: PaymentComponentState<*>) {
        runBlocking {
            // Starts as an error dialog result and is replaced by whatever handleResponse returns.
            var result: DropInServiceResult =
                DropInServiceResult.Error(ErrorDialog("IOException", true))
            val job = async(Dispatchers.IO) {
                val details = PaymentComponentData.SERIALIZER.serialize(state.data)
                // Both booking values record a payment and also pass the usage into the request
                // body, while SET_PAYMENT_METHOD only sends a verification request, which takes no
                // usage.
                val res = if (adyenUsage != AdyenUsage.SET_PAYMENT_METHOD) {
                    adyenRepository.recordPayment(
                        adyenHelper.getPaymentsRequestBody(
                            details,
                            RedirectComponent.getReturnUrl(this@AdyenDropInService),
                            adyenUsage
                        )
                    )
                } else {
                    adyenRepository.verifyPayments(
                        adyenHelper.getVerifyPaymentRequestBody(
                            details,
                            RedirectComponent.getReturnUrl(this@AdyenDropInService)
                        )
                    )
                }
                result = adyenHelper.handleResponse(res)
            }
            // Awaiting first ensures result already holds the handled response before it is sent.
            job.await()
            this@AdyenDropInService.sendResult(result)
        }
    }

    /**
     * Handles the follow-up step after an action such as a redirect. It always fetches payment
     * details, whatever adyenUsage is set to.
     */
    override fun onAdditionalDetails(actionComponentData: ActionComponentData) {
        runBlocking {
            var result: DropInServiceResult =
                DropInServiceResult.Error(ErrorDialog("IOException", true))
            val job = async(Dispatchers.IO) {
                val details = ActionComponentData.SERIALIZER.serialize(actionComponentData)
                val res = adyenRepository.fetchPaymentsDetails(
                    adyenHelper.getPaymentDetailsRequestBody(details)
                )
                result = adyenHelper.handleResponse(res)
            }
            job.await()
            this@AdyenDropInService.sendResult(result)
        }
    }

    companion object {
        /**
         * Process-wide state shared by every service instance. It defaults to
         * STORED_PAYMENT_BOOKING.
         */
        var adyenUsage: AdyenUsage = AdyenUsage.STORED_PAYMENT_BOOKING
            private set

        fun setAdyenUsage(usage: AdyenUsage) {
            adyenUsage = usage
        }
    }
}
