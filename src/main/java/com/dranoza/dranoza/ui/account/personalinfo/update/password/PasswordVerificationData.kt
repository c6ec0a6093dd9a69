/*
 * Pairs a first password entry with an update state; equality and hashing are overridden so copies
 * holding the same characters count as equal.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.password

data class PasswordVerificationData(val firstPassword: CharArray,
                                    val state: UpdatePasswordState) {

    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PasswordVerificationData

        if (!firstPassword.contentEquals(other.firstPassword)) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes in the state with the usual 31 multiplier so objects that are equal give equal
        // hashes.
        var result = firstPassword.contentHashCode()
        result = 31 * result + state.hashCode()
        return result
    }
}
