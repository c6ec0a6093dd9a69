package com.dranoza.dranoza.api.rest

import com.dranoza.dranoza.api.repositories.adyen.PaymentResponse
import javax.inject.Singleton

/**
 * Notified of new payment response data.
 */
@Singleton
interface AdyenNotifierListener {
    /**
     * The operator form lets a holder call the listener directly, as listener(event).
     */
    operator fun invoke(event: PaymentResponse)
}
