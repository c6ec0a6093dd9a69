/*
 * Lists three charging states, where DEFAULT is kept apart from active and not-active.
 */
package com.dranoza.dranoza.model

enum class CurrentlyCharging {
    ACTIVE,
    NOT_ACTIVE,
    DEFAULT
}
