/*
 * Models a driver's account as it is loaded and persisted, and derives the flags that gate
 * booking, search, billing and payment prompts. The constructor takes the raw inputs: the
 * top-level status, the list of extra account statuses, user capabilities, billing options and the
 * organization plan membership. Some flags are computed once at construction, and the rest are
 * recomputed on every read. Three nested enums turn API strings into statuses and fall back to
 * UNKNOWN when nothing matches. A lazily built empty account serves as a placeholder and as the
 * reference for detecting that no payment method has been added.
 */
package com.dranoza.dranoza.model

import com.dranoza.dranoza.annotations.Persisted
import com.dranoza.dranoza.shared.ExcludeFromLogging
import java.io.Serializable
import java.time.LocalDate

@Persisted
data class DriverAccount
constructor(
    val id: String,
    @ExcludeFromLogging
    val name: String,
    val backupPaymentsEnabled: Boolean = false,
    val billingOptions: List<BillingOption>,
    val memoRequirements: MemoRequirements,
    val gatewayKey: String,
    val status: Status,
    val balances: List<Cost>,
    val isOwner: Boolean,
    val isAdmin: Boolean,
    private val affiliatesList: List<Affiliate>?,
    val userCapabilities: UserCapabilities?,
    val isUber: Boolean?,
    val accountType: String?,
    val accountStatuses: List<DriverAccountStatus>?,
    val selectedWaiver: DamageWaiver?,
    val paymentClearPending: Boolean = false,
    val currencyIso: String?,
    val countryIso: String?,
    val planPreBookingBufferMinutes: Int,
    val membershipStatus: MemberShipStatus? = MemberShipStatus.UNKNOWN,
    val pauseStartDate: LocalDate? = null,
    val pauseEndDate: LocalDate? = null,
    val pauseExtendCount: Int = 0,
    val nextChargeDate: SerializableOptional<LocalDate>? = null,
    val planKey: String = "Not Available",
    val planSegment: String = "Not Available",
    val planSubSegment: String = "Not Available",
    val gasIncluded: Boolean = false,
    val uberAddendumURL: String? = null,
    val selectedBillingOptionId: String? = null,
    val organizationPlanMemberStatus:
        String? = MemberPlanStatusAction.UNKNOWN.status,
    val organizationPlanMemberRole: String? = null,
    val membershipPlanOrganizationKey: String? = null,
    val billMethod: BillMethod? = null,
    val relType: String? = null,
) : Serializable {

  // Maps the top-level account status text from the API. UNKNOWN carries an empty string, so an
  // empty input matches it directly.
  enum class Status(val apiStatus: String) {
    ACTIVE("Active"),
    NO_ACTIVE_PLAN("No Active Plan"),
    FROZEN("Frozen"),
    DELINQUENT("Delinquent"),
    ACCOUNT_CLOSED("Account Closed"),
    PAYMENT_METHOD_EXPIRED("Payment Method Expired"),
    NO_PAYMENT_METHOD("No Payment Method"),
    UNKNOWN("");

    companion object AccountStatus {

      /**
       * Matches case-insensitively, so "frozen" and "FROZEN" both give FROZEN. A null input or an
       * unlisted text such as "Suspended" falls back to UNKNOWN.
       */
      fun fromString(apiStatus: String?): Status {
        return try {
          entries.firstOrNull {
            it.apiStatus.lowercase() == apiStatus?.lowercase()
          } ?: UNKNOWN
        } catch (e: Exception) {
          UNKNOWN
        }
      }
    }
  }

  enum class MemberShipStatus(val status: String) {
    ACTIVE("Active"),
    INACTIVE("Inactive"),
    PAUSED("Paused"),
    UNKNOWN("");

    companion object MemberShipStatuses {

      /**
       * Uses the same case-insensitive lookup as Status. The membershipStatus field defaults to
       * UNKNOWN when the constructor is not given one.
       */
      fun fromString(status: String?): MemberShipStatus {
        return try {
          entries.firstOrNull {
            it.status.lowercase() == status?.lowercase()
          } ?: UNKNOWN
        } catch (e: Exception) {
          UNKNOWN
        }
      }
    }
  }

  // Extra conditions that may sit beside the main status. apiStatus is the API text, and
  // localyticsName is the label joined into accountStatusesAsCommaString.
  enum class DriverAccountStatus(val apiStatus: String, val localyticsName: String) {
    FROZEN("Frozen", "Frozen"),
    DELINQUENT("Delinquent", "Delinquent"),
    PAYMENT_METHOD_EXPIRED("Payment_Method_Expired", "Payment Method Expired"),
    IN_COLLECTIONS("In_Collections", "In Collections"),
    UNKNOWN("", "Unknown");

    companion object DriverAccountStatuses {

      /**
       * Maps each string to one entry and uses UNKNOWN for unmatched text, so the result keeps the
       * input's length and its duplicates: ["frozen", "Frozen", "x"] gives [FROZEN, FROZEN,
       * UNKNOWN]. An empty input gives an empty list.
       */
      fun fromString(apiListStatus: @JvmSuppressWildcards List<String>): List<DriverAccountStatus> {
        val statuses: MutableList<DriverAccountStatus> = mutableListOf()
        return try {
          for (apiStatus in apiListStatus) {
            statuses.add(entries.firstOrNull {
              it.apiStatus.lowercase() == apiStatus?.lowercase()
            } ?: UNKNOWN)
          }
          return statuses
        } catch (e: Exception) {
          listOf()
        }
      }
    }
  }


  // Computed once at construction. The JvmName keeps this getter's JVM name apart from the
  // isOwnerOrAdmin() function below, which would otherwise have the same signature.
  @get:JvmName("isOwnerOrAdminValue")
  val isOwnerOrAdmin: Boolean = isOwner || isAdmin

  // Read both as a property and as a call by the screens.
  fun isOwnerOrAdmin(): Boolean = isOwnerOrAdmin

  // False when accountStatuses is null or empty; otherwise true only if the list holds the given
  // entry.
  private fun checkAccountStatus(statusToCheck: DriverAccountStatus): Boolean {
    return accountStatuses != null &&
            accountStatuses.isNotEmpty() &&
            accountStatuses.contains(statusToCheck)
  }

  val accountStatusIsFrozen: Boolean
    get() = checkAccountStatus(DriverAccountStatus.FROZEN)

  // True for any entry, including UNKNOWN, so a list holding only unmatched API text still counts
  // as not normal.
  val accountStatusIsNotNormal: Boolean
    get() = accountStatuses?.isNotEmpty() ?: false

  // A null or empty list reads "Normal". Otherwise the labels are joined without spaces, e.g.
  // [FROZEN, IN_COLLECTIONS] gives "Frozen,In Collections".
  val accountStatusesAsCommaString: String
    get() {
      val listedStatuses =
        if (accountStatuses == null || accountStatuses.isEmpty()) {
          "Normal"
        } else {
          accountStatuses.joinToString(separator = ",") {
            it.localyticsName
          }.ifEmpty {
            "Normal"
          }
        }
      return listedStatuses
    }

  // These initializers run once, in declaration order. paymentUpdateNeeded must stay below
  // noPaymentMethod, and isNotPreBilled below isPreBilled, because each reads a value set before
  // it.
  val isActive: Boolean = status == Status.ACTIVE

  val noPaymentMethod: Boolean = status == Status.NO_PAYMENT_METHOD

  // An owner account whose status is ACTIVE still needs an update while paymentClearPending is
  // true.
  val paymentUpdateNeeded: Boolean = noPaymentMethod || paymentClearPending

  val affiliates: List<Affiliate>
    get() = affiliatesList ?: listOf()

  val isEndOfMonthBilling: Boolean = billMethod == BillMethod.EOM

  val isPaperBilling: Boolean = billMethod == BillMethod.PAPER

  // A missing bill method counts as prebilled.
  val isPreBilled: Boolean = billMethod == BillMethod.PREBILL || billMethod == null

  val isNotPreBilled: Boolean = !isPreBilled

  // Compared ignoring case, so "gb" counts. isCAUser below compares "CA" exactly.
  val isUkAccount: Boolean = countryIso?.uppercase() == "GB"

  /**
   * The damage waiver chosen for this account. The account already carries the waiver of the
   * member it was loaded for, so the driver does not change the answer.
   */
  fun getSelectedWaiver(driver: Driver?): DamageWaiver? = selectedWaiver

  fun canUpdateCC(): Boolean {
    return userCapabilities?.canUpdateCreditCard ?: false
  }

  // Returns the option whose accountBillingOptionId equals optionId; an unmatched id gives
  // primaryBillingOption.
  fun getBillingOptionByIdOrDefault(
    optionId: String?,
  ): BillingOption {
    return billingOptions.firstOrNull {
      it.accountBillingOptionId == optionId
    } ?: primaryBillingOption
  }

  val memoDescription: String?
    get() = memoRequirements.description

  val memoRequired: Boolean
    get() = memoRequirements.required

  val memoTitle: String?
    get() = memoRequirements.title

  // Returns the first option flagged primary. With none flagged, or no options at all, it gives
  // emptyBillingOption.
  val primaryBillingOption: BillingOption
    get() = billingOptions.firstOrNull { it.primary } ?: emptyBillingOption

  // A null id gives the primary option, and "GOOGLE_PAY" gives googleBillingOption rather than a
  // list entry. Any other id is looked up, so an id absent from billingOptions also ends at the
  // primary option.
  val selectedBillingOption: BillingOption
    get() = when {
      selectedBillingOptionId == null -> primaryBillingOption
      selectedBillingOptionId == "GOOGLE_PAY" -> googleBillingOption
      else -> getBillingOptionByIdOrDefault(
        selectedBillingOptionId,
      )
    }

  // Counts every billing option: 9 gives false, and 10 or more gives true.
  fun isAddCardLimitReached(): Boolean = billingOptions.size >= 10

  // True in two cases. The first is when capabilities are present with canBook false and the plan
  // member status equals the APPLIED status. The second is when the member status equals the TBD
  // status, whatever the capabilities are. With null capabilities and APPLIED, booking stays
  // allowed.
  fun isBookingNotAllowed(): Boolean {
    return ((userCapabilities != null && userCapabilities.canBook.not()) && (
            organizationPlanMemberStatus != null &&
                organizationPlanMemberStatus == MemberPlanStatusAction.APPLIED.status
            )) || organizationPlanMemberStatus == MemberPlanStatusAction.TBD.status

  }

  fun isCAUser(): Boolean = countryIso == "CA"

  // Read both as a property and as a call.
  @get:JvmName("isDelinquentValue")
  val isDelinquent: Boolean get() = isDelinquent()

  // True if either source reports delinquency: a DELINQUENT entry in accountStatuses or the
  // DELINQUENT top-level status.
  fun isDelinquent(): Boolean =
    checkAccountStatus(DriverAccountStatus.DELINQUENT) || status == Status.DELINQUENT

  // Each listed action reads one capability flag, so when userCapabilities is null every action is
  // refused.
  fun isFeatureActionAllowed(action: ACTION): Boolean {
    return when (action) {
      ACTION.SEARCH -> userCapabilities?.canSearch ?: false
      ACTION.BOOK -> userCapabilities?.canBook ?: false
      ACTION.CANCEL_BOOKING -> userCapabilities?.canCancelBooking ?: false
      ACTION.UPDATE_CREDIT_CARD -> userCapabilities?.canUpdateCreditCard ?: false
      ACTION.UPDATE_BOOKING -> userCapabilities?.canUpdateBooking ?: false
      ACTION.ADD_DAMAGE_PROTECTION -> userCapabilities?.canAddDamageProtection ?: false
      ACTION.PERFORM_VEHICLE_ACTION -> userCapabilities?.canPerformVehicleAction ?: false
    }
  }

  // Only owners and admins can prefer Google Pay. For them, no selected id means true,
  // "GOOGLE_PAY" means true and any other id means false.
  fun isGPayPreferred(): Boolean {
    if (!isOwnerOrAdmin) return false
    return selectedBillingOptionId?.let { it == "GOOGLE_PAY" } ?: true
  }

  // Owners and admins also need no pending clearing, so an ACTIVE owner with paymentClearPending
  // true gets false. Other members only need a status other than NO_PAYMENT_METHOD.
  fun isPaymentMethodAvailable(): Boolean {
    return if (isOwnerOrAdmin) !paymentUpdateNeeded else !noPaymentMethod
  }

  fun isPaymentMethodExpired(): Boolean = status == Status.PAYMENT_METHOD_EXPIRED

  // The empty account's primary option is emptyBillingOption on either path of
  // primaryBillingOption. So this is true when this account has no primary-flagged option or its
  // primary equals emptyBillingOption.
  fun isPaymentMethodNotAdded(): Boolean = primaryBillingOption == emptyDriverAccount.primaryBillingOption

  // Same two cases as isBookingNotAllowed, with canSearch in place of canBook.
  fun isSearchNotAllowed(): Boolean {
    return ((userCapabilities != null && userCapabilities.canSearch.not()) && (
        organizationPlanMemberStatus != null &&
            organizationPlanMemberStatus == MemberPlanStatusAction.APPLIED.status
            )) || organizationPlanMemberStatus == MemberPlanStatusAction.TBD.status
  }

  // A null key gives false, and the key is compared ignoring case, so "Uber-Driver" matches. This
  // does not read the isUber field.
  val isUberDriver: Boolean get() =
    membershipPlanOrganizationKey?.equals("uber-driver", ignoreCase = true) ?: false

}

const val MAX_CARD_ADDED_LIMIT = 10

const val ACCOUNT_STATUS_NORMAL = "Normal"

const val UK_ISO_COUNTRY = "GB"

const val UBER_DRIVER_ORG_KEY = "uber-driver"

const val NOT_AVAILABLE = "Not Available"

/**
 * Built on first read and then shared. The positional arguments fill the parameters up to
 * planSubSegment, so later ones keep their defaults. billMethod is therefore null, which makes the
 * empty account prebilled, and the null userCapabilities refuse every feature action.
 */
val emptyDriverAccount: DriverAccount by lazy {
    DriverAccount(
        "",
        "",
        false,
        arrayListOf(emptyBillingOption),
        emptyMemoRequirements,
        "",
        DriverAccount.Status.UNKNOWN,
        emptyList(),
        false,
        false,
        emptyList(),
        null,
        false,
        "",
        emptyList(),
        null,
        false,
        null,
        null,
        0,
        DriverAccount.MemberShipStatus.UNKNOWN,
        null,
        null,
        0,
        null,
        NOT_AVAILABLE,
        NOT_AVAILABLE,
        NOT_AVAILABLE
    )
}

/**
 * Call form of [emptyDriverAccount].
 */
@JvmName("emptyDriverAccountOf")
fun getEmptyDriverAccount(): DriverAccount = emptyDriverAccount
