/*
 * Plan status actions, each carrying its own name as a status string.
 */
package com.dranoza.dranoza.model

enum class MemberPlanStatusAction(val status: String) {
    APPLIED("APPLIED"),
    TBD("TBD"),
    UNKNOWN("UNKNOWN")
}
