/*
 * Holds the JSON body for a card authorization call, with the keys set by Gson's @SerializedName.
 * The secondary constructor builds it from a BankAuthorizationRequest event by copying its fields
 * one to one.
 */
package com.dranoza.dranoza.api.core.bankauthorization

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.events.bankauthorization.BankAuthorizationRequest

/**
 * addressLineTwo and countrySubdivision are typed Any?, so whatever the event holds passes through
 * unchanged. gatewayKey is the only field that cannot be null.
 */
data class ApiBankAuthorizationRequest(
    @SerializedName("account_type") val accountType: String?,
    @SerializedName("holder_name") val holderName: String?,
    @SerializedName("number") val number: String?,
    @SerializedName("security_code") val securityCode: String?,
    @SerializedName("expiration_year") val expirationYear: String?,
    @SerializedName("expiration_month") val expirationMonth: String?,
    @SerializedName("address_line_one") val addressLineOne: String?,
    @SerializedName("address_line_two") val addressLineTwo: Any?,
    @SerializedName("city") val city: String?,
    @SerializedName("postal_code") val postalCode: String?,
    @SerializedName("country_subdivision") val countrySubdivision: Any?,
    @SerializedName("registration_country_iso") val registrationCountryIso: String?,
    @SerializedName("bypass_zva_and_avs") val bypassChecks: Boolean? = false,
    @SerializedName("gateway_key") val gatewayKey: String,
    @SerializedName("processor_reference") val processorReference: String?
) {
    /**
     * Always sets accountType to "cc" and leaves bypassChecks at its default of false, so the
     * event cannot choose either value. It does no validation, so null event fields stay null in
     * the body.
     */
    constructor(request: BankAuthorizationRequest) : this(
        accountType = "cc",
        holderName = request.holderName,
        number = request.number,
        securityCode = request.securityCode,
        expirationYear = request.expirationYear,
        expirationMonth = request.expirationMonth,
        addressLineOne = request.addressLineOne,
        addressLineTwo = request.addressLineTwo,
        city = request.city,
        postalCode = request.postalCode,
        countrySubdivision = request.countrySubdivision,
        registrationCountryIso = request.registrationCountryIso,
        gatewayKey = request.gatewayKey,
        processorReference = request.processorReference
    )
}
