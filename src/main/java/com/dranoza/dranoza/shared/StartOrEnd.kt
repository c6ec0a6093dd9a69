package com.dranoza.dranoza.shared

/**
 * Which end of a time span (pick-up or drop-off) is meant.
 */
enum class StartOrEnd {
    START,
    END
}
