/*
 * Gson-mapped request carrying a card id and account number under the creditCardId and
 * accountNumber keys.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

class ApiCardRemovalRequest (
        @SerializedName("creditCardId") val creditCardId: Long,
        @SerializedName("accountNumber") val accountNumber: String
)
