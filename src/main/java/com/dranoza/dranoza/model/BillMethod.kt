/*
 * Pairs each billing method with its lowercase API string.
 */
package com.dranoza.dranoza.model

enum class BillMethod(val apiValue: String) {
    EOM("eom"),
    PAPER("paper"),
    PREBILL("prebill")
}
