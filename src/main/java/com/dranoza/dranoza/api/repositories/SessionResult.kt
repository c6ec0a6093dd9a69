/*
 * Serializable session outcomes, each carrying a type string identical to its constant name.
 */
package com.dranoza.dranoza.api.repositories

import java.io.Serializable

enum class SessionResult(val type: String) : Serializable {
    OPENED("OPENED"),
    BOOKED("BOOKED"),
    DECLINED("DECLINED"),
    TIMEOUT("TIMEOUT"),
    SIGNOUT("SIGNOUT")
}
