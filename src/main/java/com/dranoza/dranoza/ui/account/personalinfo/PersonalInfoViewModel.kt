/*
 * Loads the driver, then the selected account, and publishes a combined ProfileInfoViewState for
 * the personal info screen. fetchDriverData runs on construction and on refresh. A successful
 * DriverResult stores the driver and calls updateSelectedAccount, whose result feeds
 * updateViewState, so the driver must be set before the view state is built. State changes are
 * made by assigning new copies of viewState, which posts each copy to viewStateLiveData. The
 * loading and swipe-refresh flags are separate, and the fetch path and its failure handlers set
 * each one on and off.
 */
package com.dranoza.dranoza.ui.account.personalinfo

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.helpers.AlertDialogHelper
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.emptyDriverAccount
import com.dranoza.dranoza.ui.account.personalinfo.update.FragmentClosedNotifier
import com.dranoza.dranoza.ui.account.personalinfo.update.FragmentClosedNotifierListener
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools

import javax.inject.Inject

import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PersonalInfoViewModel @Inject constructor(
    @VisibleForTesting
    internal val driverRepository: DriverRepository,
    @VisibleForTesting
    internal val accountRepository: AccountRepository,
    private val timeHelper: TimeHelper,
    private val notifier: FragmentClosedNotifier,
    private val formatHelper: FormatHelper,
    private val alertDialogHelper: AlertDialogHelper,
    viewModelTools: BaseViewModelTools
) : BaseViewModel(viewModelTools) {

    /**
     * Set only by driverSuccess; updateViewState and the formatting getters read it, so calling
     * them before a successful fetch throws UninitializedPropertyAccessException.
     */
    @VisibleForTesting
    lateinit var driver: Driver

    /**
     * Stays equal to the emptyDriverAccount sentinel until an account is fetched, and
     * updateViewState publishes nothing while it does.
     */
    @VisibleForTesting
    internal var selectedAccount: DriverAccount = emptyDriverAccount

    val viewStateLiveData = MutableLiveData<ProfileInfoViewState>()

    @VisibleForTesting
    var viewState by Delegates.observable(ProfileInfoViewState()) { _, _, newValue ->
        viewStateLiveData.postValue(newValue)
    }

    init {
        // Loading starts as soon as the view model is created, keeping the cache and showing the
        // full loading indicator.
        fetchDriverData()
    }

    fun attachListener(listener: FragmentClosedNotifierListener) = notifier.collect(listener)

    fun fetchDriverData(clearCache: Boolean = false, swipeRefreshWanted: Boolean = false) {
        if (!swipeRefreshWanted) {
            showLoadingIndicator()
        } else {
            // Swipe refresh shows its own indicator instead of the loading indicator; here the
            // argument is always true.
            setSwipeRefreshIndicator(swipeRefreshWanted)
        }

        viewModelScope.launch(Dispatchers.Main) {
            try {
                // An exception thrown by getDriver or by handling its result ends in the catch
                // below.
                handleDriverResult(driverRepository.getDriver(clearCache))
            } catch (e: Throwable) {
                // Failures while loading clear both indicators
                setSwipeRefreshIndicator(false)
                hideLoadingIndicator()
            }
        }
    }

    @VisibleForTesting
    fun handleDriverResult(result: DriverResult) {
        // The swipe indicator is cleared for every result, but on Success the loading indicator
        // stays on until updateViewState or a failure hides it.
        setSwipeRefreshIndicator(false)

        when (result) {
            is DriverResult.Success -> {
                driverSuccess(result.driver)
            }
            is DriverResult.NetworkFailure -> networkFailure()
            else -> driverFailure()
        }
    }

    private fun driverFailure() {
        hideLoadingIndicator()
        finish()
    }

    private fun driverSuccess(driver: Driver) {
        this.driver = driver
        updateSelectedAccount()
    }

    private fun networkFailure() {
        hideLoadingIndicator()
        showAlert(alertDialogHelper.getNoHandsetConnectionData(R.string.no_network_connection_message))
    }

    @VisibleForTesting
    fun updateViewState() {
        // A null userCapabilities counts as not editable.
        val canEdit = selectedAccount.userCapabilities?.canUpdatePersonalInfo == true
        // UK drivers cannot edit address and license details
        val canEditPrivateInformation = canEdit && driver.isUKDriver.not()

        // Loading is hidden before the empty-account check, so the indicator clears even when no
        // state is published.
        hideLoadingIndicator()

        if (selectedAccount == emptyDriverAccount) return

        viewState = viewState.copy(
            isLoading = false,
            name = driver.driverName ?: selectedAccount.name,
            phoneNumber = getPhoneNumber(),
            email = driver.email,
            passwordLastChanged = getPasswordLastChanged(),
            licenseExpiration = getLicenseExpiration(),
            canUpdatePersonalInfo = canEdit,
            canEditAddress = canEdit && canEditPrivateInformation,
            canEditLicense = canEdit && canEditPrivateInformation
        )
    }

    fun updateSelectedAccount() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                selectedAccount = accountRepository.getSelectedAccount(false)
                updateViewState()
            } catch (e: Throwable) {
                // Failures while loading end the loading state
                hideLoadingIndicator()
            }
        }
    }

    private fun showLoadingIndicator() {
        viewState = viewState.copy(isLoading = true)
    }

    private fun hideLoadingIndicator() {
        viewState = viewState.copy(isLoading = false)
    }

    /**
     * A missing date gives an empty string, not the pattern.
     */
    private fun getPasswordLastChanged(): String =
        driver.passwordLastChanged?.let {
            resourceHelper.getString(
                R.string.personal_info_password_pattern,
                timeHelper.formatDayMonthYearLocalised(it.toLocalDate())
            )
        }.orEmpty()

    private fun getPhoneNumber() =
        resourceHelper.getString(R.string.phone_number, formatHelper.getFormattedNumber(driver))

    /**
     * A missing expiration date shows the non-expired text instead of a date.
     */
    private fun getLicenseExpiration(): String =
        driver.licenseExpiration?.let {
            resourceHelper.getString(
                R.string.personal_info_drivers_license_pattern,
                timeHelper.formatDayMonthYearLocalised(it.toLocalDate())
            )
        } ?: resourceHelper.getString(R.string.personal_info_drivers_license_non_expired)

    private fun setSwipeRefreshIndicator(isVisible: Boolean) {
        viewState = viewState.copy(isSwipeRefreshVisible = isVisible)
    }
}
