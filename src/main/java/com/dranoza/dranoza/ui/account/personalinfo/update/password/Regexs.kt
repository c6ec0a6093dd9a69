/*
 * Each pattern matches a whole input holding one character of its class; \W means anything but
 * letters, digits or underscore.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.password

val AT_LEAST_ONE_DIGIT = ".*[0-9].*".toRegex()
val AT_LEAST_ONE_UPPERCASE = ".*[A-Z].*".toRegex()
val AT_LEAST_ONE_LOWERCASE = ".*[a-z].*".toRegex()
val AT_LEAST_ONE_SPECIAL_CHARACTER = ".*[\\W].*".toRegex()
