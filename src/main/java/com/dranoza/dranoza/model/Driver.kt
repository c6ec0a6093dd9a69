/*
 * Holds a driver's profile as a Serializable value and derives answers about region, terms,
 * addresses and accounts from its fields. Two nested enums turn raw API status strings into
 * constants, ignoring case and falling back to UNKNOWN. Region checks compare homeCountryIso with
 * the top-level UK_COUNTRIES set and the US_COUNTRY string. The preferredAddress lookup feeds
 * namedLocationFromPreferredAddress, and the application-pending checks hand off to
 * EligibilityStatus.
 */
package com.dranoza.dranoza.model

import com.dranoza.dranoza.helpers.isNotNullOrBlank
import java.io.Serializable
import java.time.LocalDateTime

data class Driver(
    val id: String,
    val hasAcceptedMemberAgreement: Boolean,
    val hasAcceptedPrivacyPolicy: Boolean,
    val accountList: List<DriverAccount>,
    val email: String,
    val memberAgreementUrl: String,
    val privacyPolicyUrl: String,
    val helpCenterUrl: String?,
    val memberServicesPhone: String?,
    val addresses: List<UserAddress>,
    val showPushNotificationsSettings: Boolean,
    val homeFleet: String,
    val homeCountryIso: String,
    val userAccessStatus: AccessStatus,
    val eligibilityStatus: EligibilityStatus,
    val phone: String?,
    val licenseExpiration: LocalDateTime?,
    val passwordLastChanged: LocalDateTime?,
    val driverName: String?
) : Serializable {
    enum class AccessStatus(val apiStatus: String, val localyticsName: String) {
        NORMAL("normal", "Normal"),
        SUSPENDED("suspended", "Suspended"),
        BANNED("banned", "Banned"),
        UNKNOWN("", "Unknown");

        companion object DriverAccessStatus {
            /**
             * Both sides are lowercased, so "SUSPENDED" yields SUSPENDED. A null input or a string
             * that matches no apiStatus falls through the elvis operator to UNKNOWN.
             */
            fun fromString(apiStatus: String?): AccessStatus {
                return try {
                    enumValues<AccessStatus>().find { value ->
                        value.apiStatus.lowercase() == apiStatus?.lowercase()
                    } ?: UNKNOWN
                } catch (exception: Exception) {
                    UNKNOWN
                }
            }
        }
    }

    enum class EligibilityStatus(val apiStatus: String, val localyticsName: String) {
        APPROVED("Approved", "Approved"),
        IN_REVIEW("Review", "Review"),
        LICENSE_EXPIRED("License_Expired", "License Expired"),
        APPLICATION_PENDING("Application_Pending", "Application Pending"),
        APPLICATION_PENDING_REJECTED("Application_Pending_Rejected", "Application Pending Rejected"),
        APPLICATION_PENDING_REJOIN("Application_Pending_Rejoin", "Application Pending Rejoin"),
        NOT_APPLIED("Not_Applied", "Not Applied"),
        REJECTED("Rejected", "Rejected"),
        ARCHIVED("ARCHIVED", "ARCHIVED"),
        UNKNOWN("", "Unknown");

        /**
         * ARCHIVED also counts as pending, beside the three APPLICATION_PENDING variants.
         */
        fun isApplicationPending(): Boolean {
            return this in listOf(
                APPLICATION_PENDING,
                APPLICATION_PENDING_REJECTED,
                APPLICATION_PENDING_REJOIN,
                ARCHIVED
            )
        }

        companion object DriverEligibilityStatus {
            /**
             * Matching ignores case, so "license_expired" yields LICENSE_EXPIRED. Input that
             * matches nothing yields UNKNOWN.
             */
            fun fromString(apiStatus: String?): EligibilityStatus {
                return try {
                    enumValues<EligibilityStatus>().find { value ->
                        value.apiStatus.lowercase() == apiStatus?.lowercase()
                    } ?: UNKNOWN
                } catch (exception: Exception) {
                    UNKNOWN
                }
            }
        }
    }

    val isUSDriver: Boolean
        get() = US_COUNTRY == homeCountryIso

    val isUKDriver: Boolean
        get() = UK_COUNTRIES.contains(homeCountryIso)

    /**
     * Any country outside UK_COUNTRIES counts here, so "US" and also "FR" both return true.
     */
    val isNorthAmericanDriver: Boolean
        get() = isUKDriver.not()

    fun areTermsAcceptanceRequired(): Boolean = !hasAcceptedMemberAgreement || !hasAcceptedPrivacyPolicy

    // Falls back to the first address with display text when none is marked preferred
    val preferredAddress: UserAddress?
        get() {
            // A preferred address whose display text is null or blank is skipped. The search then
            // moves on to the fallback below.
            val preferredAddress = addresses.firstOrNull { address -> address.preferred && address.displayText.isNotNullOrBlank() }
            if (preferredAddress != null) {
                return preferredAddress
            }

            return addresses.firstOrNull { userAddress ->
                userAddress.displayText.isNotNullOrBlank()
            }
        }

    /**
     * Returns null when no account id equals the trip's accountNumber.
     */
    fun getTripAccount(trip: Trip?) = accountList.find { account -> account.id == trip?.accountNumber }

    /**
     * Returns null when no address has non-blank display text.
     */
    fun namedLocationFromPreferredAddress() = preferredAddress?.let { address ->
        NamedLocation(
            address.position,
            address.displayText,
            LocationSearchType.USER_ADDRESS
        )
    }

    fun hasMultipleAccounts(): Boolean {
        return accountList.size > 1
    }

    /**
     * isUber is compared with true, so a null value counts as not Uber.
     */
    fun hasUberAccount() = accountList.any { it.isUber == true }
    // Read both as a property and as a call.
    @get:JvmName("isApplicationPendingValue")
    val isApplicationPending: Boolean get() = isApplicationPending()

    /**
     * Hands off to the eligibility enum, which also backs the isApplicationPending property above.
     */
    fun isApplicationPending() = eligibilityStatus.isApplicationPending()
}

/**
 * Either "GB" or "UK" marks a driver as a UK driver, and the set makes the contains check exact.
 */
val UK_COUNTRIES = arrayOf("GB", "UK").toSet()
val US_COUNTRY = "US"
