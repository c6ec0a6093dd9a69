/*
 * Decides whether a driver may log in, book, modify or cancel a booking, add damage protection,
 * unlock a car, update a credit card or search, by turning a Driver's eligibility and access
 * status and a DriverAccount's payment and membership state into a StatusType or Boolean. The
 * StatusType methods run an ordered chain of private predicates and return the first error that
 * matches, so reordering the checks changes which error a user sees. A null driver gives
 * GENERIC_ERROR or false. Suspension checks read the selected account id from AccountRepository
 * each time they run.
 */
package com.dranoza.dranoza.helpers

import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.model.ACTION
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import java.time.LocalDate
import java.time.LocalDateTime
import javax.inject.Inject
import javax.inject.Provider

/**
 * The repository is requested through the Provider inside isAccountSuspended, on every call, not
 * at construction.
 */
class StatusHelper @Inject constructor(
    private val provider: Provider<AccountRepository>
) {

    /**
     * Blocks a driver who is not APPROVED or whose account status is not normal;
     * cannotModifyExistingBooking and cannotUnlockCar apply the same rule. The false for a null
     * driver is never reached from the public methods, which return GENERIC_ERROR for null first.
     */
    private fun cannotBookReservation(driver: Driver?, driverAccount: DriverAccount): Boolean {
        return if (driver != null) {
            driver.eligibilityStatus != Driver.EligibilityStatus.APPROVED ||
                    driverAccount.accountStatusIsNotNormal
        } else false
    }

    /**
     * Unlike booking, LICENSE_EXPIRED still allows damage protection; any other non-APPROVED
     * status, or an account status that is not normal, blocks it.
     */
    private fun cannotAddDamageProtection(driver: Driver?, driverAccount: DriverAccount): Boolean {
        return if (driver != null) {
            (driver.eligibilityStatus != Driver.EligibilityStatus.APPROVED &&
                    driver.eligibilityStatus != Driver.EligibilityStatus.LICENSE_EXPIRED) ||
                    driverAccount.accountStatusIsNotNormal

        } else false

    }

    private fun cannotModifyExistingBooking(driver: Driver?, driverAccount: DriverAccount): Boolean {
        return if (driver != null) {
            driver.eligibilityStatus != Driver.EligibilityStatus.APPROVED ||
                    driverAccount.accountStatusIsNotNormal
        } else false
    }

    /**
     * APPROVED, pending-application and LICENSE_EXPIRED drivers pass, and on the account side only
     * a frozen account blocks, not every abnormal status.
     */
    private fun cannotUpdateCreditCard(driver: Driver?, driverAccount: DriverAccount): Boolean {
        return if (driver != null) {
            (driver.eligibilityStatus != Driver.EligibilityStatus.APPROVED &&
                    !driver.isApplicationPending() &&
                    driver.eligibilityStatus != Driver.EligibilityStatus.LICENSE_EXPIRED) ||
                    driverAccount.accountStatusIsFrozen
        } else false
    }

    private fun cannotUnlockCar(driver: Driver?, driverAccount: DriverAccount): Boolean {
        return if (driver != null) {
            driver.eligibilityStatus != Driver.EligibilityStatus.APPROVED ||
                    driverAccount.accountStatusIsNotNormal
        } else false
    }

    /**
     * The account is not consulted; APPROVED, pending and IN_REVIEW drivers may search and every
     * other eligibility status is blocked.
     */
    private fun cannotSearch(driver: Driver?): Boolean {
        return if (driver != null) {
            driver.eligibilityStatus != Driver.EligibilityStatus.APPROVED &&
                    !driver.isApplicationPending() &&
                    driver.eligibilityStatus != Driver.EligibilityStatus.IN_REVIEW
        } else false
    }

    /**
     * Lists the three APPLICATION_PENDING variants directly instead of calling
     * isApplicationPending, and also allows APPROVED, LICENSE_EXPIRED and IN_REVIEW; on the
     * account side only a frozen account blocks.
     */
    private fun cannotCancelBooking(driver: Driver?, driverAccount: DriverAccount): Boolean {
        return if (driver != null) {
            (driver.eligibilityStatus != Driver.EligibilityStatus.APPROVED &&
                    driver.eligibilityStatus != Driver.EligibilityStatus.APPLICATION_PENDING &&
                    driver.eligibilityStatus != Driver.EligibilityStatus.APPLICATION_PENDING_REJOIN &&
                    driver.eligibilityStatus != Driver.EligibilityStatus.APPLICATION_PENDING_REJECTED &&
                    driver.eligibilityStatus != Driver.EligibilityStatus.LICENSE_EXPIRED &&
                    driver.eligibilityStatus != Driver.EligibilityStatus.IN_REVIEW) ||
                    driverAccount.accountStatusIsFrozen
        } else false
    }

    private fun isLicenseExpired(driver: Driver?): Boolean {
        return if (driver != null) {
            driver.eligibilityStatus == Driver.EligibilityStatus.LICENSE_EXPIRED
        } else false
    }

    private fun isNoPaymentMethod(driverAccount: DriverAccount): Boolean {
        return (driverAccount.status == DriverAccount.Status.NO_PAYMENT_METHOD)
    }

    /**
     * True only for end-of-month billing accounts whose status is NO_PAYMENT_METHOD or
     * PAYMENT_METHOD_EXPIRED; canBookReservation uses it to return ALLOWED for such accounts.
     */
    private fun isAllowedForEndOfMonthBilling(driverAccount: DriverAccount): Boolean {
        return driverAccount.isEndOfMonthBilling && (isNoPaymentMethod(driverAccount) || isPaymentMethodExpired(driverAccount))
    }

    private fun isPaymentMethodExpired(driverAccount: DriverAccount): Boolean {
        return (driverAccount.status == DriverAccount.Status.PAYMENT_METHOD_EXPIRED)
    }

    private fun isMembershipPaused(driverAccount: DriverAccount): Boolean {
        return (driverAccount.membershipStatus == DriverAccount.MemberShipStatus.PAUSED)
    }

    /**
     * Only pre-billed accounts are checked; with no TimeHelper, or when the selected billing
     * option id is GOOGLE_PAY, the result is false, otherwise isExpired decides from the selected
     * billing option.
     */
    private fun isSelectedPaymentMethodExpired(timeHelper: TimeHelper?, driverAccount: DriverAccount): Boolean {
        return if (driverAccount.isPreBilled) {
            if (timeHelper != null && driverAccount.selectedBillingOption.accountBillingOptionId != "GOOGLE_PAY")
                isExpired(timeHelper, driverAccount.selectedBillingOption)
            else
                false
        } else false
    }

    /**
     * Needs both pause dates set. Dates compare by day, since toLocalDate drops the time, and each
     * trip date is tested against the pause start; a trip starting after the pause end passes.
     */
    private fun isMembershipFuturePaused(driverAccount: DriverAccount, startDate: LocalDateTime?, endDate: LocalDateTime?): Boolean {
        // If either pause date is missing, no future pause is assumed and the method falls through
        // to false.
        if (driverAccount.pauseStartDate != null && driverAccount.pauseEndDate != null) {
            val today = LocalDate.now()

            startDate?.toLocalDate()?.let {
                val pauseEndDate = driverAccount.pauseEndDate ?: today
                // Example: a pause ending on the 20th and a trip starting on the 21st returns
                // false at once, without looking at the trip end.
                if (it.isAfter(pauseEndDate)) return false
                val pauseStartDate = driverAccount.pauseStartDate ?: today
                if (it.isAfterOrEqualToDate(pauseStartDate)) return true
            }

            // Reached when the start date is null or did not decide; the end date is compared only
            // with the pause start, never with the pause end.
            endDate?.toLocalDate()?.let {
                val pauseStartDate = driverAccount.pauseStartDate ?: today
                if (it.isAfterOrEqualToDate(pauseStartDate)) return true
            }
        }

        return false
    }

    private fun isDelinquent(driverAccount: DriverAccount): Boolean {
        return (driverAccount.status == DriverAccount.Status.DELINQUENT)
    }

    private fun isApplicationInReview(driver: Driver?): Boolean {
        return if (driver != null) {
            driver.eligibilityStatus == Driver.EligibilityStatus.IN_REVIEW
        } else false
    }

    /**
     * Suspension alone is not enough: the account in accountList whose id matches the repository's
     * selected account id must exist and refuse featureAction. If no account matches, the result
     * is false.
     */
    fun isAccountSuspended(driver: Driver?, featureAction: ACTION): Boolean {
        return if (driver != null) {
            val driverAccount = driver.accountList.find {
                it.id == provider.get().selectedAccountId
            }
            driver.userAccessStatus == Driver.AccessStatus.SUSPENDED &&
                    driverAccount != null && !driverAccount.isFeatureActionAllowed(featureAction)
        } else false
    }

    /**
     * Access must be SUSPENDED or NORMAL, so a suspended driver can still log in, and eligibility
     * must be APPROVED, IN_REVIEW, pending, ARCHIVED or LICENSE_EXPIRED; Boolean.and evaluates
     * both sides before combining them.
     */
    fun canLogin(driver: Driver?): Boolean {
        return if (driver != null) {
            (driver.userAccessStatus == Driver.AccessStatus.SUSPENDED || driver.userAccessStatus == Driver.AccessStatus.NORMAL).and(
                    (driver.eligibilityStatus == Driver.EligibilityStatus.APPROVED || driver.eligibilityStatus == Driver.EligibilityStatus.IN_REVIEW
                            || driver.isApplicationPending() || driver.eligibilityStatus == Driver.EligibilityStatus.ARCHIVED || driver.eligibilityStatus == Driver.EligibilityStatus.LICENSE_EXPIRED))
        } else false
    }

    /**
     * Every eligibility status other than APPROVED shows the banner, including IN_REVIEW and
     * pending; a null driver shows none.
     */
    fun showAccountStatusBanner(driver: Driver?): Boolean {
        return driver != null && driver.eligibilityStatus != Driver.EligibilityStatus.APPROVED
    }

    fun canBookReservation(
        driver: Driver?,
        driverAccount: DriverAccount,
        startDate: LocalDateTime?,
        endDate: LocalDateTime?,
        timeHelper: TimeHelper? = null,
        isEomBillingEnabled: Boolean = false
    ): StatusType {
        // The first match wins. With isEomBillingEnabled true and an end-of-month account whose
        // status is NO_PAYMENT_METHOD, the first branch returns ALLOWED before pause, license,
        // suspension or delinquency are checked; with the flag false, the same account gets
        // NO_PAYMENT_METHOD_ERROR.
        return if (driver != null) {
            if (isEomBillingEnabled && isAllowedForEndOfMonthBilling(driverAccount)) {
                StatusType.ALLOWED
            } else if (isNoPaymentMethod(driverAccount)) {
                StatusType.NO_PAYMENT_METHOD_ERROR
            } else if (isPaymentMethodExpired(driverAccount)) {
                StatusType.PAYMENT_METHOD_EXPIRED_ERROR
            } else if (isEomBillingEnabled && isSelectedPaymentMethodExpired(timeHelper, driverAccount)) {
                StatusType.SELECTED_METHOD_EXPIRED_ERROR
            } else if (isMembershipPaused(driverAccount)) {
                StatusType.MEMBERSHIP_PAUSED_ERROR
            } else if (isMembershipFuturePaused(driverAccount, startDate, endDate)) {
                StatusType.MEMBERSHIP_FUTURE_PAUSED_ERROR
            } else if (isLicenseExpired(driver)) {
                StatusType.LICENSE_EXPIRED_ERROR
            } else if (isAccountSuspended(driver, ACTION.BOOK)) {
                StatusType.SUSPENDED_ERROR
            } else if (isApplicationInReview(driver)) {
                StatusType.APPLICATION_IN_REVIEW_ERROR
            } else if (isDelinquent(driverAccount)) {
                StatusType.DELINQUENT_ERROR
            } else if (cannotBookReservation(driver, driverAccount)) {
                StatusType.GENERIC_ERROR
            } else StatusType.ALLOWED
        } else StatusType.GENERIC_ERROR
    }

    /**
     * Suspension is checked first, so a suspended driver whose account refuses this action gets
     * SUSPENDED_ERROR rather than GENERIC_ERROR.
     */
    fun canAddDamageProtection(driver: Driver?, driverAccount: DriverAccount): StatusType {
        return if (driver != null) {
            if(isAccountSuspended(driver, ACTION.ADD_DAMAGE_PROTECTION)){
                StatusType.SUSPENDED_ERROR
            }else if (cannotAddDamageProtection(driver, driverAccount)) {
                StatusType.GENERIC_ERROR
            } else StatusType.ALLOWED

        } else StatusType.GENERIC_ERROR
    }

    fun canModifyExistingBooking(
        driver: Driver?,
        driverAccount: DriverAccount,
        startDate: LocalDateTime?,
        endDate: LocalDateTime?
    ): StatusType {
        return if (driver != null) {
            // Follows the booking chain without the end-of-month bypass or the selected-method
            // check, and reports an expired payment method before a missing one.
            when {
                isPaymentMethodExpired(driverAccount) -> {
                    StatusType.PAYMENT_METHOD_EXPIRED_ERROR
                }
                isMembershipPaused(driverAccount) -> {
                    StatusType.MEMBERSHIP_PAUSED_ERROR
                }
                isMembershipFuturePaused(driverAccount, startDate, endDate) -> {
                    StatusType.MEMBERSHIP_FUTURE_PAUSED_ERROR
                }
                isLicenseExpired(driver) -> {
                    StatusType.LICENSE_EXPIRED_ERROR
                }
                isAccountSuspended(driver, ACTION.UPDATE_BOOKING) -> {
                    StatusType.SUSPENDED_ERROR
                }
                isNoPaymentMethod(driverAccount) -> {
                    StatusType.NO_PAYMENT_METHOD_ERROR
                }
                isDelinquent(driverAccount) -> {
                    StatusType.DELINQUENT_ERROR
                }
                cannotModifyExistingBooking(driver, driverAccount) -> {
                    StatusType.GENERIC_ERROR
                }
                else -> {
                    StatusType.ALLOWED
                }
            }
        } else StatusType.GENERIC_ERROR
    }

    /**
     * Only suspension under CANCEL_BOOKING and cannotCancelBooking apply; payment, pause and
     * delinquency states do not block cancelling.
     */
    fun canCancelBooking(driver: Driver?, driverAccount: DriverAccount): StatusType {
        return if (driver != null) {
            if (isAccountSuspended(driver, ACTION.CANCEL_BOOKING)) {
                StatusType.SUSPENDED_ERROR
            } else if (cannotCancelBooking(driver, driverAccount)) {
                StatusType.GENERIC_ERROR
            } else StatusType.ALLOWED
        } else StatusType.GENERIC_ERROR
    }

    fun canUnlockCar(driver: Driver?, driverAccount: DriverAccount): StatusType {
        return if (driver != null) {
            // License expiry comes first here, ahead of suspension and payment, whereas booking
            // reports payment and pause errors before it.
            if (isLicenseExpired(driver)) {
                StatusType.LICENSE_EXPIRED_ERROR
            } else if (isAccountSuspended(driver, ACTION.PERFORM_VEHICLE_ACTION)) {
                StatusType.SUSPENDED_ERROR
            } else if (isNoPaymentMethod(driverAccount)) {
                StatusType.NO_PAYMENT_METHOD_ERROR
            } else if (isDelinquent(driverAccount)) {
                StatusType.DELINQUENT_ERROR
            } else if (cannotUnlockCar(driver, driverAccount)) {
                StatusType.GENERIC_ERROR
            } else StatusType.ALLOWED
        } else StatusType.GENERIC_ERROR
    }

    /**
     * Payment-method states are not checked, so an account with no payment method or an expired
     * one can still get ALLOWED.
     */
    fun canUpdateCreditCard(driver: Driver?, driverAccount: DriverAccount): StatusType {
        return if (driver != null) {
            if (isAccountSuspended(driver, ACTION.UPDATE_CREDIT_CARD)) {
                StatusType.SUSPENDED_ERROR
            } else if (cannotUpdateCreditCard(driver, driverAccount)) {
                StatusType.GENERIC_ERROR
            } else StatusType.ALLOWED
        } else StatusType.GENERIC_ERROR
    }

    /**
     * Only driver state matters; an expired license is reported before a suspension under the
     * SEARCH action.
     */
    fun canSearch(driver: Driver?): StatusType {
        return if (driver != null) {
            if (isLicenseExpired(driver)) {
                StatusType.LICENSE_EXPIRED_ERROR
            } else if (isAccountSuspended(driver, ACTION.SEARCH)) {
                StatusType.SUSPENDED_ERROR
            } else if (cannotSearch(driver)) {
                StatusType.GENERIC_ERROR
            } else
                StatusType.ALLOWED
        } else StatusType.GENERIC_ERROR
    }

    /**
     * Reports only payment, license and delinquency problems; pause, suspension and eligibility
     * are not checked, so an IN_REVIEW driver whose account has none of these problems gets
     * ALLOWED.
     */
    fun checkStatus(driver: Driver?, driverAccount: DriverAccount): StatusType {
        return if (driver != null) {
            if (isPaymentMethodExpired(driverAccount)) {
                StatusType.PAYMENT_METHOD_EXPIRED_ERROR
            } else if (isLicenseExpired(driver)) {
                StatusType.LICENSE_EXPIRED_ERROR
            } else if (isNoPaymentMethod(driverAccount)) {
                StatusType.NO_PAYMENT_METHOD_ERROR
            } else if (isDelinquent(driverAccount)) {
                StatusType.DELINQUENT_ERROR
            } else StatusType.ALLOWED
        } else StatusType.GENERIC_ERROR
    }
}
