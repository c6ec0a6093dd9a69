/*
 * Runs the privacy-and-legal screen. It fetches the driver on the main dispatcher and keeps it to
 * choose region-specific links, and it exposes whether the selected account has an addendum URL.
 * After a fetch, success stores the driver and emits the flag, a network failure shows the
 * no-internet dialog, and any other result closes the screen. Thrown exceptions are ignored. Link
 * handlers open custom tabs, and the delete handler picks deletion or membership cancellation from
 * the membership status.
 */
package com.dranoza.dranoza.ui.account.delete_account

import androidx.lifecycle.viewModelScope

import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.RxSchedulerFactory
import com.dranoza.dranoza.helpers.isNotNullOrBlank
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PrivacyAndLegalViewModel @Inject constructor(
    tools: BaseViewModelTools,
    val rxSchedulerFactory: RxSchedulerFactory,
    val loggingHelper: LoggingHelper,
    private val driverRepository: DriverRepository,
    val accountRepository: AccountRepository

) : BaseViewModel(tools) {

    /**
     * This stays null until a successful fetch, and while it is null every link handler uses the
     * non-GB URL.
     */
    var driver: Driver? = null

    val cancelMembershipAccountAction = SingleLiveAction()
    val deleteAccountAction = SingleLiveAction()

    /**
     * It starts false, so the addendum stays hidden until a driver fetch succeeds.
     */
    private val _showAddendum = MutableStateFlow(false)
    val showAddendum: StateFlow<Boolean> = _showAddendum.asStateFlow()

    private suspend fun driverSuccess(driver: Driver) {
        this.driver = driver
        // The flag comes from the selected account's URL, not from the fetched driver.
        _showAddendum.emit(accountRepository.selectedAccount.uberAddendumURL.isNotNullOrBlank())
    }

    private suspend fun handleDriverResult(result: DriverResult) {
        when (result) {
            is DriverResult.Success -> {
                driverSuccess(result.driver)
            }
            is DriverResult.NetworkFailure -> {
                actionShowNoInternetDialog.call()
            }
            else -> {
                // Any result other than success or network failure finishes the screen.
                finish()
            }
        }
    }

    fun fetchDriverData() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // If this throws, the driver stays null and the addendum flag stays false.
                handleDriverResult(driverRepository.getDriver())
            } catch (e: Throwable) {
                // Failures are swallowed.
            }
        }
    }

    fun onAddendumClicked() {
        // With a null URL the click does nothing.
        accountRepository.selectedAccount.uberAddendumURL?.let {
            openCustomTabsUrl(it)
        }
    }

    fun onDeleteAccountClicked() {
        // Only an INACTIVE membership goes straight to deletion; any other status is sent to
        // cancellation first.
        if (accountRepository.selectedAccount.membershipStatus == DriverAccount.MemberShipStatus.INACTIVE) {
            deleteAccountAction.call()
        } else {
            cancelMembershipAccountAction.call()
        }
    }
    fun onMemberAgreementClicked() {
        // Comparing with true treats a missing driver as a non-UK driver.
        val url = if (driver?.isUKDriver == true) {
            resourceHelper.getString(R.string.member_agreement_gb_url)
        } else {
            resourceHelper.getString(R.string.member_agreement_na_url)
        }
        openCustomTabsUrl(url)
    }

    fun onPrivacyAndLegalClicked() {
        // Of the link handlers, only this one records a tracking action, and it does so before the
        // URL is chosen.
        track(Tracker.TrackableAction.TAPPED_PRIVACY_AND_LEGAL)
        val url = if (driver?.isUKDriver == true) {
            resourceHelper.getString(R.string.privacy_policy_gb_url)
        } else {
            resourceHelper.getString(R.string.privacy_policy_url)
        }
        openCustomTabsUrl(url)
    }

    fun onTermsOfUseClicked() {
        val url = if (driver?.isUKDriver == true) {
            resourceHelper.getString(R.string.usage_agreement_gb_url)
        } else {
            resourceHelper.getString(R.string.usage_agreement_url)
        }
        openCustomTabsUrl(url)
    }
}
