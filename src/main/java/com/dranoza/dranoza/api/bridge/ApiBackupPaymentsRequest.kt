/*
 * Builds the JSON body that switches backup payments on or off for one account number.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.ui.account.wallet.BackupPaymentsRequest

class ApiBackupPaymentsRequest(
        @SerializedName("accountNumber") val accountNumber: String,
        @SerializedName("backupPaymentsEnabled") val backupPaymentsEnabled: Boolean
) {
    companion object {
        /**
         * The request's enable flag is sent under the key backupPaymentsEnabled, and the account
         * number is copied unchanged.
         */
        fun fromRequest(request: BackupPaymentsRequest) = ApiBackupPaymentsRequest(
                request.accountNumber,
                request.enable
        )
    }
}
