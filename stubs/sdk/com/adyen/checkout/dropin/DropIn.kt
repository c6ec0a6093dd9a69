/*
 * Stand-in for com.adyen.checkout.dropin.DropIn of the Adyen Checkout Android SDK v5 (not served at
 * v5). Starts the stand-in drop-in screen (DropInActivity) and turns its answer into a DropInResult.
 */
package com.adyen.checkout.dropin

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.dropin.internal.ui.DropInActivity
import com.adyen.checkout.dropin.internal.ui.model.DropInResultContractParams

object DropIn {

    @JvmStatic
    fun registerForDropInResult(
        caller: ActivityResultCaller,
        callback: DropInCallback
    ): ActivityResultLauncher<DropInResultContractParams> =
        caller.registerForActivityResult(DropInResultContract()) { callback.onDropInResult(it) }

    /** For a caller that is its own callback. */
    @JvmStatic
    fun <T> registerForDropInResult(caller: T): ActivityResultLauncher<DropInResultContractParams>
        where T : ActivityResultCaller, T : DropInCallback = registerForDropInResult(caller, caller)

    /**
     * Opens the drop-in. serviceClass is the app's DropInService; when it is not given, the one the
     * app declares in its manifest is used.
     */
    @JvmStatic
    @JvmOverloads
    fun startPayment(
        context: Context,
        dropInLauncher: ActivityResultLauncher<DropInResultContractParams>,
        paymentMethodsApiResponse: PaymentMethodsApiResponse,
        checkoutConfiguration: CheckoutConfiguration,
        serviceClass: Class<out DropInService>? = null
    ) {
        dropInLauncher.launch(DropInResultContractParams(checkoutConfiguration, paymentMethodsApiResponse, serviceClass))
    }
}

/**
 * Carries the params to DropInActivity and reads its answer.
 */
class DropInResultContract : ActivityResultContract<DropInResultContractParams, DropInResult?>() {

    override fun createIntent(context: Context, input: DropInResultContractParams): Intent =
        DropInActivity.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): DropInResult? {
        if (resultCode == Activity.RESULT_CANCELED && intent == null) return DropInResult.CancelledByUser()
        return when (intent?.getStringExtra(DropInActivity.EXTRA_RESULT_TYPE)) {
            DropInActivity.RESULT_FINISHED ->
                DropInResult.Finished(intent.getStringExtra(DropInActivity.EXTRA_RESULT).orEmpty())
            DropInActivity.RESULT_ERROR -> DropInResult.Error(intent.getStringExtra(DropInActivity.EXTRA_RESULT))
            DropInActivity.RESULT_CANCELLED -> DropInResult.CancelledByUser()
            else -> null
        }
    }
}
