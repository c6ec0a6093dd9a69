/*
 * Serializable request body that carries one account id, written to JSON under the key accountId.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApiSettleUnpaidInvoiceRequest(@SerializedName("accountId") val accountId: String) : Serializable
