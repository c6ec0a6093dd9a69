/*
 * ApiUser holds a user payload read from JSON through the Gson field names, and toDriver turns it
 * into the app's Driver model. The conversion first validates the required fields, then converts
 * the nested accounts and addresses. It then replaces nulls with empty strings for several text
 * fields and maps both status objects through fromString before building the Driver.
 */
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

data class ApiUser (
  @SerializedName("id") val id : String?,
  @SerializedName("hasAcceptedLatestMemberAgreement") val acceptedMemberAgreement : Boolean = false,
  @SerializedName("hasAcceptedLatestPrivacyPolicy") val acceptedPrivacyPolicy : Boolean = false,
  @SerializedName("latestMemberAgreementURL") val memberAgreementUrl: String?,
  @SerializedName("latestPrivacyPolicyURL") val privacyPolicyUrl: String?,
  @SerializedName("helpCenterURL") val helpCenterUrl: String?,
  @SerializedName("memberServicesPhone") val memberServicesPhone: String?,
  @SerializedName("accounts") val accountList : List<com.dranoza.dranoza.api.bridge.ApiUserAccount>?,
  @SerializedName("email") val email : String?,
  @SerializedName("address") val address : ApiUserAddress?,
  @SerializedName("alternateAddress") val alternateAddress : ApiUserAddress?,
  @SerializedName("showPushNotificationsSettings") val showPushNotificationsSettings : Boolean = false,
  @SerializedName("homeFleet") val homeFleet : String?,
  @SerializedName("homeCountryIso") val homeCountryIso : String?,
  @SerializedName("userAccessStatus") val userAccessStatus : UserAccessStatus?,
  @SerializedName("userEligibilityStatus") val userEligibilityStatus: UserEligibilityStatus?,
  @SerializedName("phone") val phone : String?,
  @SerializedName("licenseExpirationDate") val licenseExpirationDate : LocalDate?,
  @SerializedName("passwordLastChanged") val passwordLastChanged : LocalDateTime?,
  @SerializedName("driverName") val driverName: String?
) {

  @Throws(InvalidInstantiationException::class)
  fun toDriver(loggingHelper: LoggingHelper, resourceHelper: ResourceHelper): Driver {
    // These checks run before any conversion and cover id, both agreement URLs and the account
    // list; email, fleet and country code are not checked here and fall back to empty strings
    // further down.
    Validator(this)
      .checkForNullOrEmptyString(id, "id")
      .checkForNullOrEmptyString(memberAgreementUrl, "memberAgreementUrl")
      .checkForNullOrEmptyString(privacyPolicyUrl, "privacyPolicyUrl")
      .checkForNull(accountList, "account")


    // Each account is converted with this user's id, and a null list becomes an empty list rather
    // than null.
    val accounts =
      accountList
        ?.map {
          it.toDriverAccount(id, resourceHelper)
        }
        ?: emptyList()

    // The list receives at most two entries: the preferred address first, then the alternate.
    val userAddresses = mutableListOf<UserAddress>()

    address?.let {
      // A malformed address is logged and dropped instead of failing the whole conversion, so the
      // Driver can end up with zero, one or two addresses.
      try {
        userAddresses.add(it.toModel(preferred = true))
      }catch (exception: InvalidInstantiationException){
        loggingHelper.logException(exception)
      }
    }

    alternateAddress?.let {
      try {
        userAddresses.add(it.toModel(preferred = false))
      }catch (exception: InvalidInstantiationException){
        loggingHelper.logException(exception)
      }
    }

    // Only id, email, both URLs, fleet and country code go through nullToEmpty; helpCenterUrl,
    // memberServicesPhone, phone and driverName are passed on even when null.
    val driverId =
      id.nullToEmpty()

    val driverEmail =
      email.nullToEmpty()

    val driverMemberAgreementUrl =
      memberAgreementUrl.nullToEmpty()

    val driverPrivacyPolicyUrl =
      privacyPolicyUrl.nullToEmpty()

    val driverHomeFleet =
      homeFleet.nullToEmpty()

    val driverHomeCountyIso =
      homeCountryIso.nullToEmpty()

    // fromString gets null when the status object or its inner field is missing.
    val accessStatus =
      Driver.AccessStatus.DriverAccessStatus.fromString(userAccessStatus?.accessStatus)

    val eligibilityStatus = Driver.EligibilityStatus.DriverEligibilityStatus.fromString(userEligibilityStatus?.eligibilityStatus)

    // The stored date is paired with the clock's time of day at conversion, so the same payload
    // converted at 09:00 and at 17:00 gives different expiration times.
    val licenseDateTime: LocalDateTime? =
      licenseExpirationDate?.let {
        LocalDateTime.of(it, LocalTime.now())
      }

    // Arguments are positional, so their order must follow the Driver constructor's parameter
    // order.
    return Driver(
      driverId,
      acceptedMemberAgreement,
      acceptedPrivacyPolicy,
      accounts,
      driverEmail,
      driverMemberAgreementUrl,
      driverPrivacyPolicyUrl,
      helpCenterUrl,
      memberServicesPhone,
      userAddresses,
      showPushNotificationsSettings,
      driverHomeFleet,
      driverHomeCountyIso,
      accessStatus,
      eligibilityStatus,
      phone,
      licenseDateTime,
      passwordLastChanged,
      driverName
    )
  }
}
