/*
 * Three lateness states, with UNKNOWN as a third value beside LATE and NOT_LATE.
 */
package com.dranoza.dranoza.model

enum class Lateness {
    LATE,
    NOT_LATE,
    UNKNOWN
}
