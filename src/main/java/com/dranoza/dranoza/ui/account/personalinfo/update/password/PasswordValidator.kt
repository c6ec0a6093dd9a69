/*
 * Checks a password held as a char array against five rules and returns one flag per rule.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.password

import java.nio.CharBuffer
import javax.inject.Inject

class PasswordValidator @Inject constructor() {

    fun validate(password: CharArray): PasswordValidatorState {
        val charBuffer: CharBuffer = CharBuffer.wrap(password)
        // Length must exceed 8, so nine characters is the minimum; wrapping lets the regexes read
        // the array without building a String.
        return PasswordValidatorState(
            characterLengthValid = (charBuffer.length > 8),
            lowerCaseValid = (AT_LEAST_ONE_LOWERCASE.matches(charBuffer)),
            specialCharacterValid = (AT_LEAST_ONE_SPECIAL_CHARACTER.matches(charBuffer)),
            upperCaseValid = (AT_LEAST_ONE_UPPERCASE.matches(charBuffer)),
            numberValid = (AT_LEAST_ONE_DIGIT.matches(charBuffer))
        )
    }
}
