/*
 * Answers whether Google Pay can be used and supplies the default allowed card methods as JSON.
 * isReadyToPay checks the feature switch first, then Play services availability, and only then
 * sends a request to the SDK. That request is built by serializing a default BasePaymentRequest
 * with Gson and passing it to the lazily created PaymentsClient. The nested data classes hold the
 * request's default values, and getBaseAllowedMethods reuses them, with the card lists taken from
 * file-level constants.
 */
package com.dranoza.dranoza.api.googleapi.gpay

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.dranoza.dranoza.helpers.GsonFactory
import com.dranoza.dranoza.shared.BuildConfigAdapter
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.tasks.await
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Utility that wraps around the Google Pay SDK
@Singleton
class GPayHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    val buildConfigAdapter: BuildConfigAdapter,
    val featureSwitch: FeatureSwitch
) {

    /**
     * The client is created on first access, so the wallet environment is fixed when a readiness
     * check first reaches the SDK.
     */
    private val client: PaymentsClient by lazy {
        createPaymentsClient(context)
    }

    private fun createPaymentsClient(context: Context): PaymentsClient {
        // Release builds use the production wallet environment; every other build uses the test
        // environment.
        val walletOptions = Wallet.WalletOptions.Builder().setEnvironment(
            if (buildConfigAdapter.isRelease) WalletConstants.ENVIRONMENT_PRODUCTION
            else WalletConstants.ENVIRONMENT_TEST
        ).build()
        return Wallet.getPaymentsClient(context, walletOptions)
    }

    /**
     * Returns null if the JSON can't be parsed; isReadyToPay treats that as not ready.
     */
    private fun createReadyToPayRequest(): IsReadyToPayRequest? {
        return try {
            val readyToPayRequest: BasePaymentRequest = BasePaymentRequest()
            // Serializes the default tree: apiVersion 2, minor 0, one CARD method, and
            // existingPaymentMethodRequired true.
            GsonFactory.gson().toJson(readyToPayRequest).run {
                IsReadyToPayRequest.fromJson(this)
            }
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * Builds a one-element array string shaped like [{"type":"CARD","parameters":{...}}] from the
     * defaults, without touching the client.
     */
    fun getBaseAllowedMethods(): String {
        return JSONArray()
            .put(
                JSONObject(
                    GsonFactory.gson().toJson(BasePaymentRequest.BaseCardPaymentMethod())
                )
            ).toString()
    }

    /**
     * Validate the payment methods that are available for use
     *
     * @return `true` when payment methods are available; `false` otherwise
     */
    suspend fun isReadyToPay(): Boolean {
        // With the feature flag enabled Google Pay is reported as available without asking the SDK
        return if(featureSwitch.isEnabled(FeatureFlag.ENABLE_GOOGLE_PAY)){
            true
        }
        else if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                context,
                GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
            ) != ConnectionResult.SUCCESS
        ) {
            // When Play services aren't available, the SDK is never asked.
            false
        } else {
            createReadyToPayRequest()?.run {
                val task = client.isReadyToPay(this)
                // Suspends until the task completes; a null result counts as false, and a failed
                // task throws out of this method.
                task.await() ?: false
            } ?: false
        }
    }

    /**
     * The defaults form the whole readiness request, so changing one alters what the SDK is asked.
     */
    data class BasePaymentRequest(
        val apiVersion: Int = 2,
        val apiVersionMinor: Int = 0,
        val allowedPaymentMethods: List<BaseCardPaymentMethod> = listOf(
            BaseCardPaymentMethod()
        ),
        val existingPaymentMethodRequired: Boolean = true,
    ) : Serializable {
        data class BaseCardPaymentMethod(
            val type: String = "CARD",
            val parameters: BaseParameters = BaseParameters()
        ) : Serializable {
            data class BaseParameters(
                val allowedAuthMethods: List<String> = allowedCardAuthMethods,
                val allowedCardNetworks: List<String> = allowedCardAuthNetworks,
                val billingAddressRequired: Boolean = true,
                val billingAddressParameters: BaseParam = BaseParam()
            ) : Serializable {
                /**
                 * Requests the full billing address format for each card method.
                 */
                data class BaseParam(
                    val format: String = "FULL"
                )
            }
        }
    }

}
