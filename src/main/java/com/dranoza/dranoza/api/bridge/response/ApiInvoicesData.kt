/*
 * Turns a JSON invoice list into app models. ApiInvoicesData wraps the list and flattens it
 * through toDataList, which calls each ApiInvoiceData.toModel. That call in turn maps its
 * ApiInvoiceItem entries and hands each one the invoice's currency, because items carry none of
 * their own. Nullable strings pass through nullToEmpty, and the settlement time is shifted to the
 * device's zone. Many parsed fields stay on these API classes and never reach the models.
 */
package com.dranoza.dranoza.api.bridge.response

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.nullToEmpty
import com.dranoza.dranoza.model.InvoiceData
import com.dranoza.dranoza.model.InvoiceItem
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import java.io.Serializable
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

class ApiInvoicesData(
    @SerializedName("invoices")
    val invoices: List<ApiInvoiceData>?
) : Serializable {
    /**
     * Set once per instance at construction, in epoch milliseconds; nothing in this class reads
     * it.
     */
    val timestamp: Long = System.currentTimeMillis()

    /**
     * Maps every invoice in its original order; a null invoices list yields an empty list.
     */
    fun toDataList(loggingHelper: LoggingHelper): List<InvoiceData> {
        return try {
            invoices?.map { apiInvoiceData ->
                apiInvoiceData.toModel()
            }.orEmpty()
        } catch (e: InvalidInstantiationException) {
            // A failure on any one invoice discards all of them: the exception is logged and an
            // empty list is returned instead of a partial one. Only InvalidInstantiationException
            // is caught here, so other exceptions reach the caller.
            loggingHelper.logException(e)
            emptyList()
        }
    }

    /**
     * One invoice line as parsed from JSON; toModel keeps only ids, amounts, description and
     * product fields, dropping dates, tax and legacy fields.
     */
    class ApiInvoiceItem(
        @SerializedName("id")
        val id: Int,
        @SerializedName("userId")
        val userId: Int,
        @SerializedName("invoiceId")
        val invoiceId: Int,
        @SerializedName("orderId")
        val orderId: Int,
        @SerializedName("quantity")
        val invoiceTotal: Float = 0f,
        @SerializedName("legacyInvoiceId")
        val legacyInvoiceId: String?,
        @SerializedName("forwardedFrom")
        val forwardedFrom: String?,
        @SerializedName("transferredFromCp")
        val transferredFromCp: Boolean = false,
        @SerializedName("description")
        val description: String?,
        @SerializedName("lastModifiedDate")
        val lastModifiedDate: ZonedDateTime?,
        @SerializedName("itemTotal")
        val itemTotal: Float = 0f,
        @SerializedName("unitAmount")
        val unitAmount: Float = 0f,
        @SerializedName("creationDate")
        val creationDate: ZonedDateTime?,
        @SerializedName("taxIdentifier")
        val taxIdentifier: String?,
        @SerializedName("taxedProductTypes")
        val taxedProductTypes: String?,
        @SerializedName("originalUnitAmount")
        val originalUnitAmount: String?,
        @SerializedName("productKey")
        val productKey: String?,
        @SerializedName("productType")
        val productType: String?,
        @SerializedName("externalChargeId")
        val externalChargeId: String?,
        @SerializedName("comment")
        val comment: String?
    ) {
        // currencyIso comes from the owning invoice, not from the item; it and the nullable text
        // fields pass through nullToEmpty before reaching InvoiceItem.
        fun toModel(currencyIso: String?) = InvoiceItem(
            id = id,
            userId = userId,
            invoiceId = invoiceId,
            invoiceTotal = invoiceTotal,
            itemTotal = itemTotal,
            unitAmount = unitAmount,
            description = description.nullToEmpty(),
            productKey = productKey.nullToEmpty(),
            productType = productType.nullToEmpty(),
            currencyIso = currencyIso.nullToEmpty()
        )
    }

    /**
     * One invoice with totals, dates and nested items as parsed from JSON; the reservation times
     * are LocalDateTime while the other timestamps are ZonedDateTime.
     */
    class ApiInvoiceData(
        @SerializedName("id")
        val id: Int,
        @SerializedName("currencyIso")
        val currencyIso: String?,
        @SerializedName("gatewayKey")
        val gatewayKey: String?,
        @SerializedName("chargeType")
        val chargeType: String?,
        @SerializedName("billingAccountId")
        val billingAccountId: String?,
        @SerializedName("reservationStartTime")
        val startTime: LocalDateTime?,
        @SerializedName("legacyInvoiceId")
        val legacyInvoiceId: String?,
        @SerializedName("balanceDue")
        val balanceDue: Float = 0f,
        @SerializedName("lastModifiedDate")
        val lastModifiedDate: ZonedDateTime?,
        @SerializedName("settlementDate")
        val settlementDate: ZonedDateTime?,
        @SerializedName("paidInFullDate")
        val paidInFullDate: ZonedDateTime?,
        @SerializedName("invoiceDate")
        val invoiceDate: ZonedDateTime?,
        @SerializedName("creationDate")
        val creationDate: ZonedDateTime?,
        @SerializedName("accountNumber")
        val accountNumber: String?,
        @SerializedName("invoiceNum")
        val invoiceNum: String?,
        @SerializedName("invoiceTotal")
        val invoiceTotal: Float = 0f,
        @SerializedName("bookingId")
        val bookingId: Int?,
        @SerializedName("closeDate")
        val closeDate: ZonedDateTime?,
        @SerializedName("billMethod")
        val billMethod: String?,
        @SerializedName("paymentsTotal")
        val paymentsTotal: Float = 0f,
        @SerializedName("invoiceItems")
        val invoiceItems: List<ApiInvoiceItem>?,
        @SerializedName("creditsTotal")
        val creditsTotal: Float = 0f,
        @SerializedName("settlementAttempts")
        val settlementAttempts: String?,
        @SerializedName("reservationEndTime")
        val endTime: LocalDateTime?,
        @SerializedName("driverName")
        val driverName: String?,
        @SerializedName("invoiceStatus")
        val invoiceStatus: String?,
        @SerializedName("settlementFailedDate")
        val settlementFailedDate: ZonedDateTime?
    ) {
        // Builds InvoiceData from a subset of the fields: balance, credits, status and most dates
        // stay on this class. A null invoiceItems list becomes an empty list, not null.
        fun toModel() = InvoiceData(
            id = id,
            paymentsTotal = paymentsTotal,
            invoiceTotal = invoiceTotal,
            currencyIso = currencyIso.nullToEmpty(),
            chargeType = chargeType.nullToEmpty(),
            invoiceItems = invoiceItems?.map {
                // Every item receives this same invoice's currencyIso, so all items of one invoice
                // share a currency.
                it.toModel(currencyIso = currencyIso)
            }.orEmpty(),
            driverName = driverName.nullToEmpty(),
            reservationStartTime = startTime,
            reservationEndTime = endTime,
            settlementDate = settlementDate?.withZoneSameInstant(ZoneId.systemDefault())?.toLocalDateTime()
        )
    }
}
