/*
 * Supported market codes; each name is compared against country strings.
 */
package com.dranoza.dranoza.ui.account

enum class Markets {
    US,
    GB,
    CA,
}
