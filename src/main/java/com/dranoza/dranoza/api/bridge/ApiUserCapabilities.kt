/*
 * Maps the user-capability flags from an API response onto the UserCapabilities model through the
 * BaseApiObject contract. Each flag is nullable on the wire, and toModel turns a missing flag into
 * false, so an absent permission counts as denied.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.UserCapabilities

/*
  POJO representing an API response for user capabilities
 */
data class ApiUserCapabilities(
    @SerializedName("canAddDamageProtection") val canAddDamageProtection: Boolean?,
    @SerializedName("canBook") val canBook: Boolean?,
    @SerializedName("canUpdateBooking") val canUpdateBooking: Boolean?,
    @SerializedName("canSearch") val canSearch: Boolean?,
    @SerializedName("canPerformVehicleAction") val canPerformVehicleAction: Boolean?,
    @SerializedName("canUpdateCreditCard") val canUpdateCreditCard: Boolean?,
    @SerializedName("canCancelBooking") val canCancelBooking: Boolean?,
    @SerializedName("canUpdatePersonalInfo") val canUpdatePersonalInfo: Boolean?
) : BaseApiObject<UserCapabilities> {

    /**
     * Convert to [{@link UserCapabilities} model
     */
    override fun toModel(): UserCapabilities {
        // Arguments are positional and must follow the order of UserCapabilities' constructor
        // parameters; swapping two lines would silently swap two permissions.
        return UserCapabilities(
            (canAddDamageProtection ?: false),
            (canBook ?: false),
            (canUpdateBooking ?: false),
            (canSearch ?: false),
            (canPerformVehicleAction ?: false),
            (canUpdateCreditCard ?: false),
            (canCancelBooking ?: false),
            (canUpdatePersonalInfo ?: false))
    }
}
