/*
 * Drives the premium damage protection purchase dialog. initialize turns the waiver's monthly rate
 * into button and subtitle text, and starts loading the driver and the selected account.
 * purchasePremiumPlan then checks those two values with statusHelper before buying. A purchase
 * sets isLoading, sends the waiver key, the monthly unit code and the current account id to the
 * repository, and handles the result on the main thread. Pre-authentication and expired-card
 * failures become bottom sheet events; every other result marks the state complete. initialize
 * must run before purchasePremiumPlan, because premiumWaiver is lateinit.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import androidx.lifecycle.MutableLiveData
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DamageWaiversRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverRepositoryResult
import com.dranoza.dranoza.api.repositories.WaiverPurchaseResult
import com.dranoza.dranoza.helpers.PaymentFailureMessageHelper
import com.dranoza.dranoza.helpers.PaymentFailureViewStatus
import com.dranoza.dranoza.helpers.RateHelper
import com.dranoza.dranoza.helpers.RxSchedulerFactory
import com.dranoza.dranoza.helpers.StatusHelper
import com.dranoza.dranoza.helpers.StatusType
import com.dranoza.dranoza.model.DamageWaiver
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.emptyDriverAccount
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools
import com.dranoza.dranoza.ui.shared.BottomSheetData
import javax.inject.Inject

class DamageProtectionPurchaseDialogPresenter @Inject constructor(
    val tools: BaseViewModelTools,
    val rateHelper: RateHelper,
    val damageWaiversRepository: DamageWaiversRepository,
    val accountRepository: AccountRepository,
    val rxSchedulerFactory: RxSchedulerFactory,
    val driverRepository: DriverRepository,
    val paymentFailureMessageHelper: PaymentFailureMessageHelper,
    val statusHelper: StatusHelper
) : BaseViewModel(tools) {

    val dismissDialogAction: SingleLiveAction = SingleLiveAction()
    /**
     * Set only by initialize; reading it earlier, as purchaseWaiver does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var premiumWaiver: DamageWaiver

    val viewState = MutableLiveData<DamageProtectionPurchaseDialogViewState>()
    val actionShowPreAuthenticationFailBottomSheetDialog: SingleLiveEvent<BottomSheetData> =
        SingleLiveEvent<BottomSheetData>()
    /**
     * Stays null until getDriver emits a Success, so a status check made before then, or after a
     * failed load, receives null.
     */
    private var driver: Driver? = null
    /**
     * Replaced when getSelectedAccount emits; until then the status check sees emptyDriverAccount.
     */
    private var selectedAccount: DriverAccount =
        emptyDriverAccount

    /**
     * Read from the repository on each access, so the purchase uses the account selected at call
     * time, not the cached selectedAccount.
     */
    private val accountId: String
        get() = accountRepository.selectedAccountId

    fun initialize(premiumWaiver: DamageWaiver) {
        this.premiumWaiver = premiumWaiver
        // Only the first monthly rate is used. With none, viewState is never set here and stays
        // null, so every later copy call in this class leaves it null.
        val monthlyRate = premiumWaiver.rates.firstOrNull { rate -> rate.isMonthly }

        monthlyRate?.let { rate ->
            val formattedPrice = rateHelper.getFormattedRate(
                rate.unitCode,
                rate.price,
                premiumWaiver.currencyIso
            )
            val purchaseDamageProtectionText =
                String.format(
                    resourceHelper.getString(R.string.purchase_damage_protection_button),
                    formattedPrice
                )
            val cancelAnytimeText =
                String.format(
                    resourceHelper.getString(R.string.cancel_anytime_subtitle),
                    formattedPrice
                )

            // Starting from a fresh default state sets isLoading, isComplete and
            // wasPurchaseSuccessful to false.
            viewState.value = DamageProtectionPurchaseDialogViewState().copy(
                premiumButtonText = purchaseDamageProtectionText,
                cancelAnytimeSubtitle = cancelAnytimeText,
                currencySymbol = rateHelper.getCurrencySymbol(
                    rate.copy(currencyIso = premiumWaiver.currencyIso)
                )
            )

        }
        subscribe(driverRepository.getDriver(false)) { result ->
            if (result is DriverRepositoryResult.Success) {
                driver = result.driver
            }
        }
        setSelectedAccount()
    }

    fun purchasePremiumPlan() {
        val canAddDamageProtection = statusHelper.canAddDamageProtection(driver, selectedAccount)
        // Only SUSPENDED_ERROR and ALLOWED get their own handling; any other StatusType shows the
        // generic failure message.
        when (canAddDamageProtection) {
            StatusType.SUSPENDED_ERROR -> actionShowAccountSuspendedDialog.call()
            StatusType.ALLOWED -> purchaseWaiver()
            else -> showAccountError()
        }
    }

    fun handleWaiverPlanResult(result: WaiverPurchaseResult) {
        when (result) {
            is WaiverPurchaseResult.PreAuthenticationFailure -> {
                handlePaymentFailure(PaymentFailureViewStatus.PREAUTHFAILURE)
            }
            is WaiverPurchaseResult.CardExpireFailure -> {
                handlePaymentFailure(PaymentFailureViewStatus.CARDEXPIRED)
            }
            else -> {
                // Any result other than the two payment failures ends loading and marks the state
                // complete; wasPurchaseSuccessful is true only for Success.
                viewState.value =
                    viewState.value?.copy(
                        isLoading = false,
                        isComplete = true,
                        wasPurchaseSuccessful = result is WaiverPurchaseResult.Success
                    )

            }
        }

    }

    private fun purchaseWaiver() {
        viewState.value = viewState.value?.copy(isLoading = true)
        val waiverKey = premiumWaiver.key
        // Picks the same first monthly rate as initialize; the !! throws NullPointerException when
        // the waiver has none.
        val rateUnitCode = premiumWaiver.rates.firstOrNull { it.isMonthly }!!.unitCode

        damageWaiversRepository
            .putWaiverPurchase(waiverKey, rateUnitCode, accountId)
            .observeOn(rxSchedulerFactory.mainThread())
            .subscribe {
                handleWaiverPlanResult(it)
            }
    }

    private fun showAccountError() {
        showStatusErrorAction.value = resourceHelper.getGenericFailureMessage()
    }

    private fun setSelectedAccount() {
        subscribe(accountRepository.getSelectedAccount()) { selectedAccount = it }
    }

    private fun handlePaymentFailure(status: PaymentFailureViewStatus) {
        // postValue lets this event be sent from whatever thread the helper's observable emits on.
        paymentFailureMessageHelper.getPaymentFailureMessageDataObservable(status).subscribe {
            actionShowPreAuthenticationFailBottomSheetDialog.postValue(it)
        }
    }

}
