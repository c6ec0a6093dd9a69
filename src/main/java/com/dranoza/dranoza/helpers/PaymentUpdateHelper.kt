/*
 * Records failed payment-method updates per selected account and decides when the failure limit is
 * reached. Each failure is appended, as account id plus timestamp, to one JSON list stored through
 * PersistenceHelper under PAYMENT_METHOD_FAILED_KEY. The limit check counts only the selected
 * account's entries within the hour window. Reset prunes old entries for every account. Navigation
 * to the card update screen is posted only when the account allows a card update; otherwise a
 * generic failure message is set.
 */
package com.dranoza.dranoza.helpers

import com.google.gson.reflect.TypeToken
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodNavigationRequest
import com.dranoza.dranoza.ui.account.payment_method.PaymentMethodUpdateData
import java.time.LocalDateTime
import javax.inject.Inject

const val PAYMENT_METHOD_FAILED_KEY = "PAYMENT_METHOD_FAILED_KEY"
private const val PAYMENT_METHOD_FAILED_LIMIT_COUNT = 3
/**
 * Window in hours; the comparison uses <=, so an entry exactly 24 hours old still counts.
 */
private const val PAYMENT_METHOD_FAILED_TIME = 24

class PaymentUpdateHelper @Inject constructor(
    private val resourceHelper: ResourceHelper,
    private val accountRepository: AccountRepository,
    private val persistenceHelper: PersistenceHelper,
    private val timeHelper: TimeHelper
) {
    fun goToPaymentUpdateScreen(
        driver: Driver?,
        driverAccount: DriverAccount,
        eventAttribute: EventAttribute,
        actionNavigate: SingleLiveEvent<in AdyenPaymentMethodNavigationRequest>,
        actionShowMessage: SingleLiveEvent<String>
    ) {
        // A null driver does nothing: no navigation and no message.
        driver?.let {
            if (driverAccount.canUpdateCC()) {
                // postValue can be called from any thread, while the failure branch assigns value,
                // which must happen on the main thread.
                actionNavigate.postValue(
                    AdyenPaymentMethodNavigationRequest(
                        driverAccount.primaryBillingOption,
                        eventAttribute,
                        driver.homeCountryIso
                    )
                )
            } else {
                actionShowMessage.value = resourceHelper.genericFailureMessage
            }
        }
    }

    /**
     * Counts failures stored for the selected account in the last 24 hours. The limit is reached
     * when that count is at least 3.
     */
    fun isPaymentUpdateFailedLimitReached(): Boolean {
        // A missing or unreadable list counts as 0. Example: selected-account failures 2, 10 and
        // 30 hours ago leave 2 in the window, and 2 < 3 gives false.
        return (loadSavedPaymentFailed()
            ?.filter { it.accountNumber == accountRepository.selectedAccount.id && isWithinTimeLimit(it.time) }
            ?.size ?: 0) >= PAYMENT_METHOD_FAILED_LIMIT_COUNT
    }

    fun addPaymentUpdateFailed() {
        // Read-modify-write of the whole list, with no pruning here; the stored list grows until
        // resetPaymentUpdate removes expired entries.
        val paymentUpdateFailedList = loadSavedPaymentFailed().orEmpty() + listOf(
            PaymentMethodUpdateData(accountRepository.selectedAccount.id, timeHelper.getCurrentLocalDateTime())
        )
        persistenceHelper.saveEntry(PAYMENT_METHOD_FAILED_KEY, paymentUpdateFailedList)
    }

    fun resetPaymentUpdate() {
        // Nothing is written when no list is stored or it fails to parse.
        loadSavedPaymentFailed()?.let { originalList ->
            val updatedList = ArrayList(originalList)

            // Removes expired entries for all accounts, not just the selected one; iterating the
            // original while removing from the copy avoids mutating the list being traversed.
            originalList
                .filterNot { isWithinTimeLimit(it.time) }
                .forEach { updatedList.remove(it) }

            persistenceHelper.saveEntry(PAYMENT_METHOD_FAILED_KEY, updatedList.toList())
        }
    }

    private fun isWithinTimeLimit(time: LocalDateTime): Boolean =
        timeHelper.getDurationInHours(time, timeHelper.getCurrentLocalDateTime()) <= PAYMENT_METHOD_FAILED_TIME

    /**
     * The TypeToken keeps the generic element type so Gson builds PaymentMethodUpdateData items;
     * null means no entry or a parse failure.
     */
    private fun loadSavedPaymentFailed(): List<PaymentMethodUpdateData>? =
        persistenceHelper
            .readList(PAYMENT_METHOD_FAILED_KEY, object : TypeToken<List<PaymentMethodUpdateData>>() {}.type)
}
