/*
 * Request body for verifyPayments in BridgeRestService, which posts it to /payments-api/verify.
 * Gson names each JSON key from the property's SerializedName. By default Gson leaves null fields
 * out, so a property that stays unset is absent from the JSON unless the Gson instance is built
 * with serializeNulls.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.api.repositories.adyen.BillingAddress
import com.dranoza.dranoza.api.repositories.adyen.BrowserInfo
import com.dranoza.dranoza.api.repositories.adyen.DranozaPaymentMethod

/**
 * Every property is a nullable var that defaults to null, so an instance can be built empty and
 * filled in one field at a time. Each SerializedName matches its property name, so renaming a
 * property in Kotlin keeps the same JSON key.
 */
data class ApiVerifyPaymentRequest(
	@SerializedName("currencyIso")
	var currencyIso: String? = null,

	@SerializedName("paymentMethod")
	var paymentMethod: DranozaPaymentMethod? = null,

	@SerializedName("billingAddress")
	var billingAddress: BillingAddress? = null,

	@SerializedName("browserInfo")
	var browserInfo: BrowserInfo? = null,

	@SerializedName("shopperEmail")
	var shopperEmail: String? = null,

	@SerializedName("shopperIP")
	var shopperIP: String? = null,

	@SerializedName("channel")
	var channel: String? = null,

	@SerializedName("origin")
	var origin: String? = null,

	@SerializedName("returnUrl")
	var returnUrl: String? = null,

	@SerializedName("shopperInteraction")
	var shopperInteraction: String? = null,

	@SerializedName("storePaymentMethod")
	var storePaymentMethod: Boolean? = null,

	@SerializedName("countryIso")
	var countryIso: String? = null,

	@SerializedName("shopperReference")
	var shopperReference: String? = null,

	@SerializedName("recurringProcessingModel")
	var recurringProcessingModel: String? = null,
)
