/*
 * Applies a wallet change (card removal, default card or backup payments) through
 * PaymentCardRepository. When the change succeeds, it reloads the driver while bypassing the
 * cache, so the caller receives the updated Driver. Each outcome is mapped to a WalletChangeResult
 * that carries the action type where one applies. Any exception is logged and reported as Error
 * for that action. Only card removal switches to the IO dispatcher; the other two calls run on the
 * caller's context.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.bridge.ApiCardRemovalRequest
import com.dranoza.dranoza.helpers.CoroutineDispatcherFactory
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.ui.account.wallet.BackupPaymentsRequest
import com.dranoza.dranoza.ui.account.wallet.DefaultCardRequest
import com.dranoza.dranoza.ui.account.wallet.WalletActionType

import javax.inject.Inject

import kotlinx.coroutines.withContext

class UpdateBillingDataUseCase @Inject constructor(
    private val paymentCardRepository: PaymentCardRepository,
    private val driverRepository: DriverRepository,
    private val loggingHelper: LoggingHelper,
    private val coroutineDispatcherFactory: CoroutineDispatcherFactory,
) {
    /**
     * Error and Success carry the WalletActionType so one observer can tell which wallet action
     * finished; NetworkFailure carries none.
     */
    sealed interface WalletChangeResult {
        data class Error(val actionType: WalletActionType) : WalletChangeResult
        data object NetworkFailure : WalletChangeResult
        data class Success(val driver: Driver, val actionType: WalletActionType) :
            WalletChangeResult
    }

    suspend fun removeBillingData(cardRemovalRequest: ApiCardRemovalRequest): WalletChangeResult =
        withContext(coroutineDispatcherFactory.IO) {
            try {
                // Any Result other than Success or Failure is reported as NetworkFailure here
                // through the else branch.
                return@withContext when (paymentCardRepository.removeCard(cardRemovalRequest)) {
                    is Result.Success -> getDriverResult(WalletActionType.REMOVE)
                    is Result.Failure -> WalletChangeResult.Error(WalletActionType.REMOVE)
                    else -> WalletChangeResult.NetworkFailure
                }
            } catch (e: Exception) {
                // Only the caught exception's message is copied into a new RuntimeException, so
                // the logged exception does not carry the original's type or stack trace.
                loggingHelper.logException(RuntimeException("Failed to update billing data: ${e.message}"))
                return@withContext WalletChangeResult.Error(WalletActionType.REMOVE)
            }
        }

    /**
     * Unlike removeBillingData, this runs on whatever dispatcher the caller uses.
     */
    suspend fun setDefaultPaymentCard(defaultCardRequest: DefaultCardRequest): WalletChangeResult {
        try {
            return when (paymentCardRepository.setDefaultCard(defaultCardRequest)) {
                is Result.Success -> getDriverResult(WalletActionType.DEFAULT)
                is Result.Failure -> WalletChangeResult.Error(WalletActionType.DEFAULT)
                is Result.NetworkFailure -> WalletChangeResult.NetworkFailure
            }
        } catch (e: Exception) {
            loggingHelper.logException(RuntimeException("Failed to update billing data: ${e.message}"))
            return WalletChangeResult.Error(WalletActionType.DEFAULT)
        }
    }

    suspend fun updateBackupPayments(backupPaymentsRequest: BackupPaymentsRequest): WalletChangeResult {
        try {
            return when (paymentCardRepository.enableBackupPayments(backupPaymentsRequest)) {
                is Result.Success -> getDriverResult(WalletActionType.BACKUP)
                is Result.Failure -> WalletChangeResult.Error(WalletActionType.BACKUP)
                is Result.NetworkFailure -> WalletChangeResult.NetworkFailure
            }
        } catch (e: Exception) {
            loggingHelper.logException(RuntimeException("Failed to update backup payments: ${e.message}"))
            return WalletChangeResult.Error(WalletActionType.BACKUP)
        }
    }

    /**
     * Fetches with doNotUseCache = true so the Driver reflects the change just made. If this
     * reload fails after a successful change, the caller still gets Error or NetworkFailure, even
     * though the change itself went through.
     */
    private suspend fun getDriverResult(actionType: WalletActionType): WalletChangeResult =
        when (val driverResult = driverRepository.getDriver(doNotUseCache = true)) {
            is DriverResult.Success -> WalletChangeResult.Success(driverResult.driver, actionType)
            is DriverResult.NetworkFailure -> WalletChangeResult.NetworkFailure
            else -> WalletChangeResult.Error(actionType)
        }
}
