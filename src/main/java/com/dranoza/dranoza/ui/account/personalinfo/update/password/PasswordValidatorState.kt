/*
 * Holds the per-rule results of one password check.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.password

data class PasswordValidatorState(val characterLengthValid: Boolean,
                                  val lowerCaseValid: Boolean,
                                  val specialCharacterValid: Boolean,
                                  val upperCaseValid: Boolean,
                                  val numberValid: Boolean) {
    /**
     * True only when all five rules pass; a single false flag, such as a missing digit, fails the
     * whole check.
     */
    fun allValidatorsPassed(): Boolean = characterLengthValid &&
            lowerCaseValid &&
            specialCharacterValid &&
            upperCaseValid &&
            numberValid
}
