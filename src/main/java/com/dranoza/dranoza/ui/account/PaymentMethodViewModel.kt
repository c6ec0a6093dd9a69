/*
 * Holds the card and billing-address form for PaymentMethodActivity and runs the save. initialize
 * reads the billing option, account status, balances and tracking source from the intent, starts
 * loading the driver and selected account, and emits the first view state. Edits replace fields of
 * paymentData, and comparing it with originalPaymentData enables or disables saving. saveChanges
 * validates, then chains a bank authorization request, a billing info update and a forced driver
 * reload, ending in a success message or the refresh dialog. States go out through updateView,
 * which merges the message and banner fields into viewState.
 */
package com.dranoza.dranoza.ui.account

import android.content.Context
import android.content.Intent
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.BankAuthorizationRepository
import com.dranoza.dranoza.api.repositories.BankAuthorizationResult
import com.dranoza.dranoza.api.repositories.BillingInfoUpdateRepository
import com.dranoza.dranoza.api.repositories.BillingInfoUpdateResult
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverRepositoryResult
import com.dranoza.dranoza.events.bankauthorization.BankAuthorizationRequest
import com.dranoza.dranoza.helpers.CountryDisplayNameData
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.RegionDisplayNameData
import com.dranoza.dranoza.helpers.RxSchedulerFactory
import com.dranoza.dranoza.helpers.StatusHelper
import com.dranoza.dranoza.helpers.StatusType
import com.dranoza.dranoza.helpers.isFound
import com.dranoza.dranoza.helpers.getMissingRegionMessage
import com.dranoza.dranoza.helpers.isRedacted
import com.dranoza.dranoza.helpers.isValidCreditCardNumber
import com.dranoza.dranoza.helpers.nullRegion
import com.dranoza.dranoza.model.BankAuthorizationResponse
import com.dranoza.dranoza.model.BillingInfoUpdateRequest
import com.dranoza.dranoza.model.BillingInfoUpdateRequestBody
import com.dranoza.dranoza.model.BillingOption
import com.dranoza.dranoza.model.Cost
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.INVALID_REGION_DATA
import com.dranoza.dranoza.model.PaymentData
import com.dranoza.dranoza.model.RegionData
import com.dranoza.dranoza.model.emptyDriverAccount
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.joda.time.DateTime
import rx.Observable

private const val CURRENT_CENTURY = "20"
private const val DOT_IDENTIFIER = "."
private const val REDACTED_CARD_NUMBER_LENGTH = 8
private const val SEMICOLON_SPACE_IDENTIFIER = ": "
private const val SEPRARATOR_COMMA_IDENTIFIER = ", "

class PaymentMethodViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    private val accountRepository: AccountRepository,
    private val driverRepository: DriverRepository,
    val formatHelper: FormatHelper,
    val rxSchedulerFactory: RxSchedulerFactory,
    private val bankAuthorizationRepository: BankAuthorizationRepository,
    private val billingInfoUpdateRepository: BillingInfoUpdateRepository,
    private val statusHelper: StatusHelper,
    private val loggingHelper: LoggingHelper
) : BaseViewModel(tools) {

    /**
     * status, balances and trackingSource are lateinit and filled by initialize; anything that
     * reads them, such as accountStatusAttribute and setBillingData, must run after it.
     */
    private lateinit var trackingSource: EventAttribute

    private lateinit var status: DriverAccount.Status
    private lateinit var balances: List<Cost>
    /**
     * billingOption keeps the intent value for the last four digits in the expired-card message;
     * driver stays null until getNpoState's request succeeds.
     */
    private var billingOption: BillingOption? = null
    private var driver: Driver? = null

    val showRefreshDialog = SingleLiveAction()

    val scrollToTopAction = SingleLiveAction()
    /**
     * topLevelMessage is set only after a successful save and never cleared, so later view states
     * keep showing it.
     */
    private var topLevelMessage: String? = null
    private var topLevelError = false

    val countryMissingErrorField = SingleLiveAction()
    val requiredRegionMissingErrorField = SingleLiveEvent<Int>()
    val scrollToErrorField = SingleLiveAction()

    /**
     * Banner state for PaymentErrorView, copied into every view state by updateView.
     */
    private var showAccountError = false
    private var accountErrorMessage: String? = null

    val disableRegionErrorViewAction = SingleLiveAction()
    /**
     * Single-shot events that the activity turns into spinner selections or a region spinner
     * rebuild; the Int values are list positions.
     */
    val setCountrySpinnerItemAction = SingleLiveEvent<Int>()
    val setRegionSpinnerItemAction = SingleLiveEvent<Int>()
    val setUpRegionSpinnerAction = SingleLiveEvent<String>()

    val viewState = MutableLiveData<PaymentMethodViewState>()
    /**
     * true while paymentData differs from the loaded data; the activity uses it to enable the save
     * button.
     */
    val changeState = MutableLiveData<Boolean>()

    /**
     * originalPaymentData is the baseline for change detection and for deciding whether the card
     * number needs validating; paymentData is the working copy replaced on every edit.
     */
    private var originalPaymentData: PaymentData = PaymentData()
    private var paymentData: PaymentData = originalPaymentData
    private var paymentErrorViewStaus: PaymentErrorViewStatus = PaymentErrorViewStatus.WARNING
    /**
     * Stays emptyDriverAccount until setSelectedAccount's subscription delivers; saveChanges and
     * the authorization request use whatever value it holds at that moment.
     */
    var selectedAccount: DriverAccount = emptyDriverAccount

    companion object {
        private const val BILLING_EXTRA = "BILLING_EXTRA"
        private const val ACCOUNT_STATUS_EXTRA = "ACCOUNT_STATUS_EXTRA"
        private const val BALANCES_EXTRA = "BALANCES_EXTRA"
        private const val TRACKING_SOURCE_EXTRA = "TRACKING_SOURCE_EXTRA"

        private const val DEFAULT_INDEX = -1
        private const val DRIVER_RELOAD_DELAY = 3L
        private const val PAYMENT_METHOD_CC = "cc"
        private const val YEAR_PREFIX = "20"
        private const val ZERO_INT = 0
        private const val US_COUNTRY_CODE = "us"
        private const val CA_COUNTRY_CODE = "ca"
        private const val CVV_LENGTH = 3
        private const val REDACTED_NUMBER_LENGTH = 8

        /**
         * The balances are wrapped in an ArrayList so they can go into the intent as a
         * Serializable extra; initialize reads the four extras back under the same keys.
         */
        fun getStartingIntent(context: Context, request: EditBillingInfoNavigationRequest): Intent {
            return Intent(context, PaymentMethodActivity::class.java).apply {
                putExtra(BILLING_EXTRA, request.billingOption)
                putExtra(ACCOUNT_STATUS_EXTRA, request.accountStatus)
                putExtra(BALANCES_EXTRA, ArrayList(request.balances))
                putExtra(TRACKING_SOURCE_EXTRA, request.trackingSourceAttribute)
            }
        }
    }

    override fun initialize(intent: Intent) {
        super.initialize(intent)

        // Each extra is cast to a non-null type without a check, so all four must be in the
        // intent; a missing one makes initialize throw.
        billingOption = intent.getSerializableExtra(BILLING_EXTRA) as BillingOption
        // The baseline is built from a second read of the same billing option extra.
        originalPaymentData = PaymentData(intent.getSerializableExtra(BILLING_EXTRA) as BillingOption)
        status = intent.getSerializableExtra(ACCOUNT_STATUS_EXTRA) as DriverAccount.Status
        balances = intent.getSerializableExtra(BALANCES_EXTRA) as List<Cost>
        trackingSource = intent.getSerializableExtra(TRACKING_SOURCE_EXTRA) as EventAttribute

        // The driver and account loads only start here and may finish after setBillingData has
        // emitted the first state.
        getNpoState()
        setSelectedAccount()
        setBillingData()
        trackScreenViewed()
    }

    /**
     * A new number clears cardType and, unlike the other field updates, also re-emits the view
     * state before the change check.
     */
    fun updateCardNumber(cardNumber: String) {
        if (cardNumber != paymentData.cardNumber) {
            paymentData = paymentData.copy(
                cardNumber = cardNumber,
                cardType = ""
            )
            updateView()
            changesMade()
        }
    }

    fun updateCardHolder(cardHolder: String) {
        paymentData = paymentData.copy(
            accountHolderName = cardHolder
        )
        changesMade()
        if (cardHolder != paymentData.accountHolderName) {
            paymentData = paymentData.copy(
                accountHolderName = cardHolder
            )
            changesMade()
        }
    }

    /**
     * The joined field text is split after two characters, e.g. 1227 gives month 12 and year 27,
     * and 1 gives month 1 with an empty year; the comparison uses the same joined form, so typing
     * back the loaded value is not a change.
     */
    fun updateCardExpiry(monthYear: String) {
        if (monthYear != paymentData.expirationMonth + paymentData.expirationYear) {
            paymentData = if (monthYear.length > 2) {
                val expirationMonth = monthYear.substring(0, 2)
                val expirationYear = monthYear.substring(2)
                paymentData.copy(expirationMonth = expirationMonth, expirationYear = expirationYear)
            } else {
                paymentData.copy(expirationMonth = monthYear, expirationYear = "")
            }
            changesMade()
        }
    }

    fun updateCVV(cvv: String) {
        if (cvv != paymentData.cvv) {
            paymentData = paymentData.copy(cvv = cvv)
            changesMade()
        }
    }

    fun updateAddressLineOne(line1: String) {
        if (line1 != paymentData.addressLineOne) {
            paymentData = paymentData.copy(addressLineOne = line1)
            changesMade()
        }
    }

    fun updateAddressLineTwo(line2: String) {
        if (line2 != paymentData.addressLineTwo) {
            paymentData = paymentData.copy(addressLineTwo = line2)
            changesMade()
        }
    }

    fun updateCity(city: String) {
        if (city != paymentData.municipality) {
            paymentData = paymentData.copy(municipality = city)
            changesMade()
        }
    }

    fun updatePostalCode(postalCode: String) {
        if (postalCode != paymentData.postalCode) {
            paymentData = paymentData.copy(postalCode = postalCode)
            changesMade()
        }
    }

    /**
     * A change in either the name or the code counts; picking any entry other than nullRegion also
     * hides the missing-region message, even when the data stays the same.
     */
    fun updateRegion(regionDisplayNameData: RegionDisplayNameData) {
        val fullRegionName = regionDisplayNameData.fullName
        val regionCode = regionDisplayNameData.code
        if (fullRegionName != paymentData.region.name || regionCode != paymentData.region.code) {
            paymentData = paymentData.copy(region = RegionData(fullRegionName, regionCode))
            changesMade()
        }
        if (regionDisplayNameData != nullRegion) {
            disableRegionErrorViewAction.call()
        }
    }

    fun updateCountry(countryDisplayNameData: CountryDisplayNameData) {
        // The missing-country flag is cleared on every pick, the placeholder included, and before
        // the change check.
        viewState.value = viewState.value?.copy(countryMissing = false)
        if (countryDisplayNameData.code != paymentData.country) {
            // A new country resets the region to INVALID_REGION_DATA, so for us or ca a region
            // must be picked again before validation passes.
            paymentData = paymentData.copy(country = countryDisplayNameData.code, region = INVALID_REGION_DATA)
            updateView()
            changesMade()
        }
    }

    fun saveChanges() {
        // The account check comes first: only StatusType.ALLOWED leads to validation and
        // submission, SUSPENDED_ERROR opens the suspended dialog, and any other result shows a
        // generic message.
        when (statusHelper.canUpdateCreditCard(driver, selectedAccount)) {
            StatusType.SUSPENDED_ERROR -> actionShowAccountSuspendedDialog.call()
            StatusType.ALLOWED -> {
                // Validation works on a state built straight from paymentData and clears the
                // banner; only a state with no errors goes on to bank authorization.
                val validatedData = validate(PaymentMethodViewState(paymentData))
                showAccountError = false
                updateView(validatedData)
                if (!validatedData.hasError()) {
                    postBankAuthorizationRequest()
                }
            }
            else -> {
                showMessage(resourceHelper.getString(R.string.account_problem_unknown))
            }
        }
    }

    fun setCountrySpinnerSelection(
        countryDisplayNameData: CountryDisplayNameData,
        countries: List<CountryDisplayNameData>,
        countryCode: String
    ) {
        // Nothing happens when the spinner already shows the state's country; otherwise the
        // spinner is moved if the code is in the list (index above -1), and the region spinner is
        // rebuilt for that country either way.
        if (countryDisplayNameData.code != countryCode) {
            val index = countries.indexOfFirst { it.code == countryCode }
            if (index > DEFAULT_INDEX) {
                setCountrySpinnerItemAction.value = index
            }
            setUpRegionSpinnerAction.value = countryCode
        }
    }

    fun setRegionSpinnerSelection(
        regionDisplayNameData: RegionDisplayNameData,
        regionCode: String,
        countryCode: String,
        regions: List<RegionDisplayNameData>
    ) {
        // When the stored region code is not in the list, the region spinner is rebuilt, which
        // resets it to its prompt.
        if (regionDisplayNameData.code != regionCode) {
            val index = regions.indexOfFirst { it.code == regionCode }
            if (index.isFound()) {
                setRegionSpinnerItemAction.value = index
            } else {
                setUpRegionSpinnerAction.value = countryCode
            }
        }
    }

    fun setRegionSpinner(
        isPopulateRegionSpinnerSet: Boolean,
        isDefaultSpinnerSet: Boolean,
        countryCode: String
    ) {
        // Asks for a rebuild only when a region is required and the spinner is hidden; a visible
        // spinner is left for setRegionSpinnerSelection to adjust.
        if (isPopulateRegionSpinnerSet && !isDefaultSpinnerSet) {
            setUpRegionSpinnerAction.value = countryCode
        }
    }

    /**
     * Used by the refresh dialog's try-again button: shows loading, then reloads the driver and
     * lets handleDriverResult decide the outcome.
     */
    fun onRefresh() {
        showLoading()
        refreshDriver()
    }

    @VisibleForTesting
    fun handleBankAuthorizationResult(bankAuthorizationResult: BankAuthorizationResult) {
        // Success passes the authorization response into the billing info update; failure tracks
        // it, shows the error banner and logs the reason. Results of any other type are ignored.
        if (bankAuthorizationResult is BankAuthorizationResult.Success) {
            subscribe(
                billingInfoUpdateRepository.requestBillingInfoUpdate(
                    createBillingInfoUpdateRequest(bankAuthorizationResult.response)
                ),
                this::handleBillingInfoUpdateResult
            )
        } else if (bankAuthorizationResult is BankAuthorizationResult.Failure) {
            trackUpdate(EventAttribute.Attribute.UPDATE_CREDIT_CARD_AUTHORIZATION_FAIL)
            if (bankAuthorizationResult.hasErrors()) {
                updateViewForInvalidData()
            } else {
                // Only the case without field errors passes the reason, which
                // updateViewForGenericError shows as a message when it is not null.
                updateViewForGenericError(bankAuthorizationResult.reason)
            }
            loggingHelper.logException(
                RuntimeException(
                    "Requested - Bank Authorization Request, " +
                        "Received - BankAuthorizationResult.Failure ${bankAuthorizationResult.reason}"
                )
            )
        }
    }

    @VisibleForTesting
    fun handleBillingInfoUpdateResult(billingInfoUpdateResult: BillingInfoUpdateResult) {
        if (billingInfoUpdateResult is BillingInfoUpdateResult.Success) {
            trackUpdate(EventAttribute.Attribute.UPDATE_CREDIT_CARD_SUCCESS)
            // For an account that was delinquent or had an expired card, the reload waits
            // DRIVER_RELOAD_DELAY seconds and then runs updateDriver on the main thread; other
            // accounts reload at once.
            if (status == DriverAccount.Status.DELINQUENT ||
                status == DriverAccount.Status.PAYMENT_METHOD_EXPIRED
            ) {
                subscribe(
                    Observable.timer(DRIVER_RELOAD_DELAY, TimeUnit.SECONDS)
                        .observeOn(rxSchedulerFactory.mainThread())
                ) { updateDriver() }
            } else {
                updateDriver()
            }
        } else if (billingInfoUpdateResult is BillingInfoUpdateResult.Failure) {
            trackUpdate(EventAttribute.Attribute.UPDATE_CREDIT_CARD_UPDATE_FAIL)
            if (billingInfoUpdateResult.hasErrors()) {
                updateViewForInvalidData()
            } else {
                updateViewForGenericError(billingInfoUpdateResult.reason)
            }
            loggingHelper.logException(
                RuntimeException(
                    "Requested - Billing Info Update Request, " +
                        "Received - BillingInfoUpdateResult.Failure ${billingInfoUpdateResult.reason}"
                )
            )
        }
    }

    private fun getNpoState() {
        // Passes false, and a non-success result leaves driver null, so
        // postBankAuthorizationRequest uses the plain request and createBillingInfoUpdateRequest
        // sends no extra token.
        subscribe(driverRepository.getDriver(false)) {
            if (it is DriverRepositoryResult.Success) {
                driver = it.driver
            }
        }
    }

    private fun setBillingData() {
        // The working copy starts equal to the baseline, so changeState stays false until a field
        // really changes.
        paymentData = originalPaymentData.copy()
        // e.g. DELINQUENT gives the balances message on a yellow banner, PAYMENT_METHOD_EXPIRED
        // gives the expired-card message on the same banner, and any other status gives no banner.
        accountErrorMessage = when (status) {
            DriverAccount.Status.DELINQUENT -> createDelinquentAcccountMessage()
            DriverAccount.Status.PAYMENT_METHOD_EXPIRED -> createExpiredString()
            else -> null
        }
        when (status) {
            DriverAccount.Status.DELINQUENT,
            DriverAccount.Status.PAYMENT_METHOD_EXPIRED -> {
                paymentErrorViewStaus = PaymentErrorViewStatus.WARNING
                showAccountError = true
            }
            else -> showAccountError = false
        }
        updateView()
    }

    private fun trackScreenViewed() {
        track(
            Tracker.TrackableAction.VIEWED_UPDATE_CREDIT_CARD_SCREEN,
            accountStatusAttribute
        )
    }

    private fun createExpiredString(): String {
        val last4Str = billingOption?.lastFour
        return resourceHelper.getString(R.string.payment_card_expired, last4Str)
    }

    private fun postBankAuthorizationRequest() {
        showLoading()

        // The token variant is used only when the driver is known and newPlatformOnly; a null
        // driver falls back to the plain request.
        subscribe(
            driver?.let {
                if (it.newPlatformOnly) {
                    bankAuthorizationRepository.requestBankAuthorizationDataWithToken(createBankAuthorizationRequest())
                } else {
                    bankAuthorizationRepository.requestBankAuthorizationData(createBankAuthorizationRequest())
                }
            } ?: bankAuthorizationRepository.requestBankAuthorizationData(createBankAuthorizationRequest()),
            this::handleBankAuthorizationResult
        )
    }

    private fun showLoading() {
        // The loading state is built straight from paymentData instead of going through
        // updateView.
        viewState.value = PaymentMethodViewState(paymentData).copy(loading = true)
    }

    private fun setSelectedAccount() {
        subscribe(accountRepository.getSelectedAccount(false)) {
            selectedAccount = it
        }
    }

    /**
     * Sends the expiry year widened to four digits and the region code as state; token is always
     * null here.
     */
    private fun createBankAuthorizationRequest(): BankAuthorizationRequest {
        return BankAuthorizationRequest(
            securityChipType = PAYMENT_METHOD_CC,
            accountHolderName = paymentData.accountHolderName,
            cardNumber = paymentData.cardNumber,
            cvv = paymentData.cvv,
            expirationYear = requestExpirationYear(),
            expirationMonth = paymentData.expirationMonth,
            addressLine1 = paymentData.addressLineOne,
            addressLine2 = paymentData.addressLineTwo,
            city = paymentData.municipality,
            postalCode = paymentData.postalCode,
            state = paymentData.region.code,
            country = paymentData.country,
            token = null,
            gatewayKey = selectedAccount.gatewayKey,
            processorReference = paymentData.processorReference
        )
    }

    private fun createBillingInfoUpdateRequest(response: BankAuthorizationResponse?): BillingInfoUpdateRequest {
        // The extra token is sent only for newPlatformOnly drivers, while securityToken always
        // carries whatever token the response holds.
        val token = driver?.let { if (it.newPlatformOnly) response?.token else null }

        // The state goes in as region.validCode and the country is upper-cased, e.g. us becomes
        // US.
        return BillingInfoUpdateRequest(
            account = accountRepository.selectedAccountId,
            billingInfoUpdateRequestBody = BillingInfoUpdateRequestBody(
                cardholder = paymentData.accountHolderName,
                securityToken = response?.token,
                secureTokenId = response?.gatewayReferenceId,
                cardLast4 = response?.lastFour,
                cardExpiryMonth = paymentData.expirationMonth,
                cardExpiryYear = requestExpirationYear(),
                cardBrand = response?.cardType,
                cardSecurityChipType = PAYMENT_METHOD_CC,
                billingAddressStreet = paymentData.addressLineOne,
                billingAddressCity = paymentData.municipality,
                billingAddressState = paymentData.region.validCode,
                billingAddressZipcode = paymentData.postalCode,
                billingAddressCountry = paymentData.country?.uppercase(Locale.getDefault()),
                bankIdentificationNumber = response?.bankIdentificationNumber,
                processorReference = response?.processorReference,
                token
            )
        )
    }

    private fun onDriverSuccess(driver: Driver) {
        // The reloaded driver decides the outcome: if the selected account is still delinquent or
        // expired, the wait message is tracked and the refresh dialog shown; otherwise the success
        // message is set with the non-error colour, the banner is dropped and the view scrolls to
        // the top. Both paths disable the save button through changesCompleted.
        if (delinquentOrExpired(driver)) {
            val trackable = if (status == DriverAccount.Status.DELINQUENT) {
                Tracker.TrackableAction.DELINQUENT_WAIT_MESSAGE
            } else {
                Tracker.TrackableAction.PAYMENT_EXPIRED_WAIT_MESSAGE
            }
            track(trackable, trackingSource)
            showRefreshDialog.call()
            changesCompleted()
            updateView()
        } else {
            topLevelMessage = resourceHelper.getString(R.string.payment_screen_success_message)
            topLevelError = false
            showAccountError = false
            changesCompleted()
            updateView()
            scrollToTopAction.call()
        }
    }

    private fun refreshDriver() {
        // Passes true, where getNpoState passes false.
        subscribe(driverRepository.getDriver(true), this::handleDriverResult)
    }

    @VisibleForTesting
    fun handleDriverResult(result: DriverRepositoryResult) {
        // Non-success driver results clear the loading state and show a generic message.
        if (result is DriverRepositoryResult.Success) {
            onDriverSuccess(result.driver)
        } else {
            updateView()
            showMessage(resourceHelper.getString(R.string.account_problem_unknown))
        }
    }

    private fun trackUpdate(attribute: EventAttribute) {
        track(
            Tracker.TrackableAction.UPDATE_CREDIT_CARD_ACTION,
            attribute,
            accountStatusAttribute
        )
    }

    private val accountStatusAttribute: EventAttribute
        get() = EventAttribute("Account Status", status.apiStatus)

    private fun updateDriver() {
        // The driver reload is subscribed before the selected account is reset.
        refreshDriver()
        accountRepository.resetSelectedAccount()
    }

    private fun delinquentOrExpired(driver: Driver): Boolean {
        // An account id that is not in the driver's list counts as neither delinquent nor expired,
        // so the success path is taken.
        val account = driver.accountList.find { it.id == accountRepository.selectedAccountId }
        return account?.let {
            (it.status == DriverAccount.Status.DELINQUENT ||
                    it.status == DriverAccount.Status.PAYMENT_METHOD_EXPIRED)
        } ?: false
    }

    private fun updateViewForGenericError(error: String?) {
        error?.let { showMessage(it) }
        updatePaymentViewForErrorBackground()
    }

    private fun updateViewForInvalidData() {
        updatePaymentViewForErrorBackground()
    }

    /**
     * Shared by every failure path: red banner with the generic error text, save button disabled
     * until the next edit, and the view scrolled to the top.
     */
    private fun updatePaymentViewForErrorBackground() {
        showAccountError = true
        accountErrorMessage = resourceHelper.getString(R.string.payment_screen_error_message)
        paymentErrorViewStaus = PaymentErrorViewStatus.ERROR
        updateView()
        changesCompleted()
        scrollToTopAction.call()
    }

    /**
     * Produces a resource id per field, 0 meaning valid, and marks the state validated; it never
     * changes paymentData. Null or blank text fields get please_supply_a_value, and format
     * problems get payment_info_doesnt_look_right.
     */
    private fun validate(paymentMethodViewState: PaymentMethodViewState): PaymentMethodViewState {
        val cardNumberError =
            if (cardNumberChanged()) {
                when {
                    paymentData.cardNumber.isBlank() -> R.string.please_supply_a_value
                    !isValidCreditCardNumber(paymentData.cardNumber) -> R.string.payment_info_doesnt_look_right
                    else -> ZERO_INT
                }
            } else {
                // credit card number didn't change, no error.
                ZERO_INT
            }

        // A null name counts as blank; the same holds for address, city, postal code and country
        // below.
        val invalidAccountHolderName = paymentData.accountHolderName?.isBlank() ?: true
        val accountHolderNameError =
            if (invalidAccountHolderName) {
                R.string.please_supply_a_value
            } else {
                ZERO_INT
            }

        val invalidAddressLineOne = paymentData.addressLineOne?.isBlank() ?: true
        val addressLineOneError =
            if (invalidAddressLineOne) {
                R.string.please_supply_a_value
            } else {
                ZERO_INT
            }

        val invalidMunicipality = paymentData.municipality?.isBlank() ?: true
        val municipalityError =
            if (invalidMunicipality) {
                R.string.please_supply_a_value
            } else {
                ZERO_INT
            }

        val invalidPostalCode = paymentData.postalCode?.isBlank() ?: true
        val postalCodeError =
            if (invalidPostalCode) {
                R.string.please_supply_a_value
            } else {
                ZERO_INT
            }

        // e.g. an empty CVV asks for a value, 12 is too short (under CVV_LENGTH of 3), and 123 or
        // 1234 pass.
        val cvvError = when {
            paymentData.cvv.isBlank() -> R.string.please_supply_a_value
            isIncompleteCVV() -> R.string.payment_info_doesnt_look_right
            else -> ZERO_INT
        }

        val countryInvalid = paymentData.country?.isBlank() ?: true

        val regionRequiredButInvalid = regionRequiredButInvalid()

        val expirationMonth = paymentData.expirationMonth
        // A blank month asks for a value; otherwise month and year must not be before the current
        // month, e.g. month 01 of a year before the current one fails.
        val expirationMonthError = when {
            expirationMonth.isNullOrBlank() -> R.string.please_supply_a_value
            !isFutureOrCurrentMonth(paymentData.expirationMonth, paymentData.expirationYear) -> {
                R.string.payment_info_doesnt_look_right
            }
            else -> ZERO_INT
        }

        return paymentMethodViewState.copy(
            cardNumberError = cardNumberError,
            expirationMonthError = expirationMonthError,
            cvvError = cvvError,
            countryMissing = countryInvalid,
            requiredRegionMissing = regionRequiredButInvalid,
            accountHolderNameError = accountHolderNameError,
            addressLineOneError = addressLineOneError,
            municipalityError = municipalityError,
            postalCodeError = postalCodeError,
            validated = true
        )
    }

    private fun regionRequiredButInvalid(): Boolean {
        return regionRequired() && paymentData.region.isInvalid()
    }

    private fun regionRequired(): Boolean {
        // Only the lowercase codes us and ca require a region.
        return paymentData.country == US_COUNTRY_CODE || paymentData.country == CA_COUNTRY_CODE
    }

    private fun cardNumberChanged() = paymentData.cardNumber != originalPaymentData.cardNumber

    private fun requestExpirationYear(): String {
        val year = paymentData.expirationYear
        // e.g. 27 becomes 2027, 2027 stays as it is, and an empty year becomes 20.
        return if (year != null && year.length >= 4) year else YEAR_PREFIX + year
    }

    private fun isIncompleteCVV() = paymentData.cvv.length < CVV_LENGTH

    private fun updateView() {
        var displayYear = paymentData.expirationYear
        // Only grab the last 2 digits of year for display purposes.
        // In creating the api call to update credit card, we'll prepend '20' to this value.
        paymentData.expirationYear?.let {
            if (it.length >= 4 && it.substring(0, 2) == "20") {
                displayYear = it.substring(2)
            }
        }
        updateView(PaymentMethodViewState(paymentData, expirationYear = displayYear))
    }

    /**
     * Every emitted state passes through here so the top-level message, its colour and the banner
     * fields are kept; the per-field events are then sent based on the state passed in.
     */
    private fun updateView(viewState: PaymentMethodViewState) {
        this.viewState.value = viewState.copy(
            showTopLevelMessage = topLevelMessage != null,
            topLevelMessage = topLevelMessage,
            topLevelColor = if (topLevelError) R.color.colorError else R.color.colorPrimaryVariant1,
            showAccountError = showAccountError,
            accountErrorMessage = accountErrorMessage,
            paymentErrorViewStatus = paymentErrorViewStaus
        )

        validateFields(viewState)
    }

    private fun validateFields(viewState: PaymentMethodViewState) {
        // A success message scrolls to the top only when the state has no errors.
        if (viewState.topLevelMessage != null && !viewState.hasError()) {
            scrollToTopAction.call()
        }
        // These events are sent after viewState is set, so the activity has already rebuilt
        // errorFields from the state when the country, region and scroll events arrive.
        if (viewState.validated) {
            if (viewState.countryMissing) {
                countryMissingErrorField.call()
            }
            if (viewState.requiredRegionMissing) {
                // The missing-region text depends on the country code.
                requiredRegionMissingErrorField.value = getMissingRegionMessage(viewState.countryCode)
            }
            if (viewState.hasError()) {
                scrollToErrorField.call()
            }
        }
    }

    private fun createDelinquentAcccountMessage(): String =
        if (balances.isEmpty()) {
            resourceHelper.getString(R.string.delinquent_single_balance) + "."
        } else {
            balances.joinToString(
                separator = ", ",
                prefix = "${resourceHelper.getString(R.string.delinquent_single_balance)}: "
            ) { formatHelper.getFormattedCost(it) }
        }

    private fun isFutureOrCurrentMonth(month: String?, year: String?): Boolean {
        if (month == null || year == null) {
            return false
        }
        try {
            // A year of up to two digits gets 20 in front, e.g. 27 becomes 2027; a non-numeric
            // year, or a non-numeric month when it is checked, ends in the catch and counts as
            // past.
            val yearAsInt = (if (year.length <= 2) "20$year" else year).toInt()
            val now = DateTime.now()
            return when {
                yearAsInt > now.year -> true // Year is in the future
                yearAsInt == now.year -> { // Year is in the present
                    val monthAsInt = month.toInt()
                    return monthAsInt >= now.monthOfYear
                }
                // Year is in the past
                else -> false
            }
        } catch (e: NumberFormatException) {
            return false
        }
    }

    private fun changesMade() {
        // Compares the whole working copy with the baseline, so editing a field and then typing
        // its old value back turns the save button off again.
        if (paymentData != originalPaymentData) {
            removeRedaction()
            changeState.value = true
        } else {
            changeState.value = false
        }
    }

    private fun removeRedaction() {
        val cardNumber = paymentData.cardNumber
        // For a redacted number, the first REDACTED_NUMBER_LENGTH characters are cut from the
        // number shown, e.g. 12 characters leave the last 4 and fewer than 8 leave nothing; only
        // the displayed state changes, not paymentData.
        if (cardNumber.isRedacted()) {
            val trimmedNumber =
                if (cardIsLongerThanRedactedLength(cardNumber))
                    cardNumber.substring(REDACTED_NUMBER_LENGTH)
                else ""
            viewState.value = viewState.value?.copy(cardNumber = trimmedNumber)
        }
    }

    private fun changesCompleted() {
        changeState.value = false
    }

    private fun cardIsLongerThanRedactedLength(cardNumber: String) =
        cardNumber.length >= REDACTED_NUMBER_LENGTH
}
