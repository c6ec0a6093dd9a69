/*
 * Each public function fetches from AdyenRepository and passes the Result, together with the
 * AdyenUsage naming its flow, to toResponse(). toResponse() yields Empty when nothing usable came
 * back, Error on failure, and otherwise Success with the AdyenConfig from buildConfig(). Setting a
 * payment method sends only the home country, while the stored-card flow also forwards the
 * processor reference and token.
 */
package com.dranoza.dranoza.ui.account.adyen

import com.adyen.checkout.adyen3ds2.Adyen3DS2Configuration
import com.adyen.checkout.card.AddressConfiguration
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.core.Environment
import com.dranoza.dranoza.ApiEndpointProvider
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AdyenRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.adyen.AdyenConfig
import com.dranoza.dranoza.api.repositories.adyen.PaymentMethodRequest
import com.dranoza.dranoza.api.repositories.adyen.StoredPaymentMethodsRequest
import com.dranoza.dranoza.api.rest.AdyenUsage
import com.dranoza.dranoza.helpers.ResourceHelper
import java.util.Locale
import javax.inject.Inject

/**
 * Fetches the Adyen payment methods for a flow (set a payment method, pay with a stored card, pay
 * with Google Pay) and turns the answer into the configuration the drop-in starts with.
 */
class AdyenUseCase @Inject constructor(
    private val adyenRepository: AdyenRepository,
    private val resourceHelper: ResourceHelper,
    private val apiEndpointProvider: ApiEndpointProvider,
) {

    /** Payment methods for adding or replacing the card of [request]'s billing option. */
    suspend fun getAdyenPaymentMethods(request: AdyenPaymentMethodNavigationRequest): PaymentsMethodsResponse =
        toResponse(
            adyenRepository.fetchPaymentsMethods(PaymentMethodRequest(countryIso = request.homeCountryIso)),
            AdyenUsage.SET_PAYMENT_METHOD,
        )

    /** Google Pay for a booking payment. */
    suspend fun getGooglePayPaymentMethod(request: PaymentMethodRequest): PaymentsMethodsResponse =
        toResponse(adyenRepository.fetchPaymentsMethods(request), AdyenUsage.GOOGLE_PAY_BOOKING)

    /** The stored card named by [request] for a booking payment. */
    suspend fun getAdyenStoredPaymentMethods(request: StoredPaymentMethodsRequest): PaymentsMethodsResponse =
        toResponse(
            adyenRepository.fetchStoredPaymentMethods(
                PaymentMethodRequest(
                    countryIso = request.countryIso,
                    processorReference = request.processorReference,
                    processorToken = request.processorToken,
                )
            ),
            AdyenUsage.STORED_PAYMENT_BOOKING,
        )

    /**
     * Failure keeps the backend message and falls back to the generic one when that message is
     * null; NetworkFailure always yields the generic message.
     */
    private fun toResponse(result: Result<PaymentMethodsApiResponse>, usage: AdyenUsage): PaymentsMethodsResponse =
        when (result) {
            is Result.Success -> {
                val methods = result.data
                // Both lists must be null or empty for Empty: no regular methods but one stored
                // card still gives Success.
                if (methods == null || (methods.paymentMethods.isNullOrEmpty() && methods.storedPaymentMethods.isNullOrEmpty())) {
                    PaymentsMethodsResponse.Empty
                } else {
                    PaymentsMethodsResponse.Success(buildConfig(methods, usage))
                }
            }
            is Result.Failure -> PaymentsMethodsResponse.Error(result.message ?: resourceHelper.genericFailureMessage)
            is Result.NetworkFailure -> PaymentsMethodsResponse.Error(resourceHelper.genericFailureMessage)
        }

    private fun buildConfig(methods: PaymentMethodsApiResponse, usage: AdyenUsage): AdyenConfig {
        // Production endpoints use the Adyen EUROPE environment; every other endpoint uses TEST.
        val environment = if (apiEndpointProvider.isUsingProduction) Environment.EUROPE else Environment.TEST
        val clientKey = resourceHelper.getString(R.string.adyen_client_key)
        // Read on every call, so a change of device locale applies to the next fetch; the card and
        // 3DS2 configurations share it.
        val locale = Locale.getDefault()
        // The card form collects a postal code as the address and requires the holder name.
        val cardConfiguration = CardConfiguration.Builder(locale, environment, clientKey)
            .setAddressConfiguration(AddressConfiguration.PostalCode())
            .setHolderNameRequired(true)
            .build()
        // 3DS2 challenges use the same locale, environment and key as the card form.
        val threeDS2Configuration = Adyen3DS2Configuration.Builder(locale, environment, clientKey).build()
        // The environment and client key are also stored on their own, next to the configurations
        // built from them, and usage tells the consumer which flow this is.
        return AdyenConfig(
            paymentMethodsApiResponse = methods,
            cardConfiguration = cardConfiguration,
            adyen3DS2Configuration = threeDS2Configuration,
            environment = environment,
            clientKey = clientKey,
            adyenUsage = usage,
        )
    }
}
