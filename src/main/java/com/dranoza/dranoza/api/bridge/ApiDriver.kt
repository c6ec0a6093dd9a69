package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.nullToEmpty
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.UserAddress
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * Wire shape of a driver as read by Gson. Most fields are nullable here, and toModel decides which
 * of them must be present.
 */
data class ApiDriver(
        @SerializedName("id") val id: String?,
        @SerializedName("hasAcceptedLatestMemberAgreement") val acceptedMemberAgreement: Boolean = false,
        @SerializedName("hasAcceptedLatestPrivacyPolicy") val acceptedPrivacyPolicy: Boolean = false,
        @SerializedName("latestMemberAgreementURL") val memberAgreementUrl: String?,
        @SerializedName("latestPrivacyPolicyURL") val privacyPolicyUrl: String?,
        @SerializedName("helpCenterURL") val helpCenterUrl: String?,
        @SerializedName("memberServicesPhone") val memberServicesPhone: String?,
        @SerializedName("zipcard") val zipcard: String?,
        @SerializedName("accounts") val accountList: List<ApiDriverAccount>?,
        @SerializedName("email") val email: String?,
        @SerializedName("addresses") val addresses: List<ApiDriverAddress>?,
        @SerializedName("homeFleetTimezone") val homeFleetTimezone: String?,
        @SerializedName("showPushNotificationsSettings") val showPushNotificationsSettings: Boolean = false,
        @SerializedName("selectedWaiver") val selectedWaiver: ApiDamageWaiverOption?,
        @SerializedName("homeFleet") val homeFleet: String?,
        @SerializedName("homeCountryIso") val homeCountryIso: String?,
        @SerializedName("userAccessStatus") val userAccessStatus: UserAccessStatus?,
        @SerializedName("userEligibilityStatus") val userEligibilityStatus: UserEligibilityStatus?,
        @SerializedName("phone") val phone: String?,
        @SerializedName("licenseExpiration") val licenseExpiration: LocalDate?,
        @SerializedName("passwordLastChanged") val passwordLastChanged: LocalDateTime?,
        @SerializedName("driverName") val driverName: String?
){
    @Throws(InvalidInstantiationException::class)
    fun toModel(loggingHelper: LoggingHelper, resourceHelper: ResourceHelper): Driver {
        // Validation runs first so that the !! on id and accountList below cannot throw. An empty
        // id or agreement URL raises InvalidInstantiationException instead of producing a Driver.
        Validator(this)
                .checkForNullOrEmptyString(this.id, "id")
                .checkForNullOrEmptyString(this.memberAgreementUrl, "memberAgreementUrl")
                .checkForNullOrEmptyString(this.privacyPolicyUrl, "privacyPolicyUrl")
                .checkForNull(this.accountList, "account")

        // Accounts are not wrapped in try, so an exception from any account's toModel propagates
        // and no Driver is returned.
        val accountList = this.accountList!!.map { account -> account.toModel(this.id!!, resourceHelper) }
        val addresses = mutableListOf<UserAddress>()
        // Invalid addresses are logged and skipped
        this.addresses?.forEach { address ->
            try {
                // Only InvalidInstantiationException is caught here; any other exception from an
                // address propagates.
                addresses.add(address.toModel())
            } catch (error: InvalidInstantiationException) {
                loggingHelper.logException(error)
            }
        }

        // Email, homeFleet and homeCountryIso become empty strings when absent, while phone,
        // helpCenterUrl and driverName stay nullable. licenseExpiration takes the current time of
        // day, so converting the same data twice gives different values.
        return Driver(
            id = this.id.nullToEmpty(),
            hasAcceptedMemberAgreement = this.acceptedMemberAgreement,
            hasAcceptedPrivacyPolicy = this.acceptedPrivacyPolicy,
            accountList = accountList,
            email = this.email.nullToEmpty(),
            memberServicesPhone = this.memberServicesPhone,
            helpCenterUrl = this.helpCenterUrl,
            memberAgreementUrl = this.memberAgreementUrl.nullToEmpty(),
            privacyPolicyUrl = this.privacyPolicyUrl.nullToEmpty(),
            addresses = addresses,
            showPushNotificationsSettings = this.showPushNotificationsSettings,
            homeFleet = this.homeFleet.nullToEmpty(),
            homeCountryIso = this.homeCountryIso.nullToEmpty(),
            userAccessStatus = Driver.AccessStatus.fromString(this.userAccessStatus?.accessStatus),
            eligibilityStatus = Driver.EligibilityStatus.fromString(this.userEligibilityStatus?.eligibilityStatus),
            phone = this.phone,
            licenseExpiration = this.licenseExpiration?.atTime(LocalTime.now()),
            passwordLastChanged = this.passwordLastChanged,
            driverName = this.driverName,
        )
    }
}
