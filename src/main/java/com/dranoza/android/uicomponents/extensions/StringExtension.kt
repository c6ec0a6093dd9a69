package com.dranoza.android.uicomponents.extensions

/** Trims the string and replaces each run of whitespace with an underscore.
 */
fun String.deriveFsTag() : String = trim().replace("\\s+".toRegex(), "_")
