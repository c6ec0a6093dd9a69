/*
 * Holds a billing option as received from the API, with each JSON key bound through
 * SerializedName, and turns it into the BillingOption model. toModel first checks the option id,
 * then builds the model field by field. Most strings go through nullToEmpty, nickname and bank
 * account name are also sentence-cased, and the processor reference and token are passed on
 * unchanged.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.helpers.nullToEmpty
import com.dranoza.dranoza.helpers.toSentenceCase
import com.dranoza.dranoza.model.BillingOption
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator

/**
 * Every constructor parameter has a default, so a missing key leaves null, or false for isPrimary.
 * Some fields are var and others val.
 */
data class ApiBillingOption(
    @SerializedName("accountBillingOptionId")
    var accountBillingOptionId: String? = null,
    @SerializedName("accountHolderName")
    var accountHolderName: String? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("bankAccountName")
    var bankAccountName: String? = null,
    @SerializedName("lastFour")
    var lastFour: String? = null,
    @SerializedName("billingOptionName")
    var billingOptionName: String? = null,
    @SerializedName("primary")
    var isPrimary: Boolean = false,
    @SerializedName("expirationMonth")
    var expirationMonth: String? = null,
    @SerializedName("expirationYear")
    var expirationYear: String? = null,
    @SerializedName("addressLineOne")
    var addressLineOne: String? = null,
    @SerializedName("addressLineTwo")
    var addressLineTwo: String? = null,
    @SerializedName("municipality")
    var municipality: String? = null,
    @SerializedName("region")
    var region: String? = null,
    @SerializedName("postalCode")
    var postalCode: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("processorReference")
    val processorReference: String? = null,
    @SerializedName("processorToken")
    val processorToken: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("street")
    val street: String? = null,
    @SerializedName("houseNumberOrName")
    val houseNumberOrName: String? = null,
    @SerializedName("stateOrProvince")
    val stateOrProvince: String? = null
) : BaseApiObject<BillingOption> {
    // The Throws annotation exposes InvalidInstantiationException to Java callers as a checked
    // exception of toModel.
    @Throws(InvalidInstantiationException::class)
    override fun toModel(): BillingOption {
        // accountBillingOptionId is the only field checked before mapping, and the check is given
        // this object. Every other field may be absent without stopping the conversion.
        Validator(this).checkForNullOrEmptyString(accountBillingOptionId, "accountBillingOptionId")

        // toSentenceCase runs before nullToEmpty, so it is handed the nullable raw value.
        // processorReference and processorToken skip nullToEmpty and keep null when absent.
        // isPrimary is copied as is, so a missing key gives false.
        val returnValue = BillingOption(
            accountBillingOptionId = accountBillingOptionId.nullToEmpty(),
            accountHolderName = accountHolderName.nullToEmpty(),
            nickname  = nickname.toSentenceCase().nullToEmpty(),
            bankAccountName = bankAccountName.toSentenceCase().nullToEmpty(),
            lastFour = lastFour.nullToEmpty(),
            billingOptionName = billingOptionName.nullToEmpty(),
            primary = isPrimary,
            expirationMonth = expirationMonth.nullToEmpty(),
            expirationYear = expirationYear.nullToEmpty(),
            addressLineOne = addressLineOne.nullToEmpty(),
            addressLineTwo = addressLineTwo.nullToEmpty(),
            municipality = municipality.nullToEmpty(),
            region = region.nullToEmpty(),
            postalCode = postalCode.nullToEmpty(),
            country = country.nullToEmpty(),
            processorReference = processorReference,
            processorToken = processorToken,
            city = city.nullToEmpty(),
            street = street.nullToEmpty(),
            houseNumberOrName = houseNumberOrName.nullToEmpty(),
            stateOrProvince = stateOrProvince.nullToEmpty()
        )
        return returnValue
    }
}
