/*
 * Holds a driver account as it arrives from the API, with Gson reading each field by the key in
 * its SerializedName annotation, and turns it into the app's DriverAccount model. The only way out
 * is toModel. It first validates the required fields, then maps each nested API object through its
 * own toModel or toModelList call. Missing optional values are replaced with fixed defaults along
 * the way, so the model receives a value for each defaulted field.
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
 * Several property names differ from their JSON keys: accountName maps to name,
 * membershipNextBillDate to nextChargeDate, and the membershipPause keys to the pause fields. The
 * name field is also marked ExcludeFromLogging.
 */
data class ApiDriverAccount(
    @SerializedName("id") val id: String,
    @SerializedName("accountName") @ExcludeFromLogging val name: String,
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
    @SerializedName("enablePsd2") val enablePsd2: Boolean = false,
    @SerializedName("currencyIso") val currencyIso: String?,
    @SerializedName("countryIso") val countryIso: String?,
    @SerializedName("membershipPlanPreBookingBufferMinutes") val planPreBookingBufferMinutes: Int?,
    @SerializedName("membershipStatus") val membershipStatus: String?,
    @SerializedName("membershipPauseStartDate") val pauseStartDate: LocalDate?,
    @SerializedName("membershipPauseEndDate") val pauseEndDate: LocalDate?,
    @SerializedName("membershipPauseExtendCount") val pauseExtendCount: Int?,
    @SerializedName("membershipNextBillDate") val nextChargeDate: LocalDate?,
    @SerializedName("membershipPlanOrganizationKey") val membershipPlanOrganizationKey: String?,
    @SerializedName("planKey") val planKey: String? = null,
    @SerializedName("planSegment") val planSegment: String? = null,
    @SerializedName("planSubSegment") val planSubSegment: String? = null,
    @SerializedName("gasIncluded") val gasIncluded: Boolean? = null,
    @SerializedName("uberAddendumURL") val uberAddendumURL: String? = null,
    @SerializedName("organizationPlanMemberRole") val organizationPlanMemberRole: String? = null,
    @SerializedName("organizationPlanMemberStatus") val organizationPlanMemberStatus: String? = null,
    @SerializedName("tripBillMethod") val tripBillMethod: String? = null,
    @SerializedName("drivers") val drivers: List<ApiDrivers?>?,
) {
    // driverId is used only to pick relType: the first non-null entry in drivers whose id equals
    // driverId. relType is null when drivers is null or no entry matches. resourceHelper is used
    // only by the memo requirements mapping.
    @Throws(InvalidInstantiationException::class)
    fun toModel(driverId: String, resourceHelper: ResourceHelper): DriverAccount {
        // Validation runs before any mapping and requires a non-empty id, a non-empty name and a
        // non-null isOwner. No other field is checked here.
        Validator(this)
            .checkForNullOrEmptyString(id, "id")
            .checkForNullOrEmptyString(name, "name")
            .checkForNull(isOwner, "isOwner")

        // Arguments up to uberAddendumURL are positional, so their order must match the
        // DriverAccount constructor; the rest are named. A null balances list becomes an empty
        // list. A missing buffer or pause extend count becomes 0. A missing membership status
        // reaches fromString as an empty string. nextChargeDate is wrapped in SerializableOptional
        // only when present. Missing plan key, segment and sub-segment become "Not Available", and
        // missing gasIncluded becomes true. billMethod is the first BillMethod whose apiValue
        // equals tripBillMethod, or null when none does.
        return DriverAccount(
            id,
            name,
            backupPaymentsEnabled,
            if (billingOptions.isEmpty()) {
                // An empty billingOptions list skips the conversion and yields a new empty list.
                listOf()
            } else {
                // Each billing option converts through the shared toModelList extension imported
                // from BaseApiObject's companion.
                billingOptions.toModelList()
            },
            apiMemoRequirements.toModel(resourceHelper),
            gatewayKey,
            DriverAccount.Status.AccountStatus.fromString(status),
            balancesList.orEmpty().map { createCost(it.currencyIso, it.amount) },
            isOwner,
            isAdmin,
            affiliates.toModelList(),
            userCapabilities?.toModel(),
            isUber, accountType,
            DriverAccount.DriverAccountStatus.DriverAccountStatuses.fromString(
                accountStatuses.toModelList(),
            ),
            selectedWaiver?.toModel(),
            paymentClearPending,
            currencyIso,
            countryIso,
            planPreBookingBufferMinutes ?: 0,
            DriverAccount.MemberShipStatus.MemberShipStatuses.fromString(membershipStatus ?: ""),
            pauseStartDate,
            pauseEndDate,
            pauseExtendCount ?: 0,
            nextChargeDate?.let { SerializableOptional.from(it) },
            planKey ?: "Not Available",
            planSegment ?: "Not Available",
            planSubSegment ?: "Not Available",
            gasIncluded ?: true,
            uberAddendumURL,
            organizationPlanMemberStatus = organizationPlanMemberStatus,
            organizationPlanMemberRole = organizationPlanMemberRole,
            membershipPlanOrganizationKey = membershipPlanOrganizationKey ?: "",
            billMethod = BillMethod.entries
                .firstOrNull { it.apiValue == tripBillMethod },
            relType = drivers?.firstOrNull { it?.id == driverId }?.relType,
        )
    }
}
