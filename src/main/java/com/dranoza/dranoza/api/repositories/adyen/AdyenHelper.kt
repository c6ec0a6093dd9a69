/*
 * Builds backend request bodies for payments, payment details and payment verification from the
 * JSON that Adyen components produce, and turns the backend's payment response into a drop-in
 * result. Each body mixes component fields (amount, payment method, billing address) with account
 * and driver data from the repositories and fixed channel, origin and processing constants. Being
 * a singleton, the helper keeps state between calls: callers set referenceId and bookingData
 * before getPaymentsRequestBody, and the holder name, postal code and billing address captured
 * while parsing are attached later to an authorised response in handleResponse. Finished and
 * failed outcomes go to the notifier; action results are returned without notifying.
 */
package com.dranoza.dranoza.api.repositories.adyen

import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.dropin.DropInServiceResult
import com.adyen.checkout.dropin.ErrorDialog
import com.dranoza.dranoza.api.bridge.ApiAmount
import com.dranoza.dranoza.api.bridge.ApiPaymentDetailsRequestBody
import com.dranoza.dranoza.api.bridge.ApiPaymentRequestBody
import com.dranoza.dranoza.api.bridge.ApiVerifyPaymentRequest
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.rest.AdyenNotifier
import com.dranoza.dranoza.api.rest.AdyenUsage
import com.dranoza.dranoza.helpers.GsonFactory
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.model.BillingOption
import com.dranoza.dranoza.shared.UserAgentFactory
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import java.io.IOException
import java.net.Inet4Address
import java.net.NetworkInterface
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

/**
 * JSON keys read from the component output.
 */
private const val AMOUNT = "amount"
private const val DETAILS = "details"
/**
 * Sent as the origin of both payments and verification requests.
 */
private const val ORIGIN_PARAMETER = "https://payments-origin.example"
private const val BILLING_ADDRESS = "billingAddress"
private const val PAYMENT_METHOD_JSON_FIELD = "paymentMethod"
/**
 * Result code used when a successful response has neither an action nor a result code.
 */
private const val EMPTY_RESULT_CODE = "EMPTY"

const val ANDROID_CHANNEL = "Android"
const val BOOKING = "BOOKING"
/**
 * Booking payments use this processing model; verification sends RECURRING_PROCESSING_MODEL
 * instead.
 */
const val RECURRING_PROCESSING_MODEL_BOOKING = "CARD_ON_FILE"
const val ADYEN_AUTH = "ContAuth"
const val ADYEN_ECOMMERCE = "Ecommerce"
const val RECURRING_PROCESSING_MODEL = "Subscription"
/**
 * Accept header reported in BrowserInfo together with the user agent.
 */
const val acceptHeader =
    "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8"

@Singleton
class AdyenHelper @Inject constructor(
    val driverRepository: DriverRepository,
    val accountRepository: AccountRepository,
    val userAgentFactory: UserAgentFactory,
    val resourceHelper: ResourceHelper,
    val adyenNotifier: AdyenNotifier,
    val tracker: Tracker,
    val threeDS2SdkVersionProvider: ThreeDS2SdkVersionProvider
) {
    /**
     * Read each time getPaymentsRequestBody runs; the helper never changes it, so whatever a
     * caller last assigned is sent.
     */
    var referenceId: String = ""
    var bookingData: BookingData? = null

    /**
     * Remembered from the last parsed payment method and attached only to an authorised response.
     */
    private var holderName: String? = null
    /**
     * Set only when a verification request carries a billing address.
     */
    private var postalCode: String? = null

    /**
     * Assigned only by getVerifyPaymentRequestBody; handleResponse hands on whatever value it last
     * received, or null if it was never set.
     */
    private var currentRequestBillingAddress: BillingAddress? = null

    // First non-loopback IPv4 address found on any network interface, or "" if none
    private fun getIpAddress(): String {
        // The return inside the lambda leaves getIpAddress directly, so the scan stops at the
        // first interface with a match; map only drives the loop and its result is dropped.
        NetworkInterface.getNetworkInterfaces()?.toList()?.map { networkInterface ->
            networkInterface.inetAddresses?.toList()?.find {
                !it.isLoopbackAddress && it is Inet4Address
            }?.hostAddress?.let {
                return it
            }
        }

        return ""
    }

    private fun getShopperEmail(): String? {
        // Null when the repository has no cached driver result.
        return driverRepository.getCachedResult()?.driver?.email
    }

    private fun getShopperReference(): String? {
        // Prefers the primary billing option's processor reference and falls back to the selected
        // account id.
        return accountRepository.selectedAccount.primaryBillingOption.processorReference
            ?: accountRepository.selectedAccountId
    }

    private fun getBrowserInfo(): BrowserInfo {
        return BrowserInfo(
            userAgentFactory.userAgent,
            acceptHeader
        )
    }

    private fun getCountryIso(): String? {
        // Uses the first two letters of the currency code as the country, e.g. "USD" gives "US"; a
        // null code or one of two characters or fewer gives null.
        return accountRepository.selectedAccount.currencyIso?.takeIf { it.length > 2 }?.take(2)
    }

    private fun getAmount(paymentComponentJson: JSONObject): ApiAmount? {
        if (paymentComponentJson.has(AMOUNT)) {
            val amount = paymentComponentJson.getJSONObject(AMOUNT)
            return GsonFactory.gson().fromJson(amount.toString(), ApiAmount::class.java)
        }

        return null
    }

    private fun getBillingAddress(paymentComponentJson: JSONObject): BillingAddress {
        if (paymentComponentJson.has(BILLING_ADDRESS)) {
            val billingAddress = paymentComponentJson.getJSONObject(BILLING_ADDRESS)
            val address = GsonFactory.gson().fromJson(billingAddress.toString(), BillingAddress::class.java)
            // Side effect: the postal code is kept for an authorised response and tracked right
            // away.
            postalCode = address.postalCode

            trackPostalCode()

            return address
        }

        // Without the key the stored postal code is left unchanged and nothing is tracked.
        return BillingAddress()
    }

    private fun getPaymentMethods(paymentComponentJson: JSONObject): DranozaPaymentMethod {
        if (paymentComponentJson.has(PAYMENT_METHOD_JSON_FIELD)) {
            val paymentMethod = paymentComponentJson.getJSONObject(PAYMENT_METHOD_JSON_FIELD)
            // The parsed method is copied so it carries the 3DS2 SDK version from the provider;
            // the holder name is kept for handleResponse.
            return GsonFactory.gson().fromJson(paymentMethod.toString(), DranozaPaymentMethod::class.java).let {
                holderName = it.holderName
                it.copy(threeDS2SdkVersion = threeDS2SdkVersionProvider.getSdkVersion())
            }
        }

        // Without the key holderName keeps its previous value.
        return DranozaPaymentMethod()
    }

    fun getPaymentDetailsRequestBody(actionComponentJson: JSONObject): ApiPaymentDetailsRequestBody {
        // Only the presence of details is checked, then the whole JSON is parsed, so any top-level
        // keys matching the body's fields are filled too.
        if (actionComponentJson.has(DETAILS)) {
            return GsonFactory.gson().fromJson(
                actionComponentJson.toString(),
                ApiPaymentDetailsRequestBody::class.java
            )
        }
        return ApiPaymentDetailsRequestBody()
    }

    fun getPaymentsRequestBody(
        paymentComponentJson: JSONObject,
        returnUrl: String,
        adyenUsage: AdyenUsage
    ): ApiPaymentRequestBody {

        // Building this body calls getPaymentMethods, which also updates holderName.
        val requestData = ApiPaymentRequestBody(
            amount = getAmount(paymentComponentJson),
            currencyIso = accountRepository.selectedAccount.currencyIso,
            shopperEmail = getShopperEmail(),
            shopperIP = getIpAddress(),
            channel = ANDROID_CHANNEL,
            origin = ORIGIN_PARAMETER,
            returnUrl = returnUrl,
            paymentMethod = getPaymentMethods(paymentComponentJson),
            countryIso = getCountryIso(),
            shopperReference = getShopperReference(),
            referenceId = referenceId,
            chargeType = BOOKING,
            browserInfo = getBrowserInfo(),
            bookingData = bookingData
        )

        // Api Payments have many fields we do not need in case of Google Pay Booking
        if (adyenUsage != AdyenUsage.GOOGLE_PAY_BOOKING) {
            // For all other usages the billing address comes from the account's primary billing
            // option, not the component JSON, and the method is stored for card-on-file reuse.
            requestData.run {
                billingAddress = mapBilling(accountRepository.selectedAccount.primaryBillingOption)
                storePaymentMethod = true
                shopperInteraction = ADYEN_AUTH
                recurringProcessingModel = RECURRING_PROCESSING_MODEL_BOOKING
            }
        }

        return requestData
    }

    /**
     * Copies the billing option field by field into the request's address type.
     */
    private fun mapBilling(billing: BillingOption) = BillingAddress(
        country = billing.country,
        city = billing.city,
        street = billing.street,
        houseNumberOrName = billing.houseNumberOrName,
        stateOrProvince = billing.stateOrProvince,
        postalCode = billing.postalCode
    )

    fun getVerifyPaymentRequestBody(
        paymentComponentJson: JSONObject,
        returnUrl: String
    ): ApiVerifyPaymentRequest {
        // Kept so an authorised result in handleResponse gets this address; parsing it also
        // updates and tracks postalCode.
        currentRequestBillingAddress = getBillingAddress(paymentComponentJson)

        // Arguments are positional, so their order must follow the ApiVerifyPaymentRequest
        // constructor.
        return ApiVerifyPaymentRequest(
            accountRepository.selectedAccount.currencyIso,
            getPaymentMethods(paymentComponentJson),
            currentRequestBillingAddress,
            getBrowserInfo(),
            getShopperEmail(),
            getIpAddress(),
            ANDROID_CHANNEL,
            ORIGIN_PARAMETER,
            returnUrl,
            ADYEN_ECOMMERCE,
            true,
            getCountryIso(),
            getShopperReference(),
            RECURRING_PROCESSING_MODEL
        )
    }

    fun handleResponse(
        paymentsResult: Result<PaymentResponse>
    ): DropInServiceResult {
        try {
            // Any result other than Success becomes null and falls through to the error path.
            val result: PaymentResponse? = when (paymentsResult) {
                is Result.Success -> paymentsResult.data
                else -> null
            }

            if (result is PaymentResponse.Success) {
                // An action is serialized with Gson and parsed again by Adyen's action serializer
                // so drop-in can run it; nothing is notified here.
                return result.action?.let { action ->
                    val gsonResponse = GsonFactory.gson().toJson(action)
                    DropInServiceResult.Action(
                        Action.SERIALIZER.deserialize(JSONObject(gsonResponse))
                    )
                } ?: run {
                    // A null result code becomes "EMPTY", which is both notified and returned in
                    // Finished.
                    val resultCode = result.resultCode ?: EMPTY_RESULT_CODE
                    sendResultData(result, currentRequestBillingAddress, resultCode)

                    DropInServiceResult.Finished(resultCode)
                }
            }

            // Reached for a failed Result, null data or a response that is not
            // PaymentResponse.Success.
            adyenNotifier.notify(PaymentResponse.Failure)
            return DropInServiceResult.Error(
                ErrorDialog(message = resourceHelper.genericFailureMessage)
            )
        } catch (e: IOException) {
            adyenNotifier.notify(PaymentResponse.Failure)
            return DropInServiceResult.Error(
                ErrorDialog(message = resourceHelper.genericFailureMessage)
            )
        }
    }

    private fun sendResultData(
        paymentResponse: PaymentResponse.Success,
        billingAddress: BillingAddress?,
        resultCode: String
    ) {

        // Only "Authorised" gets the captured holder name, postal code and billing address; other
        // codes are notified without them.
        if (resultCode == "Authorised") {
            paymentResponse.holderName = holderName
            paymentResponse.postalCode = postalCode
            paymentResponse.billingAddress = billingAddress
        }

        adyenNotifier.notify(paymentResponse)
    }

    private fun trackPostalCode() {
        // A missing postal code is tracked as "Unavailable".
        val trackedPostalCode = postalCode ?: "Unavailable"

        val eventAttribute = EventAttribute(
            "postalCode_str", trackedPostalCode
        )
        tracker.track(Tracker.TrackableAction.POSTAL_CODE_ACTION, eventAttribute)
    }
}
