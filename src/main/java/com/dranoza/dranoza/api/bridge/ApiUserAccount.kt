/*
 * Holds the account payload read from JSON and turns it into the app's DriverAccount model. Gson
 * fills the constructor properties from the keys in each SerializedName. toDriverAccount then runs
 * a validation chain on the identifying fields, converts the nested API objects to model objects
 * and replaces each missing optional value with a fixed default. The driver id passed in is used
 * both in validation and to pick that driver's relationship type from the users list.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.api.bridge.BaseApiObject.Companion.toModelList
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.model.BillMethod
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.SerializableOptional
import com.dranoza.dranoza.model.createCost
import com.dranoza.dranoza.shared.ExcludeFromLogging
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator
import java.time.LocalDate

/**
 * Several properties are renamed from their JSON keys: accountNumber becomes id, and
 * membershipNextBillDate becomes nextChargeDate. A search by JSON key therefore has to go through
 * the annotations.
 */
data class ApiUserAccount(
    @SerializedName("accountNumber") val id: String,
    @SerializedName("name") @ExcludeFromLogging val name: String,
    @SerializedName("backupPaymentsEnabled") val backupPaymentsEnabled: Boolean,
    @SerializedName("billingOptions") val billingOptions: List<ApiBillingOption>,
    @SerializedName("gatewayKey") val gatewayKey: String,
    @SerializedName("memoRequirements") val apiMemoRequirements: ApiMemoRequirements,
    @SerializedName("status") val status: String,
    @SerializedName("balances") val balancesList: List<ApiBalance>?,
    @SerializedName("isAdmin") val isAdmin: Boolean,
    @SerializedName("isOwner") val isOwner: Boolean,
    @SerializedName("affiliates") val affiliates: List<ApiAffiliate>,
    @SerializedName("userCapabilities") val userCapabilities: ApiUserCapabilities?,
    @SerializedName("isUber") val isUber: Boolean? = false,
    @SerializedName("accountType") val accountType: String?,
    @SerializedName("accountStatuses") val accountStatuses: List<ApiAccountStatus>?,
    @SerializedName("selectedWaiver") val selectedWaiver: ApiDamageWaiverOption?,
    @SerializedName("paymentClearPending") val paymentClearPending: Boolean = false,
    @SerializedName("currency") val currencyIso: String?,
    @SerializedName("countryIso") val countryIso: String?,
    @SerializedName("membershipPlanPreBookingBufferMinutes") val planPreBookingBufferMinutes: Int?,
    @SerializedName("membershipStatus") val membershipStatus: String?,
    @SerializedName("membershipPauseStartDate") val pauseStartDate: LocalDate?,
    @SerializedName("membershipPauseEndDate") val pauseEndDate: LocalDate?,
    @SerializedName("membershipPauseExtendCount") val pauseExtendCount: Int?,
    @SerializedName("membershipNextBillDate") val nextChargeDate: LocalDate?,
    @SerializedName("membershipPlanOrganizationKey") val membershipPlanOrganizationKey: String?,
    @SerializedName("membershipPlanKey") val planKey: String? = null,
    @SerializedName("membershipPlanSegment") val planSegment: String? = null,
    @SerializedName("membershipPlanSubSegment") val planSubSegment: String? = null,
    @SerializedName("membershipPlanGasIncluded") val gasIncluded: Boolean? = null,
    @SerializedName("uberAddendumURL") val uberAddendumURL: String? = null,
    @SerializedName("organizationPlanMemberRole") val organizationPlanMemberRole: String? = null,
    @SerializedName("organizationPlanMemberStatus") val organizationPlanMemberStatus: String? = null,
    @SerializedName("tripBillMethod") val tripBillMethod: String? = null,
    @SerializedName("users") val users: List<ApiDrivers?>?
) {
    // Takes the caller's driver id and a ResourceHelper. Only the memo requirements conversion
    // uses the ResourceHelper.
    @Throws(InvalidInstantiationException::class)
    fun toDriverAccount(driverId: String?, resourceHelper: ResourceHelper): DriverAccount {
        // The validation chain runs before anything is built, so if it raises
        // InvalidInstantiationException, no nested conversion or model construction takes place.
        Validator(this).checkForNullOrEmptyString(id, "id").checkForNullOrEmptyString(name, "name").checkForNull(isOwner, "isOwner").checkForNull(driverId, "driverId")

        // Null optionals get defaults: planPreBookingBufferMinutes and pauseExtendCount become 0,
        // and the three plan texts become "Not Available". gasIncluded becomes true, and
        // membershipPlanOrganizationKey becomes empty. A null membershipStatus is turned into an
        // empty string before parsing. An empty billingOptions list goes straight to emptyList()
        // without calling toModelList. Null userCapabilities, selectedWaiver and nextChargeDate
        // stay null.
        return DriverAccount(
            id = id,
            name = name,
            backupPaymentsEnabled = backupPaymentsEnabled,
            billingOptions = if (billingOptions.isEmpty()) emptyList() else billingOptions.toModelList(),
            memoRequirements = apiMemoRequirements.toModel(resourceHelper),
            gatewayKey = gatewayKey,
            status = DriverAccount.Status.AccountStatus.fromString(status),
            balances = balancesList.orEmpty().map {
                // A null balancesList maps to an empty list. Otherwise each entry becomes one cost
                // built from its currency code and amount, in the same order.
                createCost(it.currencyIso, it.amount)
            },
            isOwner = isOwner,
            isAdmin = isAdmin,
            affiliatesList = affiliates.toModelList(),
            userCapabilities = userCapabilities?.toModel(),
            isUber = isUber,
            accountType = accountType,
            accountStatuses = DriverAccount.DriverAccountStatus.DriverAccountStatuses.fromString(accountStatuses.toModelList()),
            selectedWaiver = selectedWaiver?.toModel(),
            paymentClearPending = paymentClearPending,
            currencyIso = currencyIso,
            countryIso = countryIso,
            planPreBookingBufferMinutes = planPreBookingBufferMinutes ?: 0,
            membershipStatus = DriverAccount.MemberShipStatus.MemberShipStatuses.fromString(
                membershipStatus ?: ""
            ),
            membershipPlanOrganizationKey = membershipPlanOrganizationKey ?: "",
            pauseStartDate = pauseStartDate,
            pauseEndDate = pauseEndDate,
            pauseExtendCount = pauseExtendCount ?: 0,
            nextChargeDate = nextChargeDate?.let { SerializableOptional.from(it) },
            planKey = planKey ?: "Not Available",
            planSegment = planSegment ?: "Not Available",
            planSubSegment = planSubSegment ?: "Not Available",
            gasIncluded = gasIncluded ?: true,
            uberAddendumURL = uberAddendumURL,
            organizationPlanMemberStatus = organizationPlanMemberStatus,
            organizationPlanMemberRole = organizationPlanMemberRole,
            billMethod = BillMethod.entries.firstOrNull {
                // billMethod is the first BillMethod entry whose apiValue equals tripBillMethod,
                // and a value that no entry has gives null. The relType below is null when users
                // is null or when no entry's id matches the driver id. Null entries in users never
                // supply a relType because of the safe calls.
                it.apiValue == tripBillMethod
            },
            // Relationship type of the entry in users matching the given driver
            relType = users?.find { it?.id == driverId }?.relType
        )
    }
}
