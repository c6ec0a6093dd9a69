/*
 * Holds an optional header and body; AlternativeVehicles turns either null part into an empty
 * string.
 */
package com.dranoza.dranoza.model

data class AlternativesMessage(val messageHeader: String?, val messageBody: String?)
