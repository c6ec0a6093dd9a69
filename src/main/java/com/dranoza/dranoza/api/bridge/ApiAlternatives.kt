/*
 * Turns a Gson-parsed alternatives response into an AlternativeVehicles model: toModel checks the
 * required fields first, then converts the choices, the message and the optional credit in turn.
 * Any InvalidInstantiationException thrown by a nested toModel call is not caught and passes
 * straight up.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.AlternativeVehicles
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator

class ApiAlternatives(
    @SerializedName("choices")
    val choices: List<ApiLocation>,
    @SerializedName("message")
    val message: ApiAlternativesMessage,
    @SerializedName("appliedCredit")
    val appliedCredit: ApiAlternativesCredit
) {
    @Throws(InvalidInstantiationException::class)
    fun toModel(timeHelper: TimeHelper, resourceHelper: ResourceHelper, loggingHelper: LoggingHelper): AlternativeVehicles {
        // Checking runs before any conversion, so a missing message or choices list is reported
        // before either is used.
        verify()

        val locations = choices.convertToLocations(null, timeHelper, resourceHelper, loggingHelper)
        val message = message.toModel()
        // Gson may leave the credit unset even though it is declared non-null
        val credit = appliedCredit?.toModel()

        // credit is null here when the response had no appliedCredit.
        return AlternativeVehicles(locations, message, credit)
    }

    @Throws(InvalidInstantiationException::class)
    private fun verify() {
        Validator(this)
            .checkForNull(message, "alternative choices message")
            .checkForNull(choices, "alternaticve choices")
    }
}
