/*
 * Stand-in for the drop-in screen (com.adyen.checkout.dropin.internal.ui.DropInActivity) of the
 * Adyen Checkout Android SDK v5 (not served at v5). A plain form: pay with a stored card or enter a
 * card. It approves nothing itself: what the shopper submits goes to the app's DropInService, which
 * makes the app's own server calls, and the screen ends with the result the service sends back.
 * Card data is not encrypted here; entered values go out in Adyen's plain test form
 * ("test_" + value). Actions (redirect, 3DS2) cannot be shown and end the drop-in with an error.
 */
package com.adyen.checkout.dropin.internal.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.IBinder
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.adyen.checkout.card.AddressConfiguration
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.components.core.Address
import com.adyen.checkout.components.core.CardPaymentMethod
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.PaymentComponentState
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.adyen.checkout.dropin.DropInService
import com.adyen.checkout.dropin.DropInServiceResult
import com.adyen.checkout.dropin.internal.ui.model.DropInResultContractParams
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class DropInActivity : Activity(), ServiceConnection, DropInService.ResultListener {

    private var params: DropInResultContractParams? = null
    private var sessionId: String? = null
    private var dropInService: DropInService? = null
    private var serviceClass: Class<out DropInService>? = null
    private var bound = false

    private lateinit var statusView: TextView
    private val actionButtons = mutableListOf<Button>()
    private var holderNameInput: EditText? = null
    private var cardNumberInput: EditText? = null
    private var expiryMonthInput: EditText? = null
    private var expiryYearInput: EditText? = null
    private var securityCodeInput: EditText? = null
    private var postalCodeInput: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionId = intent.getStringExtra(EXTRA_SESSION)
        val params = sessionId?.let { sessions[it] }
        if (params == null) {
            finishWith(RESULT_CANCELLED, null)
            return
        }
        this.params = params
        setContentView(buildContent(params))
        setBusy(true)

        val serviceClass = params.serviceClass ?: findDropInService()
        this.serviceClass = serviceClass
        if (serviceClass == null) {
            finishWith(RESULT_ERROR, "No drop-in service is declared")
            return
        }
        bound = bindService(Intent(this, serviceClass), this, Context.BIND_AUTO_CREATE)
        if (!bound) finishWith(RESULT_ERROR, "The drop-in service cannot be started")
    }

    override fun onDestroy() {
        dropInService?.setResultListener(null)
        if (bound) unbindService(this)
        bound = false
        if (isFinishing) sessionId?.let { sessions.remove(it) }
        super.onDestroy()
    }

    /**
     * Back always ends the drop-in as cancelled. The SDK's drop-in first steps back from a payment
     * form to its list of methods.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finishWith(RESULT_CANCELLED, null)
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // A host that binds without running the service (a test host) hands no binder; then the
        // instance it created itself is used.
        val service = (binder as? DropInService.DropInBinder)?.getService()
            ?: serviceClass?.let { DropInService.createdInstance(it) }
            ?: return
        dropInService = service
        service.setResultListener(this)
        setBusy(false)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        dropInService = null
        setBusy(true)
    }

    override fun onDropInServiceResult(result: DropInServiceResult) {
        when (result) {
            is DropInServiceResult.Finished -> finishWith(RESULT_FINISHED, result.result)
            is DropInServiceResult.Error -> {
                val message = result.errorDialog?.message
                if (result.errorDialog?.dismissDropIn == true) {
                    finishWith(RESULT_ERROR, message)
                } else {
                    // An error that does not dismiss is only written into the status text under
                    // the form. The SDK's drop-in shows it in an alert dialog.
                    statusView.text = message ?: "The payment failed"
                    setBusy(false)
                }
            }
            is DropInServiceResult.Action ->
                finishWith(RESULT_ERROR, "This payment needs a step (${result.action.type}) the drop-in cannot show")
        }
    }

    private fun buildContent(params: DropInResultContractParams): View {
        val configuration = params.checkoutConfiguration
        val cardConfiguration = configuration.getConfiguration(CARD_TYPE) as? CardConfiguration
        val response = params.paymentMethodsApiResponse
        val column = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        column.addView(TextView(this).apply { text = "Payment"; textSize = 20f })
        // The value is always treated as hundredths. 1250 EUR shows as "12.50 EUR", and 1000 JPY
        // shows as "10.00 JPY", although Adyen counts JPY in whole units. The SDK formats by each
        // currency's own decimals.
        configuration.amount?.takeIf { it.value >= 0 }?.let { amount ->
            column.addView(TextView(this).apply {
                text = String.format(Locale.US, "%.2f %s", amount.value / 100.0, amount.currency.orEmpty())
            })
        }

        response.storedPaymentMethods.orEmpty().filter { it.id != null }.forEach { stored ->
            column.addView(actionButton(storedLabel(stored)) { submitStored(stored) })
        }

        // Only a card form is ever built. If the response lists only "ideal" and no stored
        // methods, the card form still appears. The SDK's drop-in would offer iDEAL and no card.
        val offersCards = response.paymentMethods.orEmpty().any { it.type == CARD_TYPE } ||
            response.storedPaymentMethods.isNullOrEmpty()
        if (offersCards) {
            if (cardConfiguration?.isHolderNameRequired == true) {
                holderNameInput = input(column, "Name on card", InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
            }
            cardNumberInput = input(column, "Card number", InputType.TYPE_CLASS_NUMBER)
            expiryMonthInput = input(column, "Expiry month (MM)", InputType.TYPE_CLASS_NUMBER)
            expiryYearInput = input(column, "Expiry year (YYYY)", InputType.TYPE_CLASS_NUMBER)
            securityCodeInput = input(column, "Security code", InputType.TYPE_CLASS_NUMBER)
            if (cardConfiguration?.addressConfiguration is AddressConfiguration.PostalCode) {
                postalCodeInput = input(column, "Postal code", InputType.TYPE_CLASS_TEXT)
            }
            column.addView(actionButton(if (configuration.amount != null) "Pay" else "Save card") { submitCard() })
        }

        statusView = TextView(this)
        column.addView(statusView)
        column.addView(Button(this).apply {
            text = "Cancel"
            setOnClickListener { finishWith(RESULT_CANCELLED, null) }
        })
        return ScrollView(this).apply { addView(column) }
    }

    private fun storedLabel(stored: StoredPaymentMethod): String =
        listOfNotNull(stored.brand ?: stored.name, stored.lastFour?.let { "•••• $it" }).joinToString(" ")
            .ifEmpty { "Stored card" }

    private fun actionButton(label: String, onClick: () -> Unit): Button = Button(this).apply {
        text = label
        setOnClickListener { onClick() }
        actionButtons.add(this)
    }

    private fun input(column: LinearLayout, hint: String, type: Int): EditText = EditText(this).apply {
        this.hint = hint
        inputType = type
        column.addView(this)
    }

    private fun setBusy(busy: Boolean) {
        actionButtons.forEach { it.isEnabled = !busy }
    }

    private fun submitStored(stored: StoredPaymentMethod) {
        submit(
            CardPaymentMethod(
                type = stored.type ?: CARD_TYPE,
                storedPaymentMethodId = stored.id,
                brand = stored.brand
            ),
            billingAddress = null
        )
    }

    private fun submitCard() {
        val number = cardNumberInput.value()
        val month = expiryMonthInput.value()
        val year = expiryYearInput.value()
        val securityCode = securityCodeInput.value()
        val holderName = holderNameInput?.value()
        val postalCode = postalCodeInput?.value()
        // The fields are only checked for being empty. The SDK's card component also checks the
        // number, the expiry date and the security code, and it keeps the state invalid until they
        // pass; here isInputValid is always true.
        if (number.isEmpty() || month.isEmpty() || year.isEmpty() || securityCode.isEmpty() ||
            holderName?.isEmpty() == true || postalCode?.isEmpty() == true
        ) {
            statusView.text = "Fill in all card fields"
            return
        }
        submit(
            CardPaymentMethod(
                type = CARD_TYPE,
                encryptedCardNumber = TEST_PREFIX + number,
                encryptedExpiryMonth = TEST_PREFIX + month,
                encryptedExpiryYear = TEST_PREFIX + year,
                encryptedSecurityCode = TEST_PREFIX + securityCode,
                holderName = holderName
            ),
            billingAddress = postalCode?.let { Address(postalCode = it) }
        )
    }

    private fun submit(paymentMethod: CardPaymentMethod, billingAddress: Address?) {
        val service = dropInService ?: return
        statusView.text = ""
        setBusy(true)
        val data = PaymentComponentData(
            paymentMethod = paymentMethod,
            amount = params?.checkoutConfiguration?.amount,
            billingAddress = billingAddress
        )
        service.requestPaymentsCall(PaymentComponentState(data, isInputValid = true, isReady = true))
    }

    private fun EditText?.value(): String = this?.text?.toString()?.trim().orEmpty()

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun findDropInService(): Class<out DropInService>? {
        val services = try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_SERVICES).services
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return services.orEmpty()
            .mapNotNull { runCatching { Class.forName(it.name) }.getOrNull() }
            .firstOrNull { DropInService::class.java.isAssignableFrom(it) } as Class<out DropInService>?
    }

    private fun finishWith(resultType: String, result: String?) {
        val data = Intent().putExtra(EXTRA_RESULT_TYPE, resultType)
        result?.let { data.putExtra(EXTRA_RESULT, it) }
        setResult(if (resultType == RESULT_CANCELLED) RESULT_CANCELED else RESULT_OK, data)
        finish()
    }

    companion object {
        const val EXTRA_RESULT_TYPE = "com.adyen.checkout.dropin.RESULT_TYPE"
        const val EXTRA_RESULT = "com.adyen.checkout.dropin.RESULT"
        const val RESULT_FINISHED = "finished"
        const val RESULT_ERROR = "error"
        const val RESULT_CANCELLED = "cancelled"

        private const val EXTRA_SESSION = "com.adyen.checkout.dropin.SESSION"
        private const val CARD_TYPE = "scheme"
        private const val TEST_PREFIX = "test_"

        /** The params of each open drop-in, by session id; the screen runs in the app's process. */
        private val sessions = ConcurrentHashMap<String, DropInResultContractParams>()

        fun createIntent(context: Context, params: DropInResultContractParams): Intent {
            val id = UUID.randomUUID().toString()
            sessions[id] = params
            return Intent(context, DropInActivity::class.java).putExtra(EXTRA_SESSION, id)
        }
    }
}
